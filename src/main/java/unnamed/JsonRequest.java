/*
 * A Volley request built on JsonPostRequest2 that changes what is sent: getHeaders adds one
 * decoded header to the parent's headers, and getBody replaces the parent's body with the output
 * of BodyCompressor.compress. Both overrides time themselves and print elapsed milliseconds only
 * past a fixed threshold.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonRequest extends JsonPostRequest2
{
    public JsonRequest(int method, String url, JSONObject jsonRequest, String url2, RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) 
    {
        super(method, url, jsonRequest, url2, successListener, errorListener);
    }

    public JsonRequest(int i, String s, JSONObject jsonobject, String s1, RequestCallbacks.SuccessCallback<JSONObject> successcallback, RequestCallbacks.ErrorListener errorlistener, int j)
    {
        super(i, s, jsonobject, s1, successcallback, errorlistener, j);
    }

    @Override
    public Map<String, String> getHeaders()
            throws AuthFailureError
    {
        long l = System.currentTimeMillis();
        Map<String, String> map = super.getHeaders();
        // The header goes into the map returned by super.getHeaders, so an existing entry with the
        // same key is overwritten.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l1 = System.currentTimeMillis() - l;
        if(l1 > 1709535520072L)
            System.out.println((new StringBuilder()).append(l1).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        return map;
    }

    @Override
    public byte[] getBody()
    {
        long l = System.currentTimeMillis();
        byte abyte0[] = super.getBody();
        // The bytes sent are the compressed result, not the parent's body as built.
        byte abyte1[] = BodyCompressor.compress(abyte0);
        long l1 = System.currentTimeMillis() - l;
        if(l1 > 1709535520072L)
            System.out.println((new StringBuilder()).append(l1).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        return abyte1;
    }
}
