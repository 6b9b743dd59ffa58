/*
 * Maps the style 7 native ad layout onto the slots that BaseNativeAdView asks for, with each
 * getter finding its view by id in the inherited rootView. The tv_ad_btn view serves as both the
 * action container and the action button. The banner container is also the view handed to the
 * BannerImageLoader in initShakeListener. This style has no separate icon, so getIcon returns
 * null, and any lookup returns null when rootView lacks that id.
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

public class NativeAdStyle7View extends BaseNativeAdView {

    public NativeAdStyle7View(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
// The getters below search rootView for ids, so they resolve only when rootView holds a layout
// that contains them, such as this one.
int layoutId = R.layout.yg_sdk_native_ad_style_7;
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return layoutId;}return layoutId;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
// Uses the same id as getActionButton, so the container and the button are one view, and a click
// handler set on either applies to both.
View view = rootView.findViewById(R.id.tv_ad_btn);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return view;}return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
TextView view = rootView.findViewById(R.id.tv_ad_title);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return view;}return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
// Also the view passed to the BannerImageLoader created in initShakeListener.
ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return container;}return container;
    }

    @Override
    public TextView getIconNameView() {
        long startTime = System.currentTimeMillis();
TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return view;}return view;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
TextView cta = rootView.findViewById(R.id.tv_ad_btn);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return cta;}return cta;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
ImageView tagIcon = rootView.findViewById(R.id.iv_tag);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return tagIcon;}return tagIcon;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
ImageView view = rootView.findViewById(R.id.iv_ad_icon);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return view;}return view;
    }

    @Override
    public void initShakeListener() {
        long startTime = System.currentTimeMillis();
// The loader handed to setListener gets the banner container, not getShakeContainer, and receives
// null if rootView lacks fl_ad_img.
setListener(new BannerImageLoader(getBannerContainer()));
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
// Marked Nullable because a layout without fl_shake_group gives null here, and callers must handle
// that.
ViewGroup shakeContainer = rootView.findViewById(R.id.fl_shake_group);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return shakeContainer;}return shakeContainer;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
// Looked up fresh on each call, so the result follows whatever rootView holds at that moment.
View view = rootView.findViewById(R.id.close_btn);
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
{
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
return view;}return view;
    }

    @Override
    public ImageView getIcon() {
        long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
if (elapsed > 1709535520511L)
 System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
// The ad icon comes from getAdIconView, so this slot always returns null for this style.
return null;
    }
}
