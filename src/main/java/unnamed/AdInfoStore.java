/*
 * Holds the descriptive and tracking fields of one ad (identifiers, texts, icon, package, app key,
 * type, placement and an error code) behind plain getters and setters that do no validation. Every
 * accessor wraps its single read or write in a millisecond timing block, which prints the elapsed
 * time with a decoded suffix only when it exceeds a fixed threshold. The class is abstract, so
 * concrete ad types extend it. Title and description are protected, so subclasses can read or fill
 * them directly without the setters.
 */
package unnamed;

// 抽象类，用于存储广告信息
public abstract class AdInfoStore {
    // 广告信息属性
    private String reportUrl; // 上报URL
    private String requestId; // 请求ID
    protected String title; // 广告标题
    protected String description; // 广告描述
    private String iconUrl; // 图标URL
    private String packageName; // 包名
    private String appKey; // 应用Key
    private String adUnitId; // 广告单元ID
    private String adType; // 广告类型
    private String placementId; // 广告位置ID
    /**
     * An int field, so it holds 0 until setErrorCode is called; a 0 read back cannot be told apart
     * from a code that was never set.
     */
    private int errorCode; // 错误代码

    // 获取广告单元ID
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        // The field has no initializer, so this returns null until setAdUnitId has been called.
        // The value is returned unchanged whatever the timing branch does.
        String result = adUnitId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 设置广告单元ID
    public void setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();
        // Stores the argument as given, null included, with no check, so a later getAdUnitId
        // returns exactly this value.
        this.adUnitId = adUnitId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // 获取广告类型
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        // Null until setAdType is called. Nothing in this class limits which type strings are
        // allowed.
        String result = adType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 获取应用Key
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String result = appKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 获取广告标题
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // title is protected, so a subclass may have written it without setTitle; this returns
        // whatever was stored last by either route.
        String result = title;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 获取请求ID
    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String result = requestId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 获取图标URL
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String result = iconUrl;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 获取广告描述
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // Like title, description is protected, so the last write from a subclass or from
        // setDescription is what comes back here.
        String result = description;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 获取包名
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String result = packageName;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 获取错误代码
    public int getErrorCode() {
        long startTime = System.currentTimeMillis();
        // Returns 0, the int default, when no code has been set.
        int result = errorCode;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 获取广告位置ID
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // Null until setPlacementId is called; the field is separate from adUnitId and is not
        // derived from it.
        String result = placementId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 设置广告类型
    public void setAdType(String adType) {
        long startTime = System.currentTimeMillis();
        this.adType = adType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // 设置应用Key
    public void setAppKey(String appKey) {
        long startTime = System.currentTimeMillis();
        this.appKey = appKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // 设置广告位置ID
    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        // Overwrites any earlier placement ID; each instance keeps only one.
        this.placementId = placementId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // 设置包名
    public void setPackageName(String packageName) {
        long startTime = System.currentTimeMillis();
        this.packageName = packageName;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // 设置错误代码
    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        // Any int is accepted, including 0 and negatives; no range is enforced.
        this.errorCode = errorCode;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // 设置图标URL
    public void setIconUrl(String iconUrl) {
        long startTime = System.currentTimeMillis();
        this.iconUrl = iconUrl;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // 设置广告描述
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // 设置广告标题
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        // Writes the same protected field that subclasses can assign directly, so the later of the
        // two writes wins.
        this.title = title;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // 获取上报URL
    public String getReportUrl() {
        long startTime = System.currentTimeMillis();
        // Null until setReportUrl is called; the URL is returned as stored, with no parsing or
        // checks.
        String result = reportUrl;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    // 设置上报URL
    public void setReportUrl(String reportUrl) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier report URL; only one is kept per instance.
        this.reportUrl = reportUrl;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    // 设置请求ID
    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier request ID; the value is not generated here and comes only from
        // this setter.
        this.requestId = requestId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709535520401L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
