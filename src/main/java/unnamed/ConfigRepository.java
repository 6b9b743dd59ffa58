/*
 * Process-wide entry point for fetching ad configuration as AdConfig3. A lazily created singleton
 * wraps one ConfigRequest bound to the application context, and its two request methods forward a
 * LoadCallback to it. One passes the client's result straight through; the other receives JSON and
 * parses it with fastjson before calling back. In both, a failure reaches the callback only as the
 * error's message text.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ConfigRepository {

    private static final String TAG = "iilll";

    /**
     * volatile makes the fully constructed instance visible to threads that read it outside the
     * lock in getInstance.
     */
    private static volatile ConfigRepository instance;
    private final ConfigRequest client;

    private ConfigRepository(Context context) {
        // Keeping only the application context means this long-lived singleton never holds on to
        // an Activity.
        Context applicationContext = context.getApplicationContext();
        client = new ConfigRequest(applicationContext);
    }

    /**
     * Double-checked locking: only the first successful call's context is used, and later calls
     * return the same instance whatever context they pass.
     */
    public static ConfigRepository getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigRepository.class) {
                try {
                    if (instance == null) {
                        instance = new ConfigRepository(context);
                    }
                } catch (RuntimeException | Error e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709535520228L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        ConfigRepository repository = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return repository;
    }

    public void requestConfig(LoadCallback<AdConfig3> callback) {
        long startTime = System.currentTimeMillis();
        // Success results are passed through unchanged via a method reference.
        client.requestConfigPb(callback::onSuccess, error -> {
            long errorStartTime = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1709535520228L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestParsedConfig(LoadCallback<AdConfig3> callback) {
        long startTime = System.currentTimeMillis();
        client.requestConfigJson(object -> {
            long successStartTime = System.currentTimeMillis();
            // The JSON object is turned back into text and mapped onto AdConfig3 by field name.
            callback.onSuccess(JSON.parseObject(object.toString(), AdConfig3.class));
            long successElapsed = System.currentTimeMillis() - successStartTime;
            if (successElapsed > 1709535520228L) {
                System.out.println(successElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long errorStartTime = System.currentTimeMillis();
            callback.onError(error.getMessage());
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1709535520228L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
