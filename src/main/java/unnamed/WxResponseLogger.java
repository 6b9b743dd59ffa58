/*
 * Provides one static helper that reads the system clock twice and prints the difference with a
 * decoded suffix when it exceeds a fixed threshold.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseLogger {
    public static void logSlowResponse(LoginListener loginListener, BaseResp baseResp){
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
