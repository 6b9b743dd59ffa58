package unnamed;

import java.util.HashMap;

/**
 * The user configuration the account server sends (UserConfigRepository.requestConfig), kept key by key as sent:
 * parsed from the answer's data, stored in MMKV as JSON and read back the same way.
 */
public class ConfigBean extends HashMap<String, Object> {
}
