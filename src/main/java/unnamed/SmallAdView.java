/*
 * Supplies the small interstitial layout to BaseAdView and finds its parts by id in rootView on
 * each call. startCountdown hands the countdown TextView to a ticker: a tick with seconds of zero
 * or more shows that number, a negative tick removes the view through ViewRemover, and ticks where
 * getView returns null do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏样式：小图（图标 + 标题 + 描述 + 按钮，带倒计时）
 */
public class SmallAdView extends BaseAdView {
    public SmallAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.yg_sdk_interction_style_small;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.yg_sdk_ad_title);
    }

    @Override
    public TextView getSubTitle() {
        return rootView.findViewById(R.id.yg_sdk_ad_des);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.yg_sdk_ad_btn);
    }

    @Override
    @NonNull
    public View getActionContainer() {
        // The whole card is returned as the action area, so a tap anywhere on it counts.
        return rootView;
    }

    @Override
    public ImageView getIcon() {
        return rootView.findViewById(R.id.yg_sdk_ad_icon);
    }

    @Override
    public ImageView getAdTag() {
        return rootView.findViewById(R.id.yg_sdk_ad_tag);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.yg_sdk_ad_banner_container);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.yg_sdk_ad_close);
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.yg_sdk_ad_countdown);
    }

    @Override
    public void startCountdown() {
        startTicker(new CountdownTextBase(getCountdownView()) {
            @Override
            public void onTick(int seconds) {
                TextView view = getView();
                if (view != null) {
                    // Zero is still shown as 0; only a negative count, e.g. -1 after the last
                    // second, takes the view away.
                    if (seconds >= 0) {
                        view.setText(String.valueOf(seconds));
                    } else {
                        ViewRemover.remove(view);
                    }
                }
            }
        });
    }
}
