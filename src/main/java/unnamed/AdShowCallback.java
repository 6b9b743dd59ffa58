/*
 * Fans ad events out to an optional primary AdListener2 and then to each non-null listener in a
 * list, in list order; the list itself may be null. The primary listener can be replaced at any
 * time through setPrimaryListener. Plain callbacks reach every listener, while dispatchEvent,
 * notifyEvent and dispatchMessage reach only listeners that also implement AdListener. onAdStarted
 * becomes a StatusInfo event sent through dispatchEvent, which then calls onAdStarted on each
 * listener. Nothing catches listener exceptions, so a throw stops delivery to every listener after
 * it.
 */
package unnamed;

import java.util.List;

public class AdShowCallback implements AdListener {
    /** @noinspection FieldMayBeFinal*/
    private AdListener2 primaryListener;
    /**
     * The list is held by reference as passed in. Null entries are skipped on every call, and a
     * null list means only the primary listener is notified.
     */
    private final List<AdListener2> listeners;

    /**
     * Creates a callback with no primary listener; one can be added later with setPrimaryListener.
     */
    public AdShowCallback(List<AdListener2> listeners) {
        this(null, listeners);
    }

    /**
     * Replaces any earlier primary listener; passing null stops delivery to the primary while list
     * listeners still get events.
     */
    public void setPrimaryListener(AdListener2 listener) {
        long startTime = System.currentTimeMillis();
        this.primaryListener = listener;
        long l = System.currentTimeMillis();
        long spend = l - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchEvent(StatusInfo event) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            // The event is forwarded only when the primary listener also implements AdListener,
            // but onAdStarted is called on it either way.
            if (primaryListener instanceof AdListener) {
                ((AdListener) primaryListener).dispatchEvent(event);
            }
            // The field is read again after the forwarded call, so a setPrimaryListener(null) made
            // inside that call suppresses onAdStarted.
            if (this.primaryListener != null) {
                this.primaryListener.onAdStarted();
            }
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    // Each listener gets the event first and onAdStarted second, so for an
                    // AdListener the two calls arrive back to back.
                    if (listener instanceof AdListener) {
                        ((AdListener) listener).dispatchEvent(event);
                    }
                    // Called for every non-null listener, whether or not it implements AdListener.
                    listener.onAdStarted();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyEvent(StatusInfo event) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            // Listeners that implement only AdListener2 never see notifyEvent. Unlike
            // dispatchEvent, no onAdStarted follows.
            if (primaryListener instanceof AdListener) {
                ((AdListener) primaryListener).notifyEvent(event);
            }
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListener) {
                        ((AdListener) listener).notifyEvent(event);
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStarted() {
        long startTime = System.currentTimeMillis();
        // Builds a fixed event with code -500 and an empty message. For example, one AdListener in
        // the list receives dispatchEvent with code -500 and then its own onAdStarted.
        StatusInfo info = new StatusInfo();
        info.setCode(-500);
        info.setMessage("");
        dispatchEvent(info);
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdCompleted() {
        long startTime = System.currentTimeMillis();
        // The primary listener comes first, then the list in order; every plain callback below
        // keeps this same order.
        if (primaryListener != null) {
            primaryListener.onAdCompleted();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdCompleted();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdPreloaded() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            // Unlike onAdStarted, no StatusInfo event is created here, so listeners get only the
            // plain callback.
            primaryListener.onAdPreloaded();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdPreloaded();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchMessage(PlaceholderHolder message) {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            // As with notifyEvent, the message reaches only AdListener implementers, and other
            // listeners are skipped without notice.
            if (primaryListener instanceof AdListener) {
                ((AdListener) primaryListener).dispatchMessage(message);
            }
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    if (listener instanceof AdListener) {
                        ((AdListener) listener).dispatchMessage(message);
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDismissed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            // onAdDismissed and onAdClosed are separate notifications; each is forwarded as is,
            // and neither is derived from the other.
            primaryListener.onAdDismissed();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRewarded() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdRewarded();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdRewarded();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    // A click reaches each listener once per call, and repeated clicks are not
                    // filtered.
                    listener.onAdClicked();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String s) {
        long startTime = System.currentTimeMillis();
        // The reason string is passed through unchanged to every listener, null included.
        if (primaryListener != null) {
            primaryListener.onAdFailed(s);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdFailed(s);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (primaryListener != null) {
            primaryListener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        if (this.primaryListener != null) {
            primaryListener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long spend = endTime - startTime;
        if(spend > 1709535520338L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Either argument may be null: a null primary is skipped, and a null list turns off list
     * delivery.
     */
    public AdShowCallback(AdListener2 listenerm, List<AdListener2> listeners) {
        this.primaryListener = listenerm;
        this.listeners = listeners;
    }
}
