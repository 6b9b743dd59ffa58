package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Answer of a user-info request (UserConfigRepository.requestUserInfo): the user, or the failure message.
 */
public interface InfoCallback {
    void onSuccess(UserInfo userInfo);

    /**
     * Failure path; it carries only a message, never a user.
     */
    void onError(String message);
}
