/*
 * Mirrors one shared Properties table to a single settings file. Every get and put first calls
 * load, which works out the file location again and reads the file only when that location differs
 * from the last one read. A put changes the table and then rewrites the whole file. All use of the
 * table goes through the synchronized get and put.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Debug settings kept as a properties file in the app's external files folder (internal files folder when there
 * is no external storage), so testers can read and edit them by hand.
 */
public final class MediaStoreSettings {

    private static final String FILE_NAME = "settings.properties";
    /**
     * Volatile so that the double-checked creation in getInstance hands out a fully built object.
     */
    private static volatile MediaStoreSettings instance;

    private final Properties properties = new Properties();
    /**
     * The file whose contents are in properties; null until the first load.
     */
    private File file;

    private MediaStoreSettings() {
    }

    public static MediaStoreSettings getInstance() {
        if (instance == null) {
            synchronized (MediaStoreSettings.class) {
                if (instance == null) {
                    instance = new MediaStoreSettings();
                }
            }
        }
        return instance;
    }

    private File settingsFile() {
        Context context = AppHelper.getApplication();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, FILE_NAME);
    }

    private void load() {
        File current = settingsFile();
        // The same path as last time means no reread, so edits made to the file by hand after it
        // was first read are not seen until the path changes.
        if (current.equals(file)) {
            return;
        }
        file = current;
        // Cleared first so keys from a previously loaded file do not survive a switch; if the file
        // is missing, the table stays empty.
        properties.clear();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized String getProperty(String key, String defaultValue) {
        load();
        return properties.getProperty(key, defaultValue);
    }

    public synchronized void putProperty(String key, String value) {
        load();
        // A null value deletes the key instead of storing it.
        if (value == null) {
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
        File dir = file.getParentFile();
        // Creates the folder before writing, in case it does not exist yet.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
