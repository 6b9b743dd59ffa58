/*
 * Deduplicates ad requests keyed by owner plus test name, at two levels: a persisted MMKV flag
 * written after a successful request blocks it across process restarts, and an in-memory in-flight
 * list blocks it while a request from this process is pending. submit checks both, marks the key
 * in flight and hands the request to AdRequester; the success and error callbacks, and any
 * exception caught in submit, remove the key again so a failed request can be retried.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 请求提交追踪器, 避免重复提交
 */
public class RequestTracker {


    /**
     * Name of the MMKV instance shared by submit and onSuccess; both look it up through MmkvStore
     * and skip the persisted flag when it returns null.
     */
    private final static String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 请求中
    private final List<String> inFlight = new CopyOnWriteArrayList<>();


    /**
     * Only success is persisted, so errors leave the key retryable; if no MMKV instance is
     * available here, the request can repeat in a later process.
     */
    private void onSuccess(String requestKey, MatchInfo matchInfo, JSONObject adConfig) {
        MMKV mmkv = MmkvStore.getInstance().getMmkv(cacheKey);
        if(mmkv != null) {
            mmkv.encode(requestKey, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // 移除 正在请求中, 避免后续无法再次请求
        inFlight.remove(requestKey);
    }

    private void onError(MatchInfo matchInfo,String requestKey, VolleyError volleyError) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
        // 移除 正在请求中, 避免后续无法再次请求
        inFlight.remove(requestKey);
    }


    private RequestTracker() {

    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    private static volatile RequestTracker instance;
    public static RequestTracker getInstance() {
        if (instance == null) {
            synchronized (RequestTracker.class) {
                if (instance == null) {
                    instance = new RequestTracker();
                }
            }
        }
        return instance;
    }

    /**
     * 提交请求
     * @param matchInfo 请求信息
     */
    public void submit(MatchInfo matchInfo) {
        String requestKey = matchInfo.owner + matchInfo.testName;
        try {
            MMKV mmkv = MmkvStore.getInstance().getMmkv(cacheKey);
            if(mmkv != null && mmkv.decodeBool(requestKey)) {
                // 曾经请求过, 不在重复请求
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            if(inFlight.contains(requestKey)) {
                // 本次进程仍在请求中
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            inFlight.add(requestKey);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The key leaves inFlight only in these callbacks or the catch below, so a callback
            // that never fires keeps the key blocked for the rest of this process.
            AdRequester.getInstance().request(matchInfo, adConfig -> onSuccess(requestKey,matchInfo, adConfig), volleyError -> onError(matchInfo, requestKey, volleyError));

        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + matchInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // 移除 正在请求中, 避免后续无法再次请求
            inFlight.remove(requestKey);
        }
    }



}
