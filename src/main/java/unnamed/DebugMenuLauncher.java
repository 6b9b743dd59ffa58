/*
 * Asks for a runtime permission and, once it is granted, assembles the debug menu's models into a
 * store and flushes it. Each debug section is built from the activity, then all are added in a
 * fixed sequence that ends with the optional SDK-provided model. A denial always shows a toast,
 * and also shows a confirm dialog when any permission was denied permanently.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {

    public static void showDebugMenu(Activity activity) {

        // The rationale callback always answers again(true), so the request is repeated rather
        // than dropped after the user sees a rationale.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugRoute = InformationDisplay.getDebugModel(activity);
                        DebugModel debugRouteCreate = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel debugJump = new DebugCreateJump().getDebugModel(activity);
                        DebugModel debugAdJump = new DebugCreateJumpAd().getDebugModel(activity);
                        DebugModel debugInformationEdit = InformationEdit.getDebugModel(activity);
                        DebugModelManager modelStore = AdHelper.clearAndGetStore(AppHelper.getApplication())
                                .addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createItem(activity)))
                                .addModel(debugAdJump)
                                .addModel(debugRoute)
                                .addModel(debugRouteCreate)
                                .addModel(debugJump)
                                .addModel(debugInformationEdit)
                                .addModel(FunctionSwitch.getDebugModel());
                        // The SDK provider may return no debug model; it is added only when
                        // non-null, after all the fixed entries.
                        DebugModel debugSdkModel = ComponentManager.Companion.getInstance()
                                .getSdkProvider()
                                .getDebugModel();
                        if (debugSdkModel != null) {
                            modelStore.addModel(debugSdkModel);
                        }
                        // Flush comes after every addModel call, so the optional SDK model is
                        // included in what it handles.
                        modelStore.flush();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // deniedForever is non-empty only for permissions the system will no
                        // longer prompt for, so the dialog appears just in that case, while the
                        // toast below shows on every denial.
                        if (!deniedForever.isEmpty()) {
                            AppHelper.showConfirmDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtils.showImageToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(ScreenUtils::setFullScreen).request();
    }
}
