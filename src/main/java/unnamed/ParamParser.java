/*
 * Fills a record of app details from a string map. Keys matching three decoded names supply
 * appName, rawParams and versionName. rawParams is then split into segments on a decoded
 * separator. A segment that starts with one of four decoded prefixes gives one URL field, with the
 * prefix removed and, when clean is true, the wrapper characters trimmed. Any field whose key or
 * segment is absent stays null, and so do all fields when the map is null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParamParser {
    private String appName;
    private String downloadUrl;
    private String privacyUrl;
    private String permissionUrl;
    private String iconUrl;
    private String rawParams;
    private String versionName;

    public ParamParser(Map<String, String> params, boolean clean) {
        if (params == null) return;

        // The if-else chain lets each key fill at most one field: the first branch whose name
        // matches.
        for (String key : params.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                appName = params.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                rawParams = params.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                versionName = params.get(key);
            }
        }
        // Without raw params no segment is parsed, so all four URL fields stay null.
        if (rawParams == null) return;

        // 遍历
        String[] utrSegments = rawParams.split(StringDecoder.decode(new byte[]{0x0b}, new byte[]{}));
        // The first matching prefix in the chain wins. A later segment with the same prefix
        // overwrites the value from an earlier one.
        for (String segment : utrSegments) {
            if (segment.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                iconUrl = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), segment), clean);
            } else if (segment.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                downloadUrl = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), segment), clean);
            } else if (segment.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                privacyUrl = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), segment), clean);
            } else if (segment.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                permissionUrl = cleanValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), segment), clean);
            }
        }
    }

    /**
     * 去掉片段开头与前缀等长的部分
     */
    private String stripPrefix(String prefix, String segment) {
        // Drops as many leading characters as the prefix has, without checking them again; callers
        // call it only after startsWith has matched. For example, a 4-character prefix on a
        // 10-character segment leaves characters 4 to 9.
        return segment.substring(prefix.length(), segment.length());
    }

    /**
     * clean 为 true 时去掉值首尾的包裹字符
     */
    private String cleanValue(String segment, boolean clean) {
        // A null or empty value, or clean being false, returns the input unchanged.
        if (!clean || TextUtils.isEmpty(segment)) {
            return segment;
        }

        if (segment.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // replaceFirst reads its first argument as a regular expression, so the marker is
            // matched as a pattern.
            segment = segment.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }

        if (segment.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Removes just the last character, whatever the length of the end marker.
            segment = segment.substring(0, segment.length() - 1);
        }

        return segment;
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }


    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getRawParams() {
        return rawParams;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    @Override
    public String toString() {
        // Only privacyUrl, appName, versionName and rawParams are printed, each after a decoded
        // label. The icon, download and permission URLs are left out.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + privacyUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawParams + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
