/*
 * Contract for a string-keyed store: decoded key constants, a cache key with getter and setter,
 * membership and missing-count checks over key sets, bulk removal, an enable switch, reset and a
 * readiness check.
 */
package unnamed;

import java.util.Set;

public interface ConfigStore {
    String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    void reset();

    void setEnabled(boolean enabled);

    int countMissing(Set<String> keys);

    void setCacheKey(String key);

    boolean contains(String key);

    String getCacheKey();

    void removeAll(Set<String> keys);

    boolean isReady();
}
