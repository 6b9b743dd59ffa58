/*
 * Collects static values shared across the package: a retry limit, feature switches, a ten-minute
 * timeout (10 * 60 * 1000 = 600,000 ms), a size threshold, a status code, many string key fields
 * that hold null, and sixteen strings produced by StringDecoder.decode when the class is first
 * initialized. Nothing here is reassigned after initialization.
 */
package unnamed;

public final class Constants {
    /**
     * Primitive values initialized from constant expressions, like this one, are compile-time
     * constants, so other classes embed the value when compiled and must be rebuilt if it changes.
     */
    public static final int maxRetries = 100;

    /**
     * Holds null, like every key field in this class, so any reader gets null rather than a name
     * and must handle that.
     */
    public static final String keyPath = null;
    /**
     * Declared as the wrapper Long, so it is an object reference holding zero rather than a
     * primitive long.
     */
    public static final Long zeroLong = 0L;

    //bool false
    public static final boolean enableRetry = false;
    /**
     * Like enableRetry above, this switch and enableCache are false.
     */
    public static final boolean enableLogging = false;
    public static final boolean enableCache = false;

    //time consts
    public static final long timeoutMillis = 10 * 60 * 1000L;
    public static final String keyTimestamp = null;

    //base str fields
    public static final String keyUserId = null;
    public static final String keyAppId = null;
    public static final String keyDeviceId = null;
    public static final String keySessionId = null;
    public static final String keyAuthScheme = null;
    public static final String keyUserAgent = null;
    public static final String keyName = null;
    public static final String keyVersion = null;
    public static final String keyToken = null;
    public static final String keyErrorCode = null;
    public static final String keyRegion = null;
    public static final String keyChannel = null;
    public static final String keyCountry = null;
    public static final String keyLanguage = null;

    //size threshold!
    public static final Integer largeThreshold = 2500000;
    /**
     * Evaluates to 101 at compile time; largeThreshold above is a boxed Integer holding 2,500,000.
     */
    public static final Integer codeOk = 100 + 1;

    /**
     * Each of the sixteen decodedKey fields is computed once, in declaration order, during static
     * initialization; if decode throws, initialization fails with ExceptionInInitializerError and
     * the class cannot be used.
     */
    public static final String decodedKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decodedKeyP = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Another run of key fields, all null, matching the key fields above.
     */
    public static final String keyReferrer = null;
    public static final String keyPackageName = null;
    public static final String keyEventType = null;
    public static final String keyEventData = null;
    public static final String keyAction = null;
    public static final String keyCategory = null;
    public static final String keyLabel = null;
    public static final String keyPayload = null;
    public static final String keyCallbackUrl = null;
    public static final String keyMessage = null;
    public static final String keyThreadName = null;
    public static final String keyBatchSize = null;
    public static final String keyRetryCount = null;
    public static final String keyNetworkType = null;
    public static final String keyBundle = null;
    public static final String keyRequestId = null;
    public static final String keyResponseCode = null;
    public static final String keyAccountId = null;
    public static final String keyRegionCode = null;
    public static final String keyDeviceModel = null;
    public static final String keyOsVersion = null;
    public static final String keySdkVersion = null;
    public static final String keyAppVersion = null;
    public static final String keyInstallId = null;

    public static final String keyStatus = null;
    public static final String keyCampaign = null;

    public static final String keyLocale = null;
    public static final String keyCarrier = null;
    public static final String keyOrderId = null;
    public static final String keyProductId = null;
}
