/*
 * Wraps two UMeng social SDK calls for the WeChat platform and passes their outcome to an
 * AdLoadListener2. One call deletes the stored authorization, and the other fetches the user's
 * profile into an AdLoadResult. Both use the same UMAuthListener shape: onStart does nothing, and
 * complete, error and cancel each map to one listener call. A null listener is allowed, in which
 * case every outcome is dropped.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {

    /**
     * When deletion completes, the listener gets onSuccess with null because there is no profile
     * to return; on error it receives a fixed decoded message.
     */
    public static void deleteWeChatAuth(Activity activity, AdLoadListener2 listener) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (listener != null) {
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public static void getWeChatUserInfo(Activity activity, AdLoadListener2 listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (listener != null) {
                    // Each field is read from the platform's result map under a decoded key;
                    // Map.get returns null for any key the map lacks, so any field may be null.
                    AdLoadResult info = new AdLoadResult();
                    info.openId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.unionId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.nickname = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.gender = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.language = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.city = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.province = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.country = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.headImgUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The tokens are copied into the result along with the profile fields, so
                    // whoever receives info also holds them.
                    info.accessToken = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.refreshToken = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    listener.onSuccess(info);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (listener != null) {
                    // The message is built from two decoded strings around the action code,
                    // followed by the Throwable's message, or an empty string when t is null.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}) + (t != null ? t.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null) {
                    // Cancellation in either method is passed on without data.
                    listener.onCancel();
                }
            }
        });
    }
}
