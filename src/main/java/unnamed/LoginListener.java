/*
 * Login callbacks: the token result as ServerSettings, the fetched user info, and an open SDK
 * BaseResp.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface LoginListener {
    void onTokenResult(ServerSettings settings);
    void onUserInfo(UserInfo userInfo);
    void onResp(BaseResp response);
}
