/*
 * Each handler from getHandler is bound to one pending list: from == 1 picks altRequests, any
 * other value mainRequests. On every callback the handler empties that list under its lock and
 * notifies the taken listeners outside the lock, so a listener added during the callback waits for
 * the next answer; the dispatcher is told last.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes a WeChat answer to the login listeners waiting for it: the requests of kind 1 or of the other kind (each answered once
 * and then dropped), and always the registered dispatcher.
 */
public class ResponseRouter {

    private final List<LoginListener> mainRequests;
    private final List<LoginListener> altRequests;
    private final LoginListener dispatcher;

    public ResponseRouter(List<LoginListener> mainRequests, List<LoginListener> altRequests, LoginListener dispatcher) {
        this.mainRequests = mainRequests;
        this.altRequests = altRequests;
        this.dispatcher = dispatcher;
    }

    /**
     * The lists are the caller's own objects, not copies, so takeAll's lock on them only guards
     * against writers that also synchronize on the same list.
     */
    public LoginListener getHandler(int from) {
        final List<LoginListener> requests = from == 1 ? altRequests : mainRequests;
        return new LoginListener() {
            @Override
            public void onTokenResult(ServerSettings settings) {
                for (LoginListener listener : takeAll(requests)) {
                    listener.onTokenResult(settings);
                }
                // The dispatcher is told on every answer, after the one-shot listeners, even when
                // none were waiting.
                dispatcher.onTokenResult(settings);
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
                for (LoginListener listener : takeAll(requests)) {
                    listener.onUserInfo(userInfo);
                }
                dispatcher.onUserInfo(userInfo);
            }

            @Override
            public void onResp(BaseResp response) {
                for (LoginListener listener : takeAll(requests)) {
                    listener.onResp(response);
                }
                dispatcher.onResp(response);
            }
        };
    }

    private static List<LoginListener> takeAll(List<LoginListener> requests) {
        synchronized (requests) {
            List<LoginListener> taken = new ArrayList<>(requests);
            requests.clear();
            return taken;
        }
    }
}
