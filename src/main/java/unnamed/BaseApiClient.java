package unnamed;

import android.content.Context;

/**
 * Base of the signed JSON clients (account, signed post, request, ad requester): holds the application context
 * and names the service path each client posts to; the requests go through UpdateInfo's shared queue.
 */
public abstract class BaseApiClient {
    protected final Context context;

    public BaseApiClient(Context context) {
        this.context = context;
    }

    /** The service path of this client, placed between the host prefix and the endpoint; by default the app's base value. */
    public String getBaseUrl() {
        return AppContext.getBaseValue();
    }

    public String getServiceHost() {
        return getBaseUrl();
    }

    /** The placement path a client names for its endpoint (AdRequester); the service path unless overridden. */
    public String getPlacementId() {
        return getBaseUrl();
    }

    public String getUniqueId() {
        return getPlacementId();
    }

    public String getAppKey() {
        return AppHelper.getAppKey();
    }

    public String getTag() {
        return getClass().getSimpleName();
    }
}
