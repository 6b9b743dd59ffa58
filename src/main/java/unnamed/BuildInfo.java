package unnamed;

public final class BuildInfo {
    public static final String primaryConfig = IliIi1lI1i.iIll(new byte[]{}, new byte[]{});
    public static final String secondaryConfig = IliIi1lI1i.iIll(new byte[]{}, new byte[]{});
    public static final String extraConfig = IliIi1lI1i.iIll(new byte[]{}, new byte[]{});
    public static final boolean debug = false;
    public static final int versionCode = 5010308;
}
