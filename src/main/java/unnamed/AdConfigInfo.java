/*
 * Plain mutable holder for one ad's text, images, click target, package and version.
 */
package unnamed;

/**
 * 广告配置信息
 */
public class AdConfigInfo {

    public String version;
    public String packageName;
    public String buttonText;
    public String title;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public String clickUrl;
}
