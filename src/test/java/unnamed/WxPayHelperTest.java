/*
 * Robolectric tests of WxPayHelper. One checks that paying with no WeChat app installed answers
 * the callback at once, exactly one time, with code 3, and leaves no callback stored in the
 * PayManager singleton. The other checks how parseResp turns the errCode of a WeChat PayResp into
 * the app's result codes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WxPayHelperTest {

    @Test
    public void payWithoutWeChatAnswersUnpaid() {
        // A bare Robolectric activity gives pay its context, and no WeChat app is installed under
        // Robolectric, so the payment cannot be handed over.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gathers every answer. The checks run right after pay returns, so they only pass if the
        // answer comes synchronously.
        List<Pair<Integer, String>> results = new ArrayList<>();

        WxPayHelper.pay(activity, new AdConfigInfo(), results::add);

        assertEquals(1, results.size());
        assertEquals(3, (int) results.get(0).first);
        // The early answer must leave nothing behind in the shared PayManager singleton.
        assertNull(PayManager.getInstance().getCallback());
    }

    @Test
    public void parseRespMapsPayCodes() {
        PayResp resp = new PayResp();
        // In the WeChat SDK, -2 is the user-cancel code and -1 the general error code; they map to
        // 1 and 2, and success (0) maps to 0.
        resp.errCode = -2;
        assertEquals(1, (int) WxPayHelper.parseResp(resp).first);
        resp.errCode = -1;
        assertEquals(2, (int) WxPayHelper.parseResp(resp).first);
        resp.errCode = 0;
        assertEquals(0, (int) WxPayHelper.parseResp(resp).first);
    }
}
