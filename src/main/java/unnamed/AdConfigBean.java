/*
 * Plain data holder that extends LoadParams with public, mutable ad display fields (identifiers,
 * creative text and image, tags, timestamp, visibility flags) plus a nested UserConfig.
 */
package unnamed;

import java.util.List;

public class AdConfigBean extends LoadParams {
    public boolean reported;

    public UserConfig userConfig;

    public boolean enabled3;

    public String source;

    public String packageName;

    public String appId;

    public String adId;

    public String resourceId;

    public String title2;

    public String imageUrl;

    public String description;

    public String buttonText;

    public List<String> tags;

    /**
     * Boxed Long, so it can be null when unset, unlike the boolean flags, which default to false.
     */
    public Long timestamp2;

    public boolean showClose;

    public boolean visible;

    public boolean clickable;

}
