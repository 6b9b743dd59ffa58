/*
 * Holds application-wide string constants and storage paths, each string produced at
 * initialization by passing a pair of byte arrays to StringDecoder.decode. The two nested
 * interfaces group plain constants, while StoragePaths holds mutable path fields that start from
 * the shared external storage root and are chained from one another with pathSeparator.
 * StoragePaths.refreshPaths may replace the whole chain with locations under the app's own
 * documents directory, so callers should invoke it with a Context before reading paths that must
 * reflect scoped storage. Values read before that call, or cached elsewhere, keep the earlier
 * root.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * Interface fields are implicitly public static final, so every decode call here runs once, when
 * the interface is first initialized, and its result never changes afterwards.
 */
public interface ConstantHolder {
    /**
     * Twelve constants, each decoded from its own byte-array pair; none depends on another, so
     * their order carries no meaning.
     */
    interface PathConstantsB {
        String constant01 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant02 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant03 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant04 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant05 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant06 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant07 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant08 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant09 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    /**
     * Thirty constants decoded the same way as in PathConstantsB, each from its own arrays and
     * independent of the others.
     */
    interface PathConstantsA {
        String constant01 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant02 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant03 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant04 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant05 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant06 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant07 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant08 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant09 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant16 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant17 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant18 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant19 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant20 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant21 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant22 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant23 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant24 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant25 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant26 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant27 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant28 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant29 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String constant30 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    /**
     * Unlike the interface constants, these fields are mutable public statics, set once at class
     * initialization and possibly overwritten by refreshPaths.
     */
    class StoragePaths {
        /**
         * Root of the chain: each path below is concatenated from this value or from appDataPath
         * when its initializer runs, so the declaration order matters.
         */
        public static String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        public static String appDataPath = externalStoragePath + pathSeparator + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        public static String appFilesPath = appDataPath + pathSeparator + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        /**
         * The package name from AppUtils sits between the separator and the decoded suffix, so
         * each installed package gets its own directory name under appDataPath.
         */
        public static String packageDataPath = appDataPath + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        /**
         * logPath, appFilesPath and packageDataPath all hang directly off appDataPath, so all
         * three move together whenever appDataPath changes.
         */
        public static String logPath = appDataPath + pathSeparator + StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        // On Android 11+ without all-files access, paths are rebuilt under the app's documents directory.
        @TargetApi(Build.VERSION_CODES.R)
        public static void refreshPaths(Context _activity) {
            long l = System.currentTimeMillis();
            // All three conditions must hold; for example, an app targeting SDK 29 on an Android
            // 11 device keeps the default root because the first test fails. The SDK_INT test
            // comes before isExternalStorageManager, which exists only from API 30, so the
            // short-circuiting && keeps it from being called on older devices; @TargetApi only
            // silences the lint check.
            if (_activity.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                // externalStoragePath is reassigned first because every following path is built
                // from it or from the freshly set appDataPath; reordering these assignments would
                // mix old and new roots.
                externalStoragePath = _activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                appDataPath = externalStoragePath + pathSeparator + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                appFilesPath = appDataPath + pathSeparator + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                packageDataPath = appDataPath + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                logPath = appDataPath + pathSeparator + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
            }
            // l now holds the milliseconds spent checking and rebuilding the paths; it is printed
            // only when it exceeds the fixed limit in the next test.
            l = System.currentTimeMillis() - l;
            if (l > 1709535520051L) {
                System.out.println(l + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Four further top-level constants, decoded like the rest when ConstantHolder is initialized.
     */
    String stringConst1 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String stringConst2 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String stringConst3 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    String stringConst4 = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Separator shared by every path in StoragePaths, taken from PathConstants.fileSeparator
     * rather than defined here.
     */
    String pathSeparator = PathConstants.fileSeparator;
}
