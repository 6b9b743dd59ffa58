package com.talratra.guang.content.base.info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Result of a content load: an error message, or the loader with the items it loaded.
 */
public interface InfoListener {
    /** The load failed. */
    void onLoadFailed(String message);

    /** The load succeeded. */
    void onLoaded(@NonNull InfoLoader infoLoader, @Nullable List<String> list);
}
