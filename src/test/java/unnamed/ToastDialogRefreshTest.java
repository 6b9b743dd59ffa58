/*
 * Tests small UI helpers under Robolectric: ToastUtils' image toast text, NetErrorToast's message
 * for a Volley TimeoutError, LoadingDialog's show and dismiss state, and LoadMoreTextView's footer
 * views for the end status and a custom no-more text. The footer tests inflate the footer's own
 * layout and bind it through a BaseViewHolder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.TimeoutError;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.talratra.guang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Toasts, the network error toast, the loading dialog and the list's load-more footer. */
@RunWith(RobolectricTestRunner.class)
public class ToastDialogRefreshTest {

    @Test
    public void imageToastShowsItsText() {
        ToastUtils.showImageToast(RuntimeEnvironment.getApplication(), "已领取");
        // The toast may be posted to the main looper, so it is idled before the latest toast is
        // read.
        ShadowLooper.idleMainLooper();
        // The image toast uses a custom view whose R.id.text child holds the message.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals("已领取", text.getText().toString());
    }

    @Test
    public void timeoutErrorShowsTheTimeoutTip() {
        // The call returns true for a TimeoutError, and the toast text must be the timeout tip
        // resource.
        assertTrue(NetErrorToast.showErrorToast(RuntimeEnvironment.getApplication(), new TimeoutError()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.yg_sdk_network_error_timeout_tips),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingDialogShowsAProgressDialogUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.showDialog();
        assertTrue(dialog.isDialogShowing());
        dialog.dismissDialog();
        assertTrue(!dialog.isDialogShowing());
    }

    @Test
    public void loadMoreFooterShowsTheViewOfItsStatus() {
        LoadMoreTextView footer = new LoadMoreTextView();
        // Inflated with a null parent, so the footer is checked on its own.
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(footer.getLayoutId(), null);
        BaseViewHolder holder = new BaseViewHolder(item);
        // STATUS_END must show the end view and hide the loading view.
        footer.setLoadMoreStatus(LoadMoreView.STATUS_END);
        footer.convert(holder);
        assertEquals(View.VISIBLE, item.findViewById(footer.getLoadEndViewId()).getVisibility());
        assertEquals(View.GONE, item.findViewById(footer.getLoadingViewId()).getVisibility());
    }

    @Test
    public void loadMoreFooterShowsItsNoMoreText() {
        LoadMoreTextView footer = new LoadMoreTextView();
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(footer.getLayoutId(), null);
        footer.setNoMoreText("没有更多了");
        // convert writes the text set just before into the no-more TextView from the SDK's
        // resources.
        footer.convert(new BaseViewHolder(item));
        assertEquals("没有更多了", ((TextView) item.findViewById(com.syvetor.syhsdk.R.id.tv_no_more_data)).getText().toString());
    }
}
