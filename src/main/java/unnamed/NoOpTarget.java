/*
 * Implements every Glide Target callback with an empty body, so lifecycle, load-state, size and
 * resource events delivered to this target are ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * 空实现的target
 *
 */
public class NoOpTarget implements Target {
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    /**
     * No size is ever reported to cb.
     */
    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {

    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {

    }

    /**
     * The request is discarded rather than stored.
     */
    @Override
    public void setRequest(@Nullable Request request) {

    }

    /**
     * Always returns null, because setRequest keeps nothing for Glide to find, clear or reuse on
     * this target.
     */
    @Nullable
    @Override
    public Request getRequest() {
        return null;
    }
}
