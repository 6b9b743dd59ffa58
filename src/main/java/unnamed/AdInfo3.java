/*
 * Holds one ad's image URLs, action and display condition, filled by fastjson from the keys named
 * in the annotations. startPreload hands work to the main thread, where preloadImages asks Glide
 * to fetch all three image URLs into its disk cache.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AdInfo3 {
    @JSONField(name = "img")
    public String imgUrl;
    @JSONField(name = "movieImg")
    public String movieImgUrl;
    @JSONField(name = "action")
    public String action;
    /**
     * The JSON key is spelled as shown; renaming the annotation value would stop this field from
     * being filled.
     */
    @JSONField(name = "erlouImgDispalyCondition")
    public int erlouImgDisplayCondition;
    @JSONField(name = "subImg")
    public String subImgUrl;

    public void startPreload() {
        // Glide requests are queued from the main thread here, so startPreload can be called from
        // any thread.
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AdInfo3.this.preloadImages();
            }
        });
    }

    private void preloadImages() {
        // One options object is shared by all three loads: IMMEDIATE priority and DATA caching
        // store the downloaded source bytes, not resized results.
        RequestOptions diskCacheStrategy = new RequestOptions().priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.DATA);
        // Uses the Application context, so the preloads are not tied to any Activity lifecycle.
        Glide.with(AppHelper.getApplication()).load(this.imgUrl).apply(diskCacheStrategy).preload();
        Glide.with(AppHelper.getApplication()).load(this.subImgUrl).apply(diskCacheStrategy).preload();
        Glide.with(AppHelper.getApplication()).load(this.movieImgUrl).apply(diskCacheStrategy).preload();
    }

    public static class AdExtra extends AdItemBase {
    }
}
