package com.talratra.guang.content.core;

import android.content.Context;

import com.talratra.guang.content.base.info.InfoLoader;
import com.talratra.guang.content.base.info.InfoParams;

/**
 * Entry of the content (news feed) SDK. No content network is linked into this build, so a load answers its
 * listener at once with a loader for the request and no items.
 */
public final class ContentSdk {

    private static final ContentSdk instance = new ContentSdk();

    private ContentSdk() {
    }

    public static ContentSdk api() {
        return instance;
    }

    /**
     * Synchronous: the listener is called on the caller's thread before this returns, with an
     * empty read-only list. A null params throws an NPE.
     */
    public void load(Context context, InfoParams params) {
        // Without a listener the request is dropped silently.
        if (params.listener == null) {
            return;
        }
        InfoLoader loader = new InfoLoader(params);
        params.listener.onLoaded(loader, loader.getItems());
    }
}
