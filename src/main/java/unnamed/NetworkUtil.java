/*
 * Static helpers for network checks: whether a connected active network exists, reducing a URL to
 * scheme, host and optional port, and flattening multi-valued header maps into single strings. The
 * methods share no state and can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkUtil
{
    public static boolean isNetworkConnected(Context context)
    {
        // Uses the application context for the system service lookup rather than the caller's
        // context.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network, which counts as not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static String getBaseUrl(String originalUrlString)
    {
        if (TextUtils.isEmpty(originalUrlString))
        {
            return "";
        }

        try
        {
            URL url = new URL(originalUrlString);
            int port = url.getPort();

            return url.getProtocol() + "://" + url.getHost() + (port != -1 ? ":" + port : "");
        }
        catch(Exception e)
        {
            // A string that java.net.URL cannot parse is returned unchanged rather than emptied.
            return originalUrlString;
        }
    }

    /**
     * Example: {"Set-Cookie": ["a=1", "b=2"]} becomes {"Set-Cookie": "a=1;b=2"}; a null or empty
     * list maps to "". Keys are copied as they are, including a null key, which HashMap accepts.
     */
    public static Map<String, String> joinHeaders(Map<String, List<String>> originMap)
    {
        StringBuilder sb = new StringBuilder();
        Map<String, String> newMap = new HashMap<>();

        for (Map.Entry<String, List<String>> entry : originMap.entrySet())
        {
            List<String> value = entry.getValue();

            // One builder is reused for every entry, so it must be cleared before each new entry.
            sb.delete(0, sb.length());

            if (value != null && value.size() > 0)
            {
                for(String item : value)
                {
                    sb.append(item).append(";");
                }
            }

            if (sb.length() > 0)
            {
                // Removes the separator added after the last value.
                sb.deleteCharAt(sb.length() - 1);
            }

            newMap.put(entry.getKey(), String.valueOf(sb));
        }

        return newMap;
    }
}
