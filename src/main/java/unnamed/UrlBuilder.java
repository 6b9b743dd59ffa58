/*
 * Builds URL strings and route paths from one shared base string,
 * DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()), which most methods read on every call
 * and join with a per-method suffix and sometimes caller values. The joined text is usually
 * percent-encoded and placed after a prefix that the method decodes with StringDecoder.decode, so
 * base and suffix travel as one encoded value rather than as raw path text. Some builders wrap the
 * whole URL again as a trailing encoded piece. A few methods hand a path to ARouter or RouterUtils
 * instead of returning it. The class keeps no mutable state.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public class UrlBuilder {
    /**
     * Each constant below is computed once, when the class is first initialized, by a
     * StringDecoder.decode call; the prefixes and separators inside the methods are decoded again
     * on every call.
     */
    public static final String rootSegment = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String tokenPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String logSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String hostPart = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String userIdSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String sessionSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String appSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String indexSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String nameSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String countSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String deviceSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String sizeSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String versionSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String channelSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String boundsPart = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String orderSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String amountSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String codeSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String pageSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String tagSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keySuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String itemSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String formatSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String localeSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String modeSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String timeSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String typeSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String flagSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String statusSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String debugSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String splitSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String nameTail = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String ratioSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String textSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String sourceSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String searchSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String versionTail = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String idSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String signSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String partnerSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String pathTail = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String encodedSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String hostSuffix = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * The pattern most builders follow is a decoded prefix, then base plus one fixed suffix
     * encoded as a single value.
     */
    public static String buildBaseUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The base is fetched on every call rather than kept in a field, so each URL reflects the
        // value at call time.
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + sessionSuffix;
        // Single-argument URLEncoder.encode uses the platform default charset, turns spaces into
        // '+' and '/' into %2F, so a joined value of 'a b/c' becomes 'a+b%2Fc'.
        return prefix + URLEncoder.encode(value);
    }

    /**
     * The int is appended by string concatenation: page 3 adds '3' and page -3 adds '-3'. '-'
     * passes URLEncoder unchanged, so the number appears as written.
     */
    public static String buildPagedUrl(int page) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + splitSuffix + page;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildSearchUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + itemSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildIndexUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + statusSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildAppUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + pageSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildOrderUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Also depends on the static AdConstants5.currency at call time; a null there is joined as
        // the text null.
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + channelSuffix + AdConstants5.currency;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildBoundsUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + localeSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildFormattedUrl(String date) {
        // A null or empty date both pass TextUtils.isEmpty and take the first branch, so
        // buildDefaultUrl and a call with "" return the same URL. Only a non-empty date adds a
        // decoded separator and the date before encoding.
        String encoded = TextUtils.isEmpty(date)
                ? URLEncoder.encode(DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + sourceSuffix)
                : URLEncoder.encode(DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + sourceSuffix + StringDecoder.decode(new byte[] {}, new byte[] {}) + date);
        // The decoded format string receives the encoded value as its only argument.
        String formatted = String.format(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            encoded
        );
        // The formatted URL is appended again, encoded, after a second decoded part
        String suffix = StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(formatted);
        // With formatted text F and decoded part P the result is F + P + encode(F), so the second
        // copy of F has its own reserved characters escaped once more.
        return formatted + suffix;
    }

    public static String buildNameUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Joins the same value as buildUserUrl; the two results differ only through their
        // separately decoded prefixes.
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + userIdSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildEncodedUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue());
        String encoded = null;
        try {
            String value = base + versionSuffix;
            // The charset name is decoded at call time and passed to the two-argument encode,
            // which throws UnsupportedEncodingException if that name is not supported.
            encoded = URLEncoder.encode(value, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // After that exception the stack trace is printed and encoded is still null, so string
        // concatenation yields the prefix followed by the text null.
        return prefix + encoded;
    }

    /**
     * Returns base and suffix raw, with no prefix and no encoding; buildKeyPathUrl encodes this
     * result, so changing it changes that URL too.
     */
    public static String buildKeyPath() {
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + sizeSuffix;
        return base;
    }

    public static String buildHostUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Ignores the shared base: the value is a decoded start, AdConstants5.currency and a
        // decoded end, encoded as one piece.
        String value = base + AdConstants5.currency + StringDecoder.decode(new byte[] {}, new byte[] {});
        return prefix + URLEncoder.encode(value);
    }

    public static void navigateWithInts(int grade, int prefix) {
        // Builds an ARouter route to a decoded path with the two ints as extras under decoded
        // keys; navigation() comes last in the chain, after every extra is set.
        ARouter.getInstance().build(StringDecoder.decode(new byte[] {}, new byte[] {})).withInt(StringDecoder.decode(new byte[] {}, new byte[] {}), grade).withInt(StringDecoder.decode(new byte[] {}, new byte[] {}), prefix).navigation();
    }

    public static String buildCountUrl(int value) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // A decoded separator sits between deviceSuffix and the number, so value 12 ends the
        // joined text with that separator then '12'.
        String value2 = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + deviceSuffix + StringDecoder.decode(new byte[] {}, new byte[] {}) + value;
        return prefix + URLEncoder.encode(value2);
    }

    public static String buildChannelUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + StringDecoder.decode(new byte[] {}, new byte[] {});
        return prefix + URLEncoder.encode(value);
    }

    public static String buildDebugUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The choice depends only on DeviceInfoHelper2.isPrefixDefault(); neither branch uses the
        // shared base.
        if (DeviceInfoHelper2.isPrefixDefault()) {
            return prefix + URLEncoder.encode(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return prefix + URLEncoder.encode(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static String buildCodeUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + signSuffix;
        // The value is used twice. With prefix X, value V and decoded connector C, the result is X
        // + enc(V) + C + enc(X + V), so X itself is escaped only in the tail.
        String suffix = StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(prefix + value);
        return prefix + URLEncoder.encode(value) + suffix;
    }

    public static String buildSizedUrl(String path, int size) {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // path is appended raw, without encoding, so its reserved characters stay as given; a null
        // path appends the text null. Only base, indexSuffix and size below are encoded.
        sb.append(path);
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        sb.append(URLEncoder.encode(DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + indexSuffix + size));
        return sb.toString();
    }

    public static String buildTimedUrl(String version, String ts, long suffixSeed) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue());
        String format = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Uri.encode is used here instead of URLEncoder, so spaces become %20 rather than '+'. The
        // decoded format takes base, hostSuffix, version, ts and the boxed seed in that order;
        // reordering them changes which value fills which specifier.
        String encodedUrl = Uri.encode(String.format(format, base, hostSuffix, version, ts, Long.valueOf(suffixSeed)));
        return prefix + encodedUrl;
    }

    public static String selectStatusText() {
        String env = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue());
        // equals makes this an exact, case-sensitive match against a decoded constant; any other
        // base gets the second text.
        if (env.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static String buildKeyUrl(String name) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // typeSuffix is the same suffix buildTagUrl uses; here a decoded middle and the name
        // follow it, and a null name is joined as the text null.
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + typeSuffix;
        String middle = StringDecoder.decode(new byte[] {}, new byte[] {});
        return prefix + URLEncoder.encode(base + middle + name);
    }

    public static void reportEvent() {
        // Nothing is returned: the raw, unencoded path goes to RouterUtils.navigateWithData with
        // null as its second argument.
        String path = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + StringDecoder.decode(new byte[] {}, new byte[] {});
        RouterUtils.navigateWithData(path, null);
    }

    public static String buildVersionUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + nameSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildItemUrl(String name) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Shares itemSuffix with buildSearchUrl. Before encoding, that method's value is the
        // leading part of this one, which adds a decoded separator and the name.
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + itemSuffix + StringDecoder.decode(new byte[] {}, new byte[] {}) + name;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildSignedUrl(int grade) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Uses the same double wrapping as buildCodeUrl, with countSuffix, a decoded separator and
        // grade inside; grade 7 puts '7' in both the first encoded value and the encoded tail.
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + countSuffix + StringDecoder.decode(new byte[] {}, new byte[] {}) + grade;
        String suffix = StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(prefix + base);
        return prefix + URLEncoder.encode(base) + suffix;
    }

    public static String buildRatioUrl(double stuGrade) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The double is appended via Double.toString, so 3 gives '3.0', 2.5 gives '2.5' and 1e7
        // gives '1.0E7'.
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + amountSuffix + stuGrade;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildPartnerUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + codeSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static void reportEventDefault() {
        String branch = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Same hand-off as reportEvent, with a different decoded tail on the base.
        String path = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + branch;
        RouterUtils.navigateWithData(path, null);
    }

    public static String buildFlaggedUrl(int versionName, boolean versionCode) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String suffix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String middle = StringDecoder.decode(new byte[] {}, new byte[] {});
        // versionCode is written as 1 or 0, not true or false; versionName 4 with versionCode
        // false gives base, flagSuffix, suffix, '4', middle, '0'.
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + flagSuffix + suffix + versionName + middle + (versionCode ? 1 : 0);
        return prefix + URLEncoder.encode(base);
    }

    public static String selectDebugText() {
        // Picks between two decoded texts on the same isPrefixDefault() test as buildDebugUrl.
        if (DeviceInfoHelper2.isPrefixDefault()) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public static String buildHostSuffixUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + debugSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildEncodedSignedUrl(int n) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Follows the same steps as buildSignedUrl, with its own decoded prefix and connectors.
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + countSuffix + StringDecoder.decode(new byte[] {}, new byte[] {}) + n;
        String suffix = StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(prefix + base);
        return prefix + URLEncoder.encode(base) + suffix;
    }

    public static String buildTextUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + versionTail;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildTypedPath(String value) {
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue());
        String separator = encodedSuffix;
        // Joins base, encodedSuffix and value with no encoding applied; a null value is appended
        // as the text null.
        return base + separator + value;
    }

    public static String buildDefaultUrl() {
        return buildFormattedUrl(null);
    }

    public static void navigateWithString(String name) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[] {}, new byte[] {})).withBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true).withBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false).withBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true).withString(StringDecoder.decode(new byte[] {}, new byte[] {}), name).navigation();
    }

    public static void reportEventEmpty() {
        // Same hand-off as reportEvent, with yet another decoded tail.
        String path = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + StringDecoder.decode(new byte[] {}, new byte[] {});
        RouterUtils.navigateWithData(path, null);
    }

    public static String buildLocaleUrl(String name, String grade) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + partnerSuffix;
        String mid1 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String mid2 = StringDecoder.decode(new byte[] {}, new byte[] {});
        // grade comes before name in the joined value, each after its own decoded separator, and
        // both are encoded together with the base.
        return prefix + URLEncoder.encode(base + mid1 + grade + mid2 + name);
    }

    public static String buildSessionUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + pathTail;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildSourceUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + tagSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String logAndBuildUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + logSuffix;
        String suffix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The encoded value is built twice, once for the Log.e message under a decoded tag and
        // once for the return. After its decoded lead-in, the logged URL matches the returned one.
        Log.e(suffix, StringDecoder.decode(new byte[] {}, new byte[] {}) + prefix + URLEncoder.encode(base));
        return prefix + URLEncoder.encode(base);
    }

    public static String buildModeUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + modeSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildNameTailUrl(String token) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // The token follows nameTail directly, with no separator between them.
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + nameTail + token;
        return prefix + URLEncoder.encode(base);
    }

    public static String buildSeparatedUrl(String version, int grade, int suffix, boolean token) {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The StringBuffer starts with a decoded prefix and receives only the encoded value.
        // Version "2", grade 5, suffix 1 and token true give '2', '5', '1' and 'true', each after
        // its own decoded separator.
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + boundsPart + StringDecoder.decode(new byte[] {}, new byte[] {}) + version + StringDecoder.decode(new byte[] {}, new byte[] {}) + grade + StringDecoder.decode(new byte[] {}, new byte[] {}) + suffix + StringDecoder.decode(new byte[] {}, new byte[] {}) + token;
        sb.append(URLEncoder.encode(base));
        return sb.toString();
    }

    public static String buildLabelUrl(String name) {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + ratioSuffix;
        // The name follows ratioSuffix directly, with no separator.
        return prefix + URLEncoder.encode(base + name);
    }

    public static boolean containsSearchToken(String value) {
        // Substring test against searchSuffix, the constant buildSearchSuffixUrl appends; value
        // must be non-null, since contains is called on it.
        return value.contains(searchSuffix);
    }

    public static String buildRangeUrl(String name, double value, double grade, boolean token) {
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[] {}, new byte[] {}));
        String left = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + boundsPart;
        String separator = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Both doubles go through Double.toString, so value 0.5 and grade 10 give '0.5' and
        // '10.0'. boundsPart is shared with buildSeparatedUrl, and token is written as true or
        // false.
        String encodedPart = left + separator + name + StringDecoder.decode(new byte[] {}, new byte[] {}) + value + StringDecoder.decode(new byte[] {}, new byte[] {}) + grade + StringDecoder.decode(new byte[] {}, new byte[] {}) + token;
        sb.append(URLEncoder.encode(encodedPart));
        return sb.toString();
    }

    public static String buildKeyPathUrl() {
        String encoded = StringDecoder.decode(new byte[] {}, new byte[] {});
        String keyPath = buildKeyPath();
        // Encodes the raw result of buildKeyPath behind a decoded prefix, so both follow any
        // change to sizeSuffix or the base.
        return encoded + URLEncoder.encode(keyPath);
    }

    public static String buildDebugSuffixUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + timeSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildSearchSuffixUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // A value built here contains searchSuffix, so passing it to containsSearchToken before
        // encoding returns true.
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + searchSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildUserUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // Joins the same value as buildNameUrl.
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + userIdSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildPageUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + keySuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildVersionPathUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + orderSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildTagUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        // This joined value is the leading part of the one buildKeyUrl builds before it adds its
        // middle and name.
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + typeSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildPathUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + formatSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildCountSuffixUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String value = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + appSuffix;
        return prefix + URLEncoder.encode(value);
    }

    public static String buildSignedPathUrl() {
        String prefix = StringDecoder.decode(new byte[] {}, new byte[] {});
        String base = DeviceInfoHelper2.withPrefix(AppContext.getBaseValue()) + idSuffix;
        // Uses the double wrapping of buildCodeUrl with idSuffix: the encoded value, then a
        // decoded connector and the encoded prefix-plus-value.
        String suffix = StringDecoder.decode(new byte[] {}, new byte[] {}) + URLEncoder.encode(prefix + base);
        return prefix + URLEncoder.encode(base) + suffix;
    }
}
