/*
 * A mutable set of a position load's report values, with a getter and setter per field. Besides
 * the plain accessors, only elapsedSinceBase derives a value, by subtracting baseTime from the
 * uptime clock, and applyStatusCode writes the same field as setStatusCode. Nothing is checked,
 * and each field keeps its Java default (0, 0.0, false, null) until it is set.
 */
package unnamed;

import android.os.SystemClock;

/**
 * What AdPositionLoader reports of one position's load (StatReporter.sendHeader / sendDetailedReport /
 * reportSessionStats): the position and its strategy, the load's timing, the winning ad's index and prices, and the
 * status of the request.
 */
public class AdReportData {
    private String referrer;
    private int rowCount;
    private String locale;
    private int maxItems;
    private int errorCode;
    private String userName;
    private int retryCount;
    private String reasonPhrase;
    private String contentType;
    private String description;
    private String payload;
    private String codeText;
    private String token;
    private String body;
    private int depth;
    private double ratio;
    private double scale;
    private double weight;
    private boolean visible;
    private int statusCategory;
    private int statusCode;
    private String remoteAddress;
    /**
     * Kept apart from baseTime: elapsedSinceBase never reads it.
     */
    private long startTime;
    /**
     * Boxed, so it stays null until set and getSizeLimit can return null; unboxing that result
     * into a long throws NullPointerException.
     */
    private Long sizeLimit;
    /**
     * Must come from SystemClock.uptimeMillis for elapsedSinceBase to make sense; a wall-clock
     * value would give a meaningless difference. Left at 0, elapsedSinceBase returns the whole
     * uptime since boot.
     */
    private long baseTime;
    private String hostName;
    private String title;
    private boolean enabled;
    private int priority;
    /**
     * Boxed like sizeLimit: null until set, which is distinct from false.
     */
    private Boolean cached;
    private int level;
    private String region;
    private long expiresAt;
    private int attempts;
    private String endpoint;

    /** Time since the load's base time (the header), on the uptime clock the base time is taken on. */
    public long elapsedSinceBase() {
        // For example, baseTime 10000 and uptimeMillis 12500 give 2500 ms. Uptime stops during
        // deep sleep, so a load that spans a sleep reports less than the wall time.
        return SystemClock.uptimeMillis() - baseTime;
    }

    /** The status code a failed request ended with. */
    public void applyStatusCode(int code) {
        // Writes the same field as setStatusCode and leaves statusCategory unchanged, so a caller
        // that tracks both must set statusCategory separately.
        this.statusCode = code;
    }

    /**
     * From here on the accessors are plain: each getter returns the field as last set, with no
     * copy or check.
     */
    public String getReferrer() { return referrer; }
    public void setReferrer(String referrer) { this.referrer = referrer; }
    public int getRowCount() { return rowCount; }
    public void setRowCount(int rowCount) { this.rowCount = rowCount; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
    public int getMaxItems() { return maxItems; }
    public void setMaxItems(int maxItems) { this.maxItems = maxItems; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public String getReasonPhrase() { return reasonPhrase; }
    public void setReasonPhrase(String reasonPhrase) { this.reasonPhrase = reasonPhrase; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getPayload() { return payload; }
    public void setPayload(String payload) { this.payload = payload; }
    public String getCodeText() { return codeText; }
    public void setCodeText(String codeText) { this.codeText = codeText; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public int getDepth() { return depth; }
    public void setDepth(int depth) { this.depth = depth; }
    public double getRatio() { return ratio; }
    public void setRatio(double ratio) { this.ratio = ratio; }
    public double getScale() { return scale; }
    public void setScale(double scale) { this.scale = scale; }
    public double getWeight() { return weight; }
    public void setWeight(double weight) { this.weight = weight; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public int getStatusCategory() { return statusCategory; }
    public void setStatusCategory(int statusCategory) { this.statusCategory = statusCategory; }
    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
    public String getRemoteAddress() { return remoteAddress; }
    public void setRemoteAddress(String remoteAddress) { this.remoteAddress = remoteAddress; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public Long getSizeLimit() { return sizeLimit; }
    public void setSizeLimit(Long sizeLimit) { this.sizeLimit = sizeLimit; }
    public long getBaseTime() { return baseTime; }
    public void setBaseTime(long baseTime) { this.baseTime = baseTime; }
    public String getHostName() { return hostName; }
    public void setHostName(String hostName) { this.hostName = hostName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public Boolean getCached() { return cached; }
    public void setCached(Boolean cached) { this.cached = cached; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getRegion() { return region; }
    public void setRegion(String region) { this.region = region; }
    public long getExpiresAt() { return expiresAt; }
    public void setExpiresAt(long expiresAt) { this.expiresAt = expiresAt; }
    public int getAttempts() { return attempts; }
    public void setAttempts(int attempts) { this.attempts = attempts; }
    public String getEndpoint() { return endpoint; }
    public void setEndpoint(String endpoint) { this.endpoint = endpoint; }
}
