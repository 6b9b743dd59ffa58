/*
 * Picks and builds an ad view holder for an integer style code inside a given parent container.
 * createAdView and createFeedView always call their Checked counterparts with checkImages set to
 * true. Each Checked method first asks isEmptyAd whether the ad has no image URLs and no view of
 * its own; if so, it returns one fixed fallback holder whatever the type. Otherwise a switch maps
 * the code to one concrete holder class, with a default for unlisted codes. All methods are
 * static, keep no shared state, and wrap their work in an elapsed-time print that never alters the
 * returned value.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * 视图构造工厂
 */
public class ViewFactory {
    /**
     * 根据类型创建广告视图
     *
     * @param type        视图类型
     * @param context     视图上下文
     * @param group       容器
     * @param ad          广告数据
     * @param checkImages true-当广告物料为空时返回固定样式视图，false-不进行检查
     * @return 创建结果
     */
    public static TextHolder createAdViewChecked(
            int type, Context context, ViewGroup group, BaseNativeAd<?> ad, boolean checkImages) {

        // The start time only feeds the optional print below; removing the timing would not change
        // which holder is built.
        long start = System.currentTimeMillis();
        // The order of the checks matters: a null ad stops evaluation before isEmptyAd, so its
        // @NonNull parameter is respected, and checkImages false skips the check entirely. When
        // all three pass, the result is a BannerAdView, the same class that type 16 builds.
        if (checkImages && ad != null && isEmptyAd(ad)) {
            BannerAdView holder = new BannerAdView(context, group);
            long end = System.currentTimeMillis();
            long cost = end - start;
            // The message prints only when the elapsed milliseconds exceed this constant; the
            // holder is returned either way.
            if (cost > 1709535520504L) {
                System.out.println(cost + UtilUse.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }

        final TextHolder holder;
        // Each listed code yields exactly one holder class, and the ad itself is not consulted
        // here. Codes with no case, for example 0 or 51, fall through to the default.
        switch (type) {
            case 6: {
                holder = new TextAdView(context, group);
                break;
            }
            case 7: {
                holder = new InteractionAdViewHolder(context, group);
                break;
            }
            case 8: {
                holder = new NativeInteractionHolder(context, group);
                break;
            }
            case 9: {
                holder = new InteractionNativeAdView(context, group);
                break;
            }
            case 16: {
                holder = new BannerAdView(context, group);
                break;
            }
            case 17: {
                holder = new InteractionAdView(context, group);
                break;
            }
            case 18: {
                holder = new NativeAdLayout(context, group);
                break;
            }
            case 19: {
                holder = new NativeInteractionView(context, group);
                break;
            }
            case 20: {
                holder = new InteractionAdView4(context, group);
                break;
            }
            case 25: {
                holder = new SmallAdView(context, group);
                break;
            }
            case 26: {
                holder = new InteractionAdView2(context, group);
                break;
            }
            case 33: {
                holder = new AdTemplateView(context, group);
                break;
            }
            case 50: {
                holder = new NewsAdView(context, group);
                break;
            }
            // InteractionAdView5 catches every unmapped code, so this method never returns null
            // for an unknown type.
            default:
                holder = new InteractionAdView5(context, group);
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1709535520504L) {
            System.out.println(cost + UtilUse.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * 根据类型创建信息流视图
     *
     * @param type        类型
     * @param context     环境
     * @param group       父容器
     * @param ad          广告数据
     * @param checkImages true-当广告物料为空时返回固定样式视图，false-不进行检查
     * @return 构造好的广告
     */
    public static NativeAdLayout3 createFeedViewChecked(
            int type, Context context, ViewGroup group, BaseNativeAd<?> ad, boolean checkImages) {

        long start = System.currentTimeMillis();
        // The feed fallback for an empty ad is NativeBannerAdView, the same class that type 15
        // maps to, so an empty ad of any type renders like type 15.
        if (checkImages && ad != null && isEmptyAd(ad)) {
            NativeBannerAdView holder = new NativeBannerAdView(context, group);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1709535520504L) {
                System.out.println(cost + UtilUse.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }

        final NativeAdLayout3 holder;
        switch (type) {
            case 1: {
                holder = new NativeAdStyle2Holder2(context, group);
                break;
            }
            case 3: {
                holder = new SingleImageAdView(context, group);
                break;
            }
            case 4: {
                // Type 4 is the only case that inspects the ad itself. With two or more image URLs
                // it builds NativeAdStyle4Holder. With one URL, a null list or a null ad, it falls
                // back to SingleImageAdView, the same class as type 3, so a single-image ad never
                // reaches the multi-image layout.
                if (ad != null && ad.getImageUrls() != null && ad.getImageUrls().size() > 1) {
                    holder = new NativeAdStyle4Holder(context, group);
                } else {
                    holder = new SingleImageAdView(context, group);
                }
                break;
            }
            case 10: {
                holder = new NativeStyle6AdView(context, group);
                break;
            }
            case 11: {
                holder = new NativeAdLayout2(context, group);
                break;
            }
            case 13: {
                holder = new NativeAdStyle7View(context, group);
                break;
            }
            case 14: {
                holder = new NativeAdBannerHolder(context, group);
                break;
            }
            case 15: {
                holder = new NativeBannerAdView(context, group);
                break;
            }
            // Codes 21 and 22 share one class and differ only in the third constructor argument (3
            // versus 2). Codes 23 and 24 do the same with the values swapped (2 then 3), so the
            // mapping from code to count is not monotonic.
            case 21: {
                holder = new NativeAdStyle10Holder(context, group, 3);
                break;
            }
            case 22: {
                holder = new NativeAdStyle10Holder(context, group, 2);
                break;
            }
            case 23: {
                holder = new NativeAdCardHolder(context, group, 2);
                break;
            }
            case 24: {
                holder = new NativeAdCardHolder(context, group, 3);
                break;
            }
            case 34: {
                holder = new NewsStyle12AdView(context, group);
                break;
            }
            case 35: {
                holder = new NewsStyleAdHolder(context, group);
                break;
            }
            case 36: {
                holder = new NewsNativeAdView(context, group);
                break;
            }
            case 37: {
                holder = new InteractionAdView3(context, group);
                break;
            }
            case 38: {
                holder = new NewsAdView2(context, group);
                break;
            }
            case 39: {
                holder = new PopupAdView(context, group);
                break;
            }
            case 40: {
                holder = new NativeAdViewHolder(context, group);
                break;
            }
            case 41: {
                holder = new BannerVideoView(context, group);
                break;
            }
            case 42: {
                holder = new NativeAdStyle20View(context, group);
                break;
            }
            case 43: {
                holder = new NativeAdViewImpl(context, group);
                break;
            }
            case 44: {
                holder = new NativeAdView(context, group);
                break;
            }
            case 45: {
                holder = new NativeAdStyle23View(context, group);
                break;
            }
            case 46: {
                holder = new NativeAdBinder2(context, group);
                break;
            }
            case 47: {
                holder = new RollAdView(context, group);
                break;
            }
            case 48: {
                holder = new NativeAdStyle26View(context, group);
                break;
            }
            case 49: {
                holder = new NewsAdViewHolder(context, group);
                break;
            }
            case 55: {
                holder = new LockerNativeAdView(context, group);
                break;
            }
            case 56: {
                holder = new NativeAdHolder(context, group);
                break;
            }
            case 57: {
                holder = new NativeAdStyle29(context, group);
                break;
            }
            // NativeAdBinder is the fallback for any feed code without a case, including codes
            // that createAdViewChecked handles, such as 6 or 16.
            default:
                holder = new NativeAdBinder(context, group);
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1709535520504L) {
            System.out.println(cost + UtilUse.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }


    /**
     * 根据类型创建视图，物料为空时返回固定样式视图
     *
     * @param type    类型
     * @param context 环境
     * @param group   父容器
     * @param ad      广告物料
     * @return 创建结果
     */
    public static TextHolder createAdView(
            int type, Context context, ViewGroup group, BaseNativeAd<?> ad) {

        long start = System.currentTimeMillis();
        // The check flag is fixed at true, so callers of this entry point always get the empty-ad
        // fallback. Skipping the fallback requires calling createAdViewChecked directly with
        // false.
        TextHolder holder = createAdViewChecked(type, context, group, ad, true);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1709535520504L) {
            System.out.println(cost + UtilUse.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * 创建指定类型的信息流视图，物料为空时返回固定样式视图
     *
     * @param type    类型
     * @param context 环境
     * @param group   父容器
     * @param ad      广告物料
     * @return 创建结果
     */
    public static NativeAdLayout3 createFeedView(
            int type, Context context, ViewGroup group, BaseNativeAd<?> ad) {

        long start = System.currentTimeMillis();
        // As in createAdView, checkImages is forced to true. A null ad still goes straight to the
        // type switch, because the Checked method only tests non-null ads.
        NativeAdLayout3 holder = createFeedViewChecked(type, context, group, ad, true);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1709535520504L) {
            System.out.println(cost + UtilUse.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }


    /**
     * 判断广告物料为空
     */
    private static boolean isEmptyAd(@NonNull BaseNativeAd<?> ad) {
        long start = System.currentTimeMillis();
        // An ad counts as empty only when both conditions hold. Because && short-circuits,
        // ad.createAdView() runs only when the image list is null or empty. For example, an ad
        // with one image URL is not empty and createAdView() is never called. An ad with no URLs
        // whose createAdView() returns a view is also not empty.
        boolean result = (ad.getImageUrls() == null || ad.getImageUrls().isEmpty()) && ad.createAdView() == null;
        long end = System.currentTimeMillis();
        long cost = end - start;
        // Same elapsed-time print as in the factory methods; the computed result is returned
        // unchanged regardless.
        if (cost > 1709535520504L) {
            System.out.println(cost + UtilUse.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
