/*
 * Forwards each LoginListener callback, namely the token result, the user info and the SDK
 * response, to a replaceable delegate, so one listener instance can stay in place while the
 * receiver behind it is swapped through setDelegate. When no delegate is set, callbacks are
 * dropped rather than queued, and a later setDelegate does not replay them.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class CallbackProxy implements LoginListener {
    /**
     * Null until setDelegate is called and may be reset to null; every callback checks it before
     * forwarding.
     */
    private LoginListener delegate;

    @Override
    public void onTokenResult(ServerSettings code) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onTokenResult(code);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535519961L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onUserInfo(userInfo);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535519961L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The new delegate receives only callbacks that arrive afterwards; passing null detaches the
     * current receiver.
     */
    public void setDelegate(LoginListener delegate) {
        long startTime = System.currentTimeMillis();
        this.delegate = delegate;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535519961L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long startTime = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(baseResp);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535519961L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
