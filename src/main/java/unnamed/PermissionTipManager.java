/*
 * Shows a permission tip screen after a short delay and hides it on request. show first calls
 * dismiss, stores the message, then posts a message to a main-looper handler 500 ms later; when it
 * arrives, TipHandler starts PermissionTipActivity with the stored message as an extra. dismiss
 * cancels any pending show message and posts a sticky DismissEvent on the default EventBus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipManager {

    // ========== 私有字段 ==========
    private String message;
    /**
     * Message code shared by show, dismiss and TipHandler; removeMessages uses it to cancel only
     * pending show requests.
     */
    private final int showWhat = 1;
    private Handler handler;

    // ========== 构造函数 ==========
    public PermissionTipManager() {
        // Bound to the main looper, so handleMessage runs on the main thread whichever thread
        // calls show.
        handler = new TipHandler(Looper.getMainLooper());
    }

    public static String getMessage(PermissionTipManager manager) {
        long startTime = System.currentTimeMillis();
        String result = manager.message;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520526L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // ========== 公共方法 ==========
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        handler.removeMessages(showWhat);
        // Being sticky, the event also reaches subscribers that register after it is posted.
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520526L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void show(String message) {
        long startTime = System.currentTimeMillis();
        // Calling dismiss first cancels any earlier pending show, so repeated calls leave at most
        // one pending, for the latest message.
        dismiss();
        // The message is read when the handler fires rather than now, so a second show within 500
        // ms replaces it.
        this.message = message;
        Message msg = handler.obtainMessage(showWhat);
        handler.sendMessageDelayed(msg, 500);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709535520526L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            long startTime = System.currentTimeMillis();
            if (message.what == showWhat) {
                Context context = AppBootstrap.getApp();
                Intent intent = new Intent();
                // NEW_TASK lets the activity be started from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionTipManager.getMessage(PermissionTipManager.this));
                context.startActivity(intent);
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709535520526L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
