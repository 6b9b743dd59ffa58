/*
 * Requests a single runtime permission. Once it is granted, two debug entries are registered in a
 * store: one built by InformationDisplay and one whose action shows SdkInformationDisplay. The
 * rationale step always continues the request, the request runs full screen, and a denial shows a
 * toast, after a confirmation dialog when the denied list is non-empty.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {
    public static void requestDebugPermission(final Activity activity) {
        // shouldRequest.again(true) makes the rationale step go on with the request each time
        // rather than stop it.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((transActivity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> granted) {
                DebugModel debugModel = InformationDisplay.createDebugModel(activity);
                DebugModel sdkModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> SdkInformationDisplay.show(activity));
                // Both models are added to the store AdHelper returns for the application and then
                // flushed together.
                AdHelper.clearAndGetStore(AppHelper.getApplication()).addModel(debugModel).addModel(sdkModel).flush();
            }

            @Override
            public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                if (!permissionsDenied.isEmpty()) {
                    String content = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppHelper.showConfirmDialog(activity, content, false);
                }
                // This toast appears on every denial, after the dialog when one is shown.
                String content2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                ToastUtils.showImageToast(activity, content2);
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
