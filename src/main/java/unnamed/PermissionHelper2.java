/*
 * Requests permissions through the utility library for one Activity. When they are granted, it
 * records a debug model into a cleared store. When they are denied, it shows a message and, if the
 * denial is permanent, a confirm dialog. resolveChannel maps the current channel prefix to another
 * string through a fixed chain of comparisons.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * The type Permission helper.
 */
public class PermissionHelper2 {

    /**
     * Used for the result dialogs and toasts and for the debug item, so it must still be alive
     * when the callback fires.
     */
    private Activity activity;

    /**
     * Instantiates a new Permission helper.
     *
     * @param activity the activity
     */
    public PermissionHelper2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Request permission.
     */
    public void requestPermission() {
        // The rationale callback always asks again, and the theme makes the request screen full
        // screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> permanentDenied,
                                 List<String> deniedThisTime) {
                // The confirm dialog appears only for permissions denied permanently; the toast
                // below shows on any denial.
                if (!permanentDenied.isEmpty()) {
                    AppHelper.showConfirmDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastUtils.showImageToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> permissionsGranted) {
                // The store is cleared first, then gets one debug model with a single item, and
                // flush runs last.
                AdHelper.clearAndGetStore(AppHelper.getApplication())
                        .addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.newItem(activity)))
                        .flush();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Resolve channel string.
     *
     * @return the string
     */
    public static String resolveChannel() {
        // Compares the channel prefix against four values in order; the first match wins.
        String curChannel = DeviceInfoHelper2.getPrefix(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(curChannel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AppPackageConfig.CHANNEL_KS_TT.equals(curChannel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(curChannel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(curChannel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // A channel that matches none of the branches gives an empty string.
        return "";
    }
}
