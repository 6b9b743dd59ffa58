package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Waits for the user's info: answered once it is loaded, or with the reason it could not be.
 */
public interface ConfigParams {

    void onReady(UserInfo userInfo);

    void onFailed(String reason);
}
