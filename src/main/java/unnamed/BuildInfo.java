/*
 * Build constants: three decoded configuration strings, debug fixed at false and version code
 * 5010308; the two primitive constants are inlined wherever they are used.
 */
package unnamed;

public final class BuildInfo {
    public static final String primaryConfig = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryConfig = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String extraConfig = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean debug = false;
    public static final int versionCode = 5010308;
}
