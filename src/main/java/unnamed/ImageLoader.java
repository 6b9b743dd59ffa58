/*
 * Static helpers that put remote images and Lottie animations into views. Glide handles pictures,
 * and the ending of the lower-cased URL decides whether it caches source data on disk or uses an
 * error drawable. Lottie handles animation URLs, and loadLottieFromUrl loops them without end.
 * Several entry points are thin wrappers over loadImageSized or loadLottieFromUrl, while
 * loadLottieWithFallback picks between the two paths and reports the outcome to a LoadListener2.
 * The suffixes are decoded once, when the class loads.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class ImageLoader {

    /**
     * loadImage and loadImageSized cache a URL ending with this suffix on disk as downloaded
     * source data (DiskCacheStrategy.DATA).
     */
    private static final String dataCacheSuffix=StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * preloadAnimation and loadAnimation send URLs ending with this suffix to Lottie rather than
     * to Glide.
     */
    private static final String animationSuffix=StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Only loadAnimation treats this suffix as Lottie; preloadAnimation gives such URLs a Glide
     * preload instead.
     */
    private static final String secondaryAnimationSuffix=StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Ignores an empty URL or a null view. resourceId serves as the error and fallback drawable
     * only on the non-suffix branch; the suffix branch sets neither.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int resourceId) {
        if (!TextUtils.isEmpty(url)&& imageView != null) {
            if (url.toLowerCase().endsWith(dataCacheSuffix)) {
                RequestOptions options=new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context).load(url).apply(options).into(imageView);
            } else {

                RequestOptions options=new RequestOptions().error(resourceId).fallback(resourceId);
                Glide.with(context).load(url).apply(options).into(imageView);

            }
        }

    }

    /**
     * Passes 0 by 0, which fails the positive-size test in loadImageSized, so no size override is
     * applied.
     */
    public static void loadImageSimple(Context context, ImageView imageView, String url) {
        loadImageSized(context, imageView, url, 0, 0);
    }

    /**
     * Sets the URL on the view, which fetches it itself, attaches whichever listeners are
     * non-null, then loops playback without end. An empty URL or a null view makes the call a
     * no-op, so neither listener ever fires.
     */
    public static void loadLottieFromUrl(LottieAnimationView lottieAnimationView,String lottieUrl, LottieOnCompositionLoadedListener loadedListener, LottieListener<Throwable> failureListener) {
        if(!TextUtils.isEmpty(lottieUrl)&&lottieAnimationView!=null) {
            lottieAnimationView.setAnimationFromUrl(lottieUrl);
            if (failureListener != null) {
                lottieAnimationView.setFailureListener(failureListener);
            }
            if (loadedListener != null) {
                lottieAnimationView.addLottieOnCompositionLoadedListener(loadedListener);
            }
            // 无限制循环播放动画
            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
            lottieAnimationView.playAnimation();
        }

    }

    /**
     * The size is overridden only when both sides are positive: 300 by 200 calls
     * override(300,200), while 300 by 0 keeps Glide's default sizing. No error drawable is set on
     * either branch.
     */
    public static void loadImageSized(Context context, ImageView imageView, String url, int width, int height) {
        if (!TextUtils.isEmpty(url)&& imageView != null) {
            if (url.toLowerCase().endsWith(dataCacheSuffix)) {
                RequestOptions options=new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                if(width>0&&height>0){
                    options = options.override(width,height);
                }
                Glide.with(context).load(url).apply(options).into(imageView);
            } else {
                RequestOptions options=new RequestOptions();
                if(width>0&&height>0){
                    options = options.override(width,height);
                }
                Glide.with(context).load(url).apply(options).into(imageView);
            }
        }

    }

    /**
     * A non-empty jsonUrl plays as a looping Lottie; otherwise Glide draws fallbackPic into the
     * same view at IMMEDIATE priority. loadListener2 may be null; when it is set, it hears
     * success() or error() from whichever path runs.
     */
    public static void loadLottieWithFallback(LottieAnimationView lottieAnimationView, String jsonUrl, final String fallbackPic, LoadListener2 loadListener2) {

        // Only an empty jsonUrl selects the picture; a Lottie load that fails later reports
        // error() but does not fall back to fallbackPic.
        if(!TextUtils.isEmpty(jsonUrl)){
            LottieOnCompositionLoadedListener compositionListener = pp->{

                if (loadListener2 != null) {
                    loadListener2.success();
                }

            };

            LottieListener<Throwable> failureListener = error->{

                if (loadListener2 != null) {
                    loadListener2.error();
                }

            };

            loadLottieFromUrl(lottieAnimationView,jsonUrl,compositionListener,failureListener);
        }else{

            // The view must be non-null here, because its context is read without a check.
            RequestManager glideWith = Glide.with(lottieAnimationView.getContext());
            RequestBuilder<Drawable> requestBuilder = glideWith.load(fallbackPic).priority(Priority.IMMEDIATE);
            requestBuilder .listener( new RequestListener<Drawable>() {

                @Override
                public boolean onResourceReady( Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    if(loadListener2!=null){
                        loadListener2.success();
                    }

                    // Returning false lets Glide still set the drawable on the view, whereas true
                    // would consume the event; onLoadFailed returns false for the same reason on
                    // failure.
                    return false;

                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    if(loadListener2!=null){
                        loadListener2.error();
                    }

                    return false;

                }

            }).into(lottieAnimationView);

        }

    }

    /**
     * Fetches lottieUrl inside a task run by MainThreadExecutor and branches on Content-Type. One
     * type is read as a zip and parsed into a composition; the other is left to the view's own URL
     * loader. An IOException is only printed, and nothing plays.
     */
    private static void downloadLottieAsync(LottieAnimationView lottieAnimationView, String lottieUrl) {
        MainThreadExecutor.execute(new  Runnable (){

                @Override
                public void run() {
                    try {
                        URL url=new URL(lottieUrl);
                        HttpURLConnection urlConnection=(HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                        urlConnection.connect();
                        // Continues only when there is no error stream and the status is exactly
                        // 200.
                        if (urlConnection.getErrorStream() == null && urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
                        {
                            String contentType =urlConnection.getContentType();
                            if(contentType.contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
                                InputStream inputStream = urlConnection.getInputStream();
                                ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                                // The streams and the connection are closed inside the result
                                // listener, after the composition has been set and is looping.
                                LottieLoader.fromZipStream(zipInputStream, null
                                ).addListener(new LottieListener<LottieComposition> (){

                                        @Override
                                        public void onResult(LottieComposition result) {
                                            lottieAnimationView.setComposition(result);
                                            lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                                            lottieAnimationView.playAnimation();

                                            try {
                                                zipInputStream.close();
                                                inputStream.close();
                                                urlConnection.disconnect();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }

                                        }


                                    });

                            } else if(contentType.contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
                                // The body is not read on this branch; the view fetches the same
                                // URL again itself.
                                lottieAnimationView.setAnimationFromUrl(lottieUrl);
                                // 无限制循环播放动画
                                lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                                lottieAnimationView.playAnimation();

                                urlConnection.disconnect();

                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            });
    }

    /**
     * Warms caches without displaying anything: Lottie-suffix URLs go to LottieLoader with the
     * application context, and all others get a Glide preload. The view is only checked for null.
     */
    public static void preloadAnimation(Context context,LottieAnimationView lottieAnimationView,String url) {
        if(!TextUtils.isEmpty(url)&&lottieAnimationView!=null) {
            if (url.toLowerCase().endsWith(animationSuffix)) {
                LottieLoader.preloadUrl(AppHelper.getApplication(), url);
            } else {
                Glide.with(context).load(url).preload();
            }
        }

    }

    public static void loadLottie(LottieAnimationView lottieAnimationView,String jsonUrl, String fallbackPic){
        loadLottieWithFallback(lottieAnimationView,jsonUrl, fallbackPic,null);
    }

    public static void loadLottieUrl(LottieAnimationView lottieAnimationView,String jsonUrl){
        loadLottieFromUrl(lottieAnimationView,jsonUrl,null,null);
    }

    /**
     * Sets the composition returned by LottieLoader.fromUrl(...).get() and plays it. No repeat
     * count is set, so the view keeps whatever it had. Any exception is printed and leaves the
     * view unchanged.
     */
    public static void loadLottieLocal(LottieAnimationView lottieAnimationView, String lottiePath){
        try {
            LottieComposition lottieComposition= LottieLoader.fromUrl(AppHelper.getApplication(), lottiePath).get();
            lottieAnimationView.setComposition(lottieComposition);
            lottieAnimationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The URL is handed over with no empty or null check.
     */
    public static void preloadLottie(String url){
        LottieLoader.preloadUrl(AppHelper.getApplication(), url);
    }

    /**
     * URLs with either Lottie suffix play through setAnimationFromUrl, without the infinite repeat
     * used in loadLottieFromUrl. Any other URL is loaded as a picture into the same view, which
     * works because LottieAnimationView is an ImageView.
     */
    public static void loadAnimation(Context context,LottieAnimationView lottieAnimationView,String url) {
        if(!TextUtils.isEmpty(url)&&lottieAnimationView!=null) {
            if (url.toLowerCase().endsWith(animationSuffix)) {

                lottieAnimationView.setAnimationFromUrl(url);
                lottieAnimationView.playAnimation();
            } else if(url.toLowerCase().endsWith(secondaryAnimationSuffix)){
                lottieAnimationView.setAnimationFromUrl(url);
                lottieAnimationView.playAnimation();
            }else {
                ImageLoader.loadImageSimple(context, lottieAnimationView, url);
            }
        }

    }

}
