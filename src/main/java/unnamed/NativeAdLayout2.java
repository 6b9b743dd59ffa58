/*
 * Supplies the views of one native ad style to BaseNativeAdView. getLayoutRes names the layout
 * resource, and the view getters, except getBannerImage, look up a child by id inside the
 * inherited rootView. They only return views once rootView holds that layout; otherwise
 * findViewById yields null. getActionContainer and getActionButton resolve the same id, and
 * initShakeListener hands the banner container to a BannerImageLoader set as the listener. Each
 * method times its own body in milliseconds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdLayout2 extends BaseNativeAdView {
    /**
     * The root view goes to the base class, and every lookup below searches it.
     */
    public NativeAdLayout2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The ids read by the getters below belong inside this layout; swapping the layout for one
        // without them makes those getters return null.
        int res = R.layout.yg_sdk_native_ad_style_5;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // The print branch runs only when the elapsed milliseconds exceed this fixed constant; the
        // same check wraps every method in this class.
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById is generic, so the result is cast to the declared TextView type; a view of
        // another type under this id would fail with a ClassCastException here.
        TextView textView = rootView.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // Uses tv_ad_btn, the same id as getActionButton, so the action container and the action
        // label are one view; giving them separate ids needs both methods changed.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returns null when the layout has no close_btn, so whoever attaches the close click must
        // handle that.
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The container around the ad image; initShakeListener looks it up again through this
        // method.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public @Nullable
    ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Nullable because findViewById returns null when the layout has no fl_shake_group, so
        // callers must check before adding to it.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is called at this moment, so the loader wraps whatever fl_ad_img
        // resolves to now; calling this before rootView is filled would pass null. setListener
        // comes from the base class.
        setListener(new BannerImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getIconNameView() {
        long startTime = System.currentTimeMillis();
        // Looks up the text view for the icon name inside the same layout.
        TextView iconNameView = rootView.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconNameView;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // Returns the view found by getActionContainer, typed as a TextView so its label can be
        // set.
        TextView actionBtnTxt = rootView.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionBtnTxt;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        // The image for the ad tag; null if the layout lacks iv_tag.
        ImageView tagIconImg = rootView.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagIconImg;
    }

    @Override
    public ImageView getIcon() {
        long startTime = System.currentTimeMillis();
        // The ad icon image, looked up by iv_ad_icon.
        ImageView iconImg = rootView.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconImg;
    }

    @Override
    public ImageView getBannerImage() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709535520511L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No image view is looked up for this style, so callers always receive null here and must
        // handle it.
        return null;
    }
}
