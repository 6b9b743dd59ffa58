package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * Cache directories of the image engine (Universal-Image-Loader's StorageUtils).
 */
public final class StorageDirs {

    private StorageDirs() {
    }

    public static File getCacheDir(Context context, boolean preferExternal) {
        // Universal-Image-Loader picks external or internal storage from preferExternal.
        return StorageUtils.getCacheDirectory(context, preferExternal);
    }

    /** The engine's own sub-directory of the app cache */
    public static File getExternalCacheDir(Context context) {
        return StorageUtils.getIndividualCacheDirectory(context);
    }

    public static File getInternalCacheDir(Context context) {
        // Internal cache only, the same as getCacheDir(context, false).
        return StorageUtils.getCacheDirectory(context, false);
    }
}
