/*
 * Loads lists of content strings from ContentSdk for a configured source and keeps the returned
 * loader so callers can fetch it later by source id. loadInfo builds InfoParams with the source
 * and sub-channel ids, a 5000 timeout and a page size of 20, then hands them to ContentSdk with a
 * listener. Both listener callbacks re-post their work through MainThreadExecutor. On success the
 * loader is cached in the shared loaders map and the callback gets the list; on failure the
 * callback gets null. getLoader returns null for a source id until a successful load for that id
 * has been cached.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.info.InfoListener;
import com.talratra.guang.content.base.info.InfoLoader;
import com.talratra.guang.content.base.info.InfoParams;
import com.talratra.guang.content.core.ContentSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class ContentInfoManager {
    /**
     * Lazy holder: instance is created when Holder is first initialized, which happens on the
     * first getInstance call; the JVM's class-initialization locking makes this creation
     * thread-safe without explicit synchronization.
     */
    public static class Holder {
        private static final ContentInfoManager instance = new ContentInfoManager();

        private Holder() {}

        public static ContentInfoManager getInstance() {
            return instance;
        }
    }

    public static ContentInfoManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Keyed by InfoSourceConfig.sourceId, so a later successful load for the same id replaces the
     * earlier loader. It is a plain HashMap; writes happen only inside runnables passed to
     * MainThreadExecutor.
     */
    private final Map<String, InfoLoader> loaders = new HashMap<>();

    /**
     * The callback may be null, in which case results are still cached on success but nobody is
     * notified. It receives the loaded list on success and null on failure, so a null argument is
     * how callers tell the two apart.
     */
    public void loadInfo(@Nullable Context context, final InfoSourceConfig info, @Nullable final Function1<? super List<String>, Unit> callback) {
        InfoParams.Builder builder = InfoParams.newBuilder(info.sourceId);
        builder.baiduSubChannelId(info.subChannelId);
        builder.requestTimeout(5000);
        builder.pageSize(20);
        InfoParams params = builder
                .listener(new InfoListener() {

                    @Override
                    public void onLoadFailed(String s) {
                        MainThreadExecutor.post(() -> {
                            if (callback != null) {
                                callback.invoke(null);
                            }
                        });
                    }

                    @Override
                    public void onLoaded(@NonNull InfoLoader infoLoader, @androidx.annotation.Nullable List<String> list) {
                        // The loader is cached before the callback runs, so a callback that calls
                        // getLoader(info.sourceId) already sees the new loader.
                        MainThreadExecutor.post(() -> cacheAndNotify(info, infoLoader, callback, list));
                    }

                })
                .build();
        ContentSdk.api().load(context, params);
    }

    private void cacheAndNotify(InfoSourceConfig info, InfoLoader infoLoader, Function1<? super List<String>, Unit> callback, List<String> list) {
        loaders.put(info.sourceId, infoLoader);
        if (callback != null) {
            callback.invoke(list);
        }
    }

    public InfoLoader getLoader(String sourceId) {
        if (!loaders.containsKey(sourceId)) {
            return null;
        }
        return loaders.get(sourceId);
    }
}
