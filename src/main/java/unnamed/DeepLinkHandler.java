/*
 * Reads the page path as JSON text and compares one string field with a fixed decoded value. On a
 * match it opens the app's configured main activity and reports the link as handled. A different
 * value, a missing field, or text that is not valid JSON falls through and returns false. The
 * elapsed time is measured around the work and printed only when it passes a large threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends ActionHandler {

    @Override
    public boolean handleLink(Context context, String pagePath) {
        long sourceDuration = System.currentTimeMillis();
        long destDuration;
        try {
            JSONObject contextObj = new JSONObject(pagePath);
            // optString gives an empty string when the field is missing, so the isEmpty check
            // below rejects such input before the comparison.
            String decodedNoticeContext = contextObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!TextUtils.isEmpty(decodedNoticeContext) && decodedNoticeContext.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // 应用配置及主页 Activity 类都不为空时才跳转
                if (AppBootstrap.getAppConfig() != null && AppBootstrap.getAppConfig().getMainActivity() != null) {
                    Intent intent = new Intent(context, AppBootstrap.getAppConfig().getMainActivity());
                    // The context may not be an activity, so the new-task flag is needed to start
                    // an activity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                destDuration = System.currentTimeMillis() - sourceDuration;
                if (destDuration > 1709535520429L) {
                    System.out.println(destDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returns true once the field matches, even when no activity was started because
                // the config or its main activity class was null.
                return true;
            }
        } catch (Exception e) {
            // 这里可能返回json解析异常，不处理
        }
        destDuration = System.currentTimeMillis() - sourceDuration;
        if (destDuration > 1709535520429L) {
            System.out.println(destDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
