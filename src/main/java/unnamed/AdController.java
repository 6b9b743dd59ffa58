/*
 * Wraps one AdLoadController3 and exposes its lifecycle as plain calls, while fanning every
 * callback the loader raises out to listeners. The four-argument constructor builds an anonymous
 * AdListener and hands it to the loader it creates last. That listener forwards each event first
 * to the single external listener, then to each entry of the listener list. Most public methods
 * delegate straight to the loader. start and stop instead go through the AdPreloadManager2
 * singleton and, when it reports false, post a loader step to the main thread through
 * MainThreadExecutor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
    /**
     * Optional single listener. The dispatcher reads this field on each event, so replacing it
     * through setExternalListener redirects later events, and null simply skips it.
     */
    private AdListener externalListener;
    private final AdLoadController3 loader;

    /**
     * Copy-on-write, so dispatch iterates a snapshot. A listener added while an event is being
     * delivered causes no ConcurrentModificationException and first hears the next event.
     * Duplicates are kept and notified once per entry.
     */
    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set by start and cleared by stop before their asynchronous requests complete; only isRunning
     * reads it here.
     */
    private boolean running = false;

    /**
     * Uses a fresh LayoutState and no external listener.
     */
    public AdController(Context context, @NonNull ValueHolder holder) {
        this(context, holder, new LayoutState(), null);
    }

    public boolean isRunning() {
        return this.running;
    }

    public String getSlotId() {
        return this.loader.getPositionId();
    }

    public AdInfo2 getAdInfo() {
        return loader.getAdInfo();
    }

    public void show(Activity activity) {
        loader.loadAd(activity);
    }

    public void setExternalListener(AdListener listener) {
        this.externalListener = listener;
    }

    /**
     * Returns the loader's LayoutState; hide reads it and guards against it being null.
     */
    public LayoutState getOptions() {
        return this.loader.getAdRequestFactory();
    }

    public void addListener(AdListener adListener) {
        this.listeners.add(adListener);
    }

    public void start() {
        this.running = true;
        String str = StringDecoder.decode(new byte[]{}
                , new byte[]{});
        str = loader.getPositionId() + StringDecoder.decode(new byte[]{}
                , new byte[]{});

        // The flag has already flipped before this result arrives. On true nothing further
        // happens. On false, loader.refreshOnError is queued on the main thread through
        // MainThreadExecutor instead of running inside the callback.
        AdPreloadManager2.getInstance().loadAd(this, new AdCallback2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    String str = StringDecoder.decode(new byte[]{}
                            , new byte[]{});

                    String str2 = AdController.this.loader.getPositionId() + StringDecoder.decode(new byte[]{}
                            , new byte[]{});
                } else {
                    String str = StringDecoder.decode(new byte[]{}
                            , new byte[]{});
                    String str3 = AdController.this.loader.getPositionId() + StringDecoder.decode(new byte[]{}
                            , new byte[]{});
                    MainThreadExecutor.post(loader::refreshOnError);
                }
            }
        });
    }

    public void load(Activity pActivity) {
        loader.requestAd(pActivity, -1);
    }

    public void stop() {
        this.running = false;
        String str = StringDecoder.decode(new byte[]{}
                , new byte[]{});
        str = loader.getPositionId() + StringDecoder.decode(new byte[]{}
                , new byte[]{});

        // Issues the same preload request as start. Only the flag value and the false-result step
        // differ: here loader.initialize is posted to the main thread.
        AdPreloadManager2.getInstance().loadAd(this, new AdCallback2<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result) {
                    String str = StringDecoder.decode(new byte[]{}
                            , new byte[]{});

                    String str2 = AdController.this.loader.getPositionId() + StringDecoder.decode(new byte[]{}
                            , new byte[]{});
                } else {
                    String str = StringDecoder.decode(new byte[]{}
                            , new byte[]{});
                    String str3 = AdController.this.loader.getPositionId() + StringDecoder.decode(new byte[]{}
                            , new byte[]{});

                    MainThreadExecutor.post(loader::initialize);
                }
            }
        });
    }

    public void release() {
        loader.checkDelayed();
    }

    public void loadWithOptions(Activity pActivity, LayoutState pLayoutState) {
        loader.loadAdDefault(pActivity, pLayoutState);
    }

    public void pause() {
        loader.onAdClosed();
    }

    public void resume() {
        loader.refreshOnResume();
    }

    /**
     * Runs the same loader.initialize that stop's false branch posts, but directly on the calling
     * thread.
     */
    public void refresh() {
        loader.initialize();
    }

    /** Takes the ad's container off the page (AdComponent.hide); the page shows it again. */
    public void hide() {
        LayoutState options = getOptions();
        // Does nothing when there are no options or no container. View.GONE also frees the
        // container's layout space, unlike INVISIBLE.
        if (options != null && options.getContainer() != null) {
            options.getContainer().setVisibility(View.GONE);
        }
    }

    public void destroy() {
        loader.destroyCurrentLoader();
    }

    public AdLoader getAdLoader() {
        return loader.getLoader();
    }

    public AdController(Context context, @NonNull ValueHolder adParams, LayoutState pLayoutState) {
        this(context, adParams, pLayoutState, null);
    }

    /**
     * The external listener is stored before the dispatcher is built. The loader is created last
     * and receives the dispatcher, so all of its events go through the fan-out below.
     */
    public AdController(Context context, @NonNull ValueHolder adParams, LayoutState pLayoutState, AdListener initialListener) {
        this.externalListener = initialListener;
        AdListener listener = new AdListener() {
            @Override
            public void dispatchEvent(StatusInfo info) {
                // Every forwarding method keeps this order: the external listener first, then list
                // entries in insertion order.
                if (externalListener != null) {
                    externalListener.dispatchEvent(info);
                }

                for (AdListener adListener : listeners) {
                    adListener.dispatchEvent(info);
                }
            }

            // Ignored, so neither the external listener nor the list sees notifyEvent;
            // onExtraReward and onAdStarted below are dropped the same way.
            @Override
            public void notifyEvent(StatusInfo info) {

            }

            @Override
            public void onAdCompleted() {
                if (externalListener != null) {
                    externalListener.onAdCompleted();
                }

                // The list holds AdListener yet is iterated as AdListener2, so AdListener must be
                // assignable to AdListener2.
                for (AdListener2 adListener : listeners) {
                    adListener.onAdCompleted();
                }
            }

            @Override
            public void onAdPreloaded() {
                if (externalListener != null) {
                    externalListener.onAdPreloaded();
                }

                for (AdListener2 adListener : listeners) {
                    adListener.onAdPreloaded();
                }
            }

            @Override
            public void onAdDismissed() {
                if (externalListener != null) {
                    externalListener.onAdDismissed();
                }

                for (AdListener2 adListener : listeners) {
                    adListener.onAdDismissed();
                }
            }

            @Override
            public void onAdRewarded() {
                if (externalListener != null) {
                    externalListener.onAdRewarded();
                }

                for (AdListener2 adListener : listeners) {
                    adListener.onAdRewarded();
                }
            }

            @Override
            public void onAdClicked() {
                if (externalListener != null) {
                    externalListener.onAdClicked();
                }

                for (AdListener2 adListener : listeners) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onExtraReward(PlaceholderHolder placeholderHolder) {

            }

            @Override
            public void onAdClosed() {
                if (externalListener != null) {
                    externalListener.onAdClosed();
                }

                for (AdListener2 adListener : listeners) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String message) {
                String str = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                str = AdController.this.loader.getPositionId() + StringDecoder.decode(new byte[]{}
                        , new byte[]{});

                if (externalListener != null) {
                    externalListener.onAdFailed(message);
                }

                for (AdListener2 adListener : listeners) {
                    adListener.onAdFailed(message);
                }
            }

            @Override
            public void onAdStarted() {
            }

            @Override
            public void onAdLoaded() {
                String str = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                str = AdController.this.loader.getPositionId() + StringDecoder.decode(new byte[]{}
                        , new byte[]{});

                if (externalListener != null) {
                    externalListener.onAdLoaded();
                }

                for (AdListener2 adListener : listeners) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (externalListener != null) {
                    externalListener.onSkippedVideo();
                }

                for (AdListener2 adListener : listeners) {
                    adListener.onSkippedVideo();
                }
            }
        };

        loader = new AdLoadController3(context, adParams, pLayoutState, listener);
    }
}
