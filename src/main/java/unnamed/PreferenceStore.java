/*
 * Looks up stored values by string key, as an AdChannelListener or an int.
 */
package unnamed;

public interface PreferenceStore {

    AdChannelListener getObject(String str);

    int getInt(String str);
}
