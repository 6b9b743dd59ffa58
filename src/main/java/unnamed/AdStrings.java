/*
 * Holds string constants shared across the ad code, grouped into a top-level set and two nested
 * interfaces. Each value comes from StringDecoder.decode, and because interface fields are
 * implicitly public static final, every constant is computed once when its interface is first
 * initialized. The constants are then read as plain fields.
 */
package unnamed;

public interface AdStrings {
    /**
     * The call runs during initialization of AdStrings, so a failure in StringDecoder would
     * surface on first access to this interface.
     */
    String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondaryKey =StringDecoder.decode(new byte[]{}, new byte[]{});

     /**
      * Nested interfaces are implicitly static and initialize separately, so this constant is
      * decoded only when AdStringsExtra is first used.
      */
     interface AdStringsExtra{
         String key = StringDecoder.decode(new byte[]{}, new byte[]{});
     }

     /**
      * Event-related keys are all decoded together the first time any field of AdEventStrings is
      * read.
      */
     interface AdEventStrings {
         String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyTag = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyLoad = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyAction = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyRetry = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyStart = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyStop = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyLog = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyResult = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyError = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyTimeout = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyCache = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keySlot = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyPrice = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyLoader = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyState = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyBid = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyAppId = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyUnit = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyEnabled = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyRequest = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyLoaded = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyClose = StringDecoder.decode(new byte[]{}, new byte[]{});
         String keyHost = StringDecoder.decode(new byte[]{}, new byte[]{});
     }
}
