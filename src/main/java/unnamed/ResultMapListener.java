/*
 * Callback that receives a map from integer keys to AdLoaderEntry values.
 */
package unnamed;

import java.util.HashMap;

public interface ResultMapListener {
    void onResults(HashMap<Integer, AdLoaderEntry> results);
}
