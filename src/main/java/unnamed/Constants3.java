/*
 * Groups string keys, integer modes and a tag into nested interfaces; every string constant is
 * computed by StringDecoder.decode when its interface is first initialized, so the texts exist
 * only at run time.
 */
package unnamed;

public interface Constants3 {

    interface KeyConstants {
        String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        String KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SIZE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ModeConstants {
        /**
         * The three modes are plain integers from 0 to 2 and need no decoding.
         */
        int MODE_DEFAULT = 0;
        int MODE_PRIMARY = 1;
        int MODE_SECONDARY = 2;
    }

    interface TagConstants {
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
