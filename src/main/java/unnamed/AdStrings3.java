/*
 * Groups string keys and status numbers as constants in nested interfaces, which are implicitly
 * public and static, as are their fields. Each key is built when its interface is first
 * initialized, by passing StringDecoder.decode a data byte array and a second byte array, and
 * holds whatever text that call returns. The key arrays vary in length between four and eight
 * bytes, so decode must accept keys of different lengths. The status values are compile-time
 * constants, so reading them is inlined and never initializes any interface here.
 */
package unnamed;

public interface AdStrings3 {
    /**
     * Every field here runs its decode call together when any one of them is first read, so a
     * failure in decode surfaces as an initialization error on first access.
     */
    interface EncodedKeysA {
        String titleKey = StringDecoder.decode(new byte[]{-70, -39, 39, 88, 26, -98, -128, -17, -10, -34, -101, 97, -111}
                , new byte[]{66, -66, -24, -12});
        String sourceKey = StringDecoder.decode(new byte[]{103, 61, 74, 20, -116, -114, -47, -95, -36, 25, -95, 107, -23}
                , new byte[]{-48, 17, 44, -78, 92, 61, 65, -54});
        String imageKey = StringDecoder.decode(new byte[]{-71, 86, -6, -20, -24}, new byte[]{-59, -25, 57, 56, 11, -86, -7, -99});
    }

    /**
     * The largest group; all fourteen keys are decoded in one pass on first access to any of them.
     */
    interface EncodedKeysB {
        String bodyKey = StringDecoder.decode(new byte[]{99, -1, -11, -119, -3}, new byte[]{114, 36, 46, -11, 46, -7});
        String tagKey = StringDecoder.decode(new byte[]{36, -74, 6, 17, -110, 27, -32, -95, -14, -50, 105, -28, 15}
                , new byte[]{104, -47, -107, -104, 124, 40, -62, 110});
        String logoKey = StringDecoder.decode(new byte[]{121, 113, -14, -72, -103}, new byte[]{43, -84, 75, 94, 33, 10, 121, -10});
        String ctaKey = StringDecoder.decode(new byte[]{45, 67, -110, 65, -90}, new byte[]{21, -7, -33, -93});
        String sourceViewKey = StringDecoder.decode(new byte[]{98, 83, 87, -86, -70, -76, 125, 61, 33, -87, 46, -93, 92}
                , new byte[]{97, -52, 14, 99, -72, 71, 86, -111});
        String playButtonKey = StringDecoder.decode(new byte[]{105, 99, -44, -40, -80, -20, -84, -33, -78, 58, -83, 80, 37}
                , new byte[]{15, -93, -99, -42, -67, 52, 58, 40});
        String adLogoKey = StringDecoder.decode(new byte[]{-74, -94, -105, -70, -51, -127, 18, -106, 92, 26, -16, -9}
                , new byte[]{104, -70, 34, -69, -22, -30, -79, -110});
        String adTagViewKey = StringDecoder.decode(new byte[]{-18, 54, -105, 100, -94, 22, -4, 66, -70, 17, -18, 84, 33}
                , new byte[]{21, -22, -1, -15, -1, -5, 89, -50});
        String cornerKey = StringDecoder.decode(new byte[]{-89, 88, 47, 101, 81, 29, 82, -71}, new byte[]{19, -61, 10, -47, -95});
        String titleViewKey = StringDecoder.decode(new byte[]{-47, 19, 66, 89, -96, -63, -95, -13, 123, -126, -40, -39, 37}
                , new byte[]{-115, -102, 11, -45, -17, -114, 24, 74});
        String cornerBottomLeftKey = StringDecoder.decode(new byte[]{-21, -128, 82, 63, -81, -46, -77, -37, -116, 92, 56, -65, 52, 57, 116, -29}
                , new byte[]{90, -20, 50, -63, -71, 30, -16, -8});
        String descViewKey = StringDecoder.decode(new byte[]{-86, -19, -16, -52, 73, 8, 54, -77, -41, -56, 75, 37}
                , new byte[]{103, 107, 97, 42, -128, -42, 45, -99});
        String adTagKey = StringDecoder.decode(new byte[]{32, -36, -62, 15, 90, 60, -16, -112, -100, 120, -81, 45}
                , new byte[]{114, -75, -82, 116, 47, 36, 50, 66});
        String cornerTopRightKey = StringDecoder.decode(new byte[]{-118, 32, -112, -73, 24, -44, -29, 77, 124, 31, 64, -103, -34, -104, 119, -128, 46}
                , new byte[]{25, 114, -51, -28, 119, -2, -82, 127});
        String imageStyleKey = StringDecoder.decode(new byte[]{104, 86, 83, -116, 19, -95, 59, -71, -81, -59, 105, -111, 82, -60}
                , new byte[]{6, 37, 54, -23, 120, -59, 102, -43});
    }

    /**
     * Declared public explicitly, though a member interface of an interface is public without the
     * modifier.
     */
    public interface EncodedKeysC {
        String buttonKey = StringDecoder.decode(new byte[]{-109, 83, -18, -29, 58, 107}, new byte[]{-30, -77, -35, -106, 82, 24, -119, -9});
        String containerKey = StringDecoder.decode(new byte[]{-2, 80, -98, 37, 59, -29, 50, -71, -30}, new byte[]{-107, 35, -17, 76, 83, -117, 87, -54});
        String closeKey = StringDecoder.decode(new byte[]{54, -38, -54, -78, 47, -11}, new byte[]{94, -65, -56, -37, 90, -102, 21, 127});
    }

    /**
     * Four distinct values from 1 to 4, so a field holding one can be compared with == against
     * these names.
     */
    public interface StatusCodes {
        int STATUS_IDLE = 1;
        int STATUS_LOADING = 2;
        int STATUS_FAILED = 3;
        int STATUS_READY = 4;
    }
}
