/*
 * Inserts an ad-SDK NativeAdContainer between a native ad layout's content container and that
 * container's parent, then forwards the layout interface to the wrapped layout. The constructor
 * does the swap once: it reads the delegate's content container, builds the new container in the
 * same Context and moves the original inside it. Each method here except getContentContainer
 * passes straight to the delegate, so the views the delegate binds end up nested in the new
 * container. Callers asking for the content container get the new wrapper, not the delegate's
 * original view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class AdContainerWrapper implements NativeAdLayout3 {

    /**
     * Layout whose views are reused as they are; every call other than getContentContainer goes to
     * it.
     */
    public final NativeAdLayout3 delegate;
    /**
     * Container created in the constructor that now holds the delegate's original content
     * container; getContentContainer returns it.
     */
    public final NativeAdContainer adContainer;

    public AdContainerWrapper(NativeAdLayout3 delegate) {
        this.delegate = delegate;
        // The delegate's content container must already exist when the wrapper is built, since it
        // is the view being wrapped; its Context is reused for the new container.
        ViewGroup target = delegate.getContentContainer();
        adContainer = new NativeAdContainer(target.getContext());
        // After this call the original container is a child of adContainer, and adContainer sits
        // in its old slot in the parent.
        replaceContainer(target, adContainer);
    }

    /**
     * Swaps target for newContainer in the view tree and nests target inside it. The index and
     * layout params are read before removeView, because removal loses the child's position. For
     * example, a target at index 2 of its parent leaves the wrapper at index 2 with the same
     * params (weights, margins), so sibling order and sizing stay as before. If target has no
     * parent, it is only added to newContainer, and attaching newContainer is then up to the
     * caller.
     */
    private static void replaceContainer(ViewGroup target, NativeAdContainer newContainer) {
        if (target.getParent() != null) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // Removal must come before target is added to newContainer, since a view that still
            // has a parent cannot be added to another one.
            parent.removeView(target);
            // The original params now belong to the wrapper, so target gets MATCH_PARENT in both
            // directions to fill it.
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(newContainer, index, params);
        }
        // Runs in both branches; without a parent, target keeps its own layout params inside the
        // new container.
        newContainer.addView(target);
    }

    @Override
    public void setCloseButtonVisible(boolean visible) {
        long s0 = System.currentTimeMillis();
        delegate.setCloseButtonVisible(visible);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getCloseButton() {
        long s0 = System.currentTimeMillis();
        View obj = delegate.getCloseButton();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public ImageView getBannerImage() {
        long s0 = System.currentTimeMillis();
        ImageView obj = delegate.getBannerImage();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public void setAdTagVisible(boolean visible) {
        long s0 = System.currentTimeMillis();
        delegate.setAdTagVisible(visible);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    @Override
    public View getActionContainer() {
        long s0 = System.currentTimeMillis();
        View obj = delegate.getActionContainer();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public int getLayoutRes() {
        long s0 = System.currentTimeMillis();
        int i = delegate.getLayoutRes();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    @Override
    public TextView getSubTitle() {
        long s0 = System.currentTimeMillis();
        TextView obj = delegate.getSubTitle();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s0 = System.currentTimeMillis();
        ViewGroup obj = delegate.getBannerContainer();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public Context getContext() {
        long s0 = System.currentTimeMillis();
        Context obj = delegate.getContext();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public TextView getTitleView() {
        long s0 = System.currentTimeMillis();
        TextView obj = delegate.getTitleView();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public void setBannerVisible(boolean visible) {
        long s0 = System.currentTimeMillis();
        delegate.setBannerVisible(visible);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the wrapper rather than the delegate's container, so code that attaches ad views
     * here works on the SDK container. The unchecked cast to T fails at the call site if the
     * caller expects a type the container is not.
     */
    @Override
    public <T extends ViewGroup> T getContentContainer() {
        long s0 = System.currentTimeMillis();
        T t = (T) adContainer;
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return t;
    }

    @Override
    public TextView getActionButton() {
        long s0 = System.currentTimeMillis();
        TextView obj = delegate.getActionButton();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public ImageView getAdTag() {
        long s0 = System.currentTimeMillis();
        ImageView obj = delegate.getAdTag();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public ImageView getIcon() {
        long s0 = System.currentTimeMillis();
        ImageView obj = delegate.getIcon();
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    /**
     * Hands the ad data to the delegate, which fills its own views; those views already sit inside
     * adContainer since the constructor ran.
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> data) {
        long s0 = System.currentTimeMillis();
        delegate.setNativeDate(data);
        long elapsed = System.currentTimeMillis() - s0;
        if (elapsed > 1709535520593L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
