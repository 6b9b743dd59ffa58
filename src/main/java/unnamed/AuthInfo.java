/*
 * Builds a read-only record from a string map. Map entries whose keys exactly match decoded names
 * fill userId, rawPayload and deviceId. rawPayload is then split on a decoded separator, and each
 * piece that starts with a decoded prefix fills appVersion, sessionToken, region or locale.
 * extractValue takes the text after the prefix, and cleanValue optionally trims it. All parsing
 * happens in the constructor, and the getters just return the stored fields.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthInfo {
    private String userId;
    private String deviceId;
    private String rawPayload;
    private String appVersion;
    private String sessionToken;
    private String region;
    private String locale;

    /**
     * A null map makes the constructor return at once, leaving every field null. stripFormatting
     * is passed through to cleanValue for each piece value.
     */
    public AuthInfo(Map<String, String> fields, boolean stripFormatting) {
        if (fields == null) return;

        // 从 Map 中取出 userId、deviceId、rawPayload
        for (String key : fields.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                this.userId = fields.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                this.rawPayload = fields.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                this.deviceId = fields.get(key);
            }
        }

        // 这里用分隔符分割后逐个匹配
        String pattern = StringDecoder.decode(new byte[]{11},
                new byte[]{});
        // rawPayload must have been filled from the map by this point. String.split treats the
        // decoded separator as a regular expression, not as literal text.
        String[] parts = rawPayload.split(pattern);

        // Prefixes are tested in a fixed order, so a piece matching more than one prefix fills
        // only the first matching field. A later piece with the same prefix overwrites an earlier
        // one.
        for (String pair : parts) {
            if (pair.startsWith(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                this.appVersion = cleanValue(extractValue(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), pair), stripFormatting);
            } else if (pair.startsWith(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                this.sessionToken = cleanValue(extractValue(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), pair), stripFormatting);
            } else if (pair.startsWith(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                this.region = cleanValue(extractValue(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), pair), stripFormatting);
            } else if (pair.startsWith(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                this.locale = cleanValue(extractValue(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), pair), stripFormatting);
            }
        }
    }

    /**
     * 提取 pair 字符串中 prefix 之后的内容
     */
    private String extractValue(String prefix, String pair) {
        // Drops the first prefix.length() characters, so a 4-character prefix and the pair
        // "abcdXYZ" give "XYZ". The caller has already checked that pair starts with the prefix.
        return pair.substring(prefix.length(), pair.length());
    }

    /**
     * 清理值（按需去除前缀与末尾一个字符）
     */
    private String cleanValue(String value, boolean stripFormatting) {
        // Null or empty values, and any call with stripFormatting false, are returned unchanged.
        if (stripFormatting && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst reads the decoded text as a regular expression and removes its
                // first match.
                value = value.replaceFirst(StringDecoder.decode(
                        new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                // Removes only the final character of the value, whatever the length of the suffix
                // tested above.
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    // ========== Getter 方法 ==========

    public String getSessionToken() {
        return sessionToken;
    }

    public String getRegion() {
        return region;
    }

    public String getRawPayload() {
        return rawPayload;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getLocale() {
        return locale;
    }

    @Override
    public String toString() {
        // Joins region, userId, deviceId and rawPayload between decoded separators. appVersion,
        // sessionToken and locale are left out.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + region
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + userId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rawPayload
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
