package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Login: an Alipay login needs the Alipay app; with it, the auth request goes to the account server,
 * whose address is hidden, so the login ends in the error callback.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginJobTest {

    @Test
    public void alipayLoginFailsWithoutAlipayAndOnTheHiddenAccountServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        AuthCallback callback = new AuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean bean) {
                results.add("success");
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }

            @Override
            public void onError(String message) {
                results.add("error");
            }
        };

        LoginService.getInstance().requestAuth(activity, callback);
        assertEquals(List.of("error"), results);

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        LoginService.getInstance().requestAuth(activity, callback);
        for (int i = 0; i < 200 && results.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(List.of("error", "error"), results);
    }

    /** The Alipay app's answer is read when none of its keys is the result's (their names are hidden here). */
    @Test
    public void alipayAnswerWithoutResultIsRead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ParamParser parser = new ParamParser(new AuthTask(activity).authV2("", true), true);
        assertNull(parser.getIconUrl());
        assertNull(parser.getDownloadUrl());
    }
}
