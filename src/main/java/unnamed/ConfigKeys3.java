/*
 * Groups string constants for a namespace and for preference keys, each computed once by
 * StringDecoder.decode when its interface is initialized.
 */
package unnamed;

public interface ConfigKeys3 {
    String NAMESPACE = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * These fields are implicitly public static final and are computed when PrefKeys itself is
     * first initialized, separately from the outer interface.
     */
    interface PrefKeys {
        String KEY_VERSION = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_CODE = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_URL = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_TITLE = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_DESC = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_SIZE = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_MD5 = StringDecoder.decode(new byte[] {}, new byte[] {});
        String KEY_FORCE = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
