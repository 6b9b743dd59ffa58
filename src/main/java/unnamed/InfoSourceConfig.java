package unnamed;

/**
 * A content source the app can load from (see ContentInfoManager).
 */
public class InfoSourceConfig {

    /**
     * Both fields start null and are set directly by callers.
     */
    public String sourceId;
    public String subChannelId;
}
