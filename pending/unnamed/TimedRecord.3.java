package unnamed;

import java.util.List;

import org.json.JSONObject;

public class TimedRecord extends AdInfoStore {
    public static final int STATE_FINISHED = 4;
    public static final int PRIORITY_MAX = 4;
    public static final int STATE_SHOWING = 3;
    public static final int STATE_READY = 2;
    public static final int STATE_INIT = 0;
    public static final int MODE_MULTIPLE = 2;
    public static final int STATE_LOADING = 1;
    public static final int PRIORITY_MEDIUM = 2;
    public static final int TYPE_EXTRA = 4;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DEFAULT = 0;
    public static final int PRIORITY_LOW = 1;
    public static final int PRIORITY_HIGH = 3;
    public static final int INVALID_VALUE = -1;
    public static final int TYPE_BACKUP = 2;
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_FROM_CACHE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_FOUR = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private int retryCount;
    private String adSource;
    private long startTime;
    private Boolean enabledFlag;
    private String adId;
    private String appId;
    private String title;
    private List<String> items;
    private int itemCount;
    private String description;
    private boolean enabled;
    private int count;
    @Deprecated
    private String legacyCode;
    private int height;
    private String iconUrl;
    private boolean ready;
    private String imageUrl;
    private String videoUrl;
    private int width;
    private long createdAt;
    private String packageName;
    private String appName;
    private Double score;
    private boolean dirty;
    private Boolean activeFlag;
    private String brand;
    private int level;
    private int cacheSize;
    private String requestId;
    private double floorPrice;
    private String placementId;
    private String unitId;
    private String sessionId;
    private Boolean flagValue;
    private JSONObject extraConfig;
    private String deepLink;
    private String landingUrl;
    private String trackingUrl;
    private String label;
    private String alias;
    private String adNetwork;
    private String channel;
    private long startUptime;
    private int failCount;
    private String adPosKey;
    private String category;
    private String address;
    private int column;
    private long expiryTime;
    private String author;
    private String clickUrl;
    private String version;
    private int amount;
    private String status;
    private String region;
    private boolean cached;
    private int row;
    private String city;
    private String host;
    private Long expireAt;
    private String token;
    private int priority;
    private String message;
    private long deadline;
    private String content;
    private String summary;
    private String tag;
    private long timestamp;
    private String groupName;
    private String displayName;
    private String payload;
    private String extra;
    private boolean active;
    private List<String> tags;
    private long duration;
    private String source;
    private String path;
    private String kind;
    private String name;
    private int index;
    private double weight;
    private String filter;
    private long lastShowTime = -1L;
    private double price = -1.0;
    private double ecpm = -1.0;
    private double bidPrice = -1.0;
    private double ratio = -1.0;
    private int loadState = 0;
    private int position = -1;
    private boolean globalEnabled = GlobalFlags.isEnabled();

    @Override
    public boolean equals(final Object o) {
        // Elapsed time is printed only past a threshold that is never reached in practice.
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof TimedRecord)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final TimedRecord other = (TimedRecord) o;
        if (!other.isSameType(this)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!super.equals(o)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit3() != other.getLimit3()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLastUpdate() != other.getLastUpdate()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPageSize() != other.getPageSize()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getMode() != other.getMode()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel3() != other.getLevel3()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRank() != other.getRank()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount2() != other.getCount2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight3(), other.getWeight3()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio2(), other.getRatio2()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOffset() != other.getOffset()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStartTime() != other.getStartTime()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCreatedAt() != other.getCreatedAt()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getDuration() != other.getDuration()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp() != other.getTimestamp()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStartUptime() != other.getStartUptime()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight2(), other.getWeight2()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getAltitude(), other.getAltitude()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex2() != other.getIndex2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount() != other.getRetryCount()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOffset2() != other.getOffset2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount() != other.getCount()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getScore3(), other.getScore3()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount3() != other.getRetryCount3()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit2() != other.getLimit2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getEnabled() != other.getEnabled()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isReady4() != other.isReady4()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getAmount() != other.getAmount()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSize() != other.getSize()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getActive2() != other.getActive2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLimit() != other.getLimit()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getActive() != other.getActive()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isReady() != other.isReady()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isReady3() != other.isReady3()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRetryCount2() != other.getRetryCount2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio3(), other.getRatio3()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight(), other.getWeight()) != 0) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel2() != other.getLevel2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel() != other.getLevel()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority2() != other.getPriority2()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getWidth() != other.getWidth()) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Long this$deadline = this.getDeadline();
        Long other$deadline = other.getDeadline();
        if (this$deadline == null ? other$deadline != null : !this$deadline.equals(other$deadline)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double this$score2 = this.getScore2();
        Double other$score2 = other.getScore2();
        if (this$score2 == null ? other$score2 != null : !this$score2.equals(other$score2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean this$flagValue = this.getFlagValue();
        Boolean other$flagValue = other.getFlagValue();
        if (this$flagValue == null ? other$flagValue != null : !this$flagValue.equals(other$flagValue)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean this$flag = this.getFlag();
        Boolean other$flag = other.getFlag();
        if (this$flag == null ? other$flag != null : !this$flag.equals(other$flag)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean this$optionalFlag = this.getOptionalFlag();
        Boolean other$optionalFlag = other.getOptionalFlag();
        if (this$optionalFlag == null ? other$optionalFlag != null : !this$optionalFlag.equals(other$optionalFlag)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Double this$score = this.getScore();
        Double other$score = other.getScore();
        if (this$score == null ? other$score != null : !this$score.equals(other$score)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Boolean this$isActive = this.getActiveFlag();
        final Boolean other$isActive = other.getActiveFlag();
        if (this$isActive == null ? other$isActive != null : !this$isActive.equals(other$isActive)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$region = this.getRegion2();
        String other$region = other.getRegion2();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$description4 = this.getDescription4();
        String other$description4 = other.getDescription4();
        if (this$description4 == null ? other$description4 != null : !this$description4.equals(other$description4)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$title = this.getTitle2();
        String other$title = other.getTitle2();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$alias = this.getAlias2();
        String other$alias = other.getAlias2();
        if (this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$address = this.getAddress();
        String other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$kind = this.getKind();
        String other$kind = other.getKind();
        if (this$kind == null ? other$kind != null : !this$kind.equals(other$kind)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$displayName = this.getDisplayName();
        final String other$displayName = other.getDisplayName();
        if (this$displayName == null ? other$displayName != null : !this$displayName.equals(other$displayName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$name2 = this.getName2();
        final String other$name2 = other.getName2();
        if (this$name2 == null ? other$name2 != null : !this$name2.equals(other$name2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$adUnitId = this.getAdUnitId9();
        final String other$adUnitId = other.getAdUnitId9();
        if (this$adUnitId == null ? other$adUnitId != null : !this$adUnitId.equals(other$adUnitId)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$payload = this.getPayload();
        final String other$payload = other.getPayload();
        if (this$payload == null ? other$payload != null : !this$payload.equals(other$payload)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$path = this.getPath();
        final String other$path = other.getPath();
        if (this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$content = this.getContent();
        final String other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$groupName = this.getGroupName();
        final String other$groupName = other.getGroupName();
        if (this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$description5 = this.getDescription5();
        final String other$description5 = other.getDescription5();
        if (this$description5 == null ? other$description5 != null : !this$description5.equals(other$description5)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$placement = this.getPlacement();
        final String other$placement = other.getPlacement();
        if (this$placement == null ? other$placement != null : !this$placement.equals(other$placement)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$notes = this.getNotes();
        final String other$notes = other.getNotes();
        if (this$notes == null ? other$notes != null : !this$notes.equals(other$notes)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$key = this.getKey();
        final String other$key = other.getKey();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$filter = this.getFilter();
        final String other$filter = other.getFilter();
        if (this$filter == null ? other$filter != null : !this$filter.equals(other$filter)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$message = this.getMessage();
        final String other$message = other.getMessage();
        if (this$message == null ? other$message != null : !this$message.equals(other$message)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$caption = this.getCaption();
        final String other$caption = other.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$name = this.getName();
        final String other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$key2 = this.getKey2();
        final String other$key2 = other.getKey2();
        if (this$key2 == null ? other$key2 != null : !this$key2.equals(other$key2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title2 = this.getTitle4();
        final String other$title2 = other.getTitle4();
        if (this$title2 == null ? other$title2 != null : !this$title2.equals(other$title2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$summary = this.getSummary();
        final String other$summary = other.getSummary();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$summary2 = this.getSummary2();
        final String other$summary2 = other.getSummary2();
        if (this$summary2 == null ? other$summary2 != null : !this$summary2.equals(other$summary2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$description3 = this.getDescription3();
        final String other$description3 = other.getDescription3();
        if (this$description3 == null ? other$description3 != null : !this$description3.equals(other$description3)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$label = this.getLabel();
        final String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$group = this.getGroup();
        final String other$group = other.getGroup();
        if (this$group == null ? other$group != null : !this$group.equals(other$group)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$adPosName = this.getAdPosName();
        final String other$adPosName = other.getAdPosName();
        if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$host = this.getHost();
        final String other$host = other.getHost();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$edition = this.getEdition();
        final String other$edition = other.getEdition();
        if (this$edition == null ? other$edition != null : !this$edition.equals(other$edition)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$tag = this.getTag();
        final String other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$text = this.getText();
        final String other$text = other.getText();
        if (this$text == null ? other$text != null : !this$text.equals(other$text)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title3 = this.getTitle5();
        final String other$title3 = other.getTitle5();
        if (this$title3 == null ? other$title3 != null : !this$title3.equals(other$title3)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$alias3 = this.getAlias();
        final String other$alias3 = other.getAlias();
        if (this$alias3 == null ? other$alias3 != null : !this$alias3.equals(other$alias3)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$city = this.getCity();
        final String other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$state = this.getState();
        final String other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$fileName = this.getFileName();
        final String other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$legacyCode = this.getLegacyCode();
        final String other$legacyCode = other.getLegacyCode();
        if (this$legacyCode == null ? other$legacyCode != null : !this$legacyCode.equals(other$legacyCode)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$address2 = this.getAddress2();
        final String other$address2 = other.getAddress2();
        if (this$address2 == null ? other$address2 != null : !this$address2.equals(other$address2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final JSONObject this$json = this.getJson();
        final JSONObject other$json = other.getJson();
        if (this$json == null ? other$json != null : !this$json.equals(other$json)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$source = this.getSource();
        final String other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$token = this.getToken();
        final String other$token = other.getToken();
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$clickUrl = this.getClickUrl();
        final String other$clickUrl = other.getClickUrl();
        if (this$clickUrl == null ? other$clickUrl != null : !this$clickUrl.equals(other$clickUrl)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$url = this.getUrl();
        final String other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final List<String> this$tags = this.getTags();
        final List<String> other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final List<String> this$items = this.getItems();
        final List<String> other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$source2 = this.getSource2();
        final String other$source2 = other.getSource2();
        if (this$source2 == null ? other$source2 != null : !this$source2.equals(other$source2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$author = this.getAuthor();
        final String other$author = other.getAuthor();
        if (this$author == null ? other$author != null : !this$author.equals(other$author)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$host2 = this.getHost2();
        final String other$host2 = other.getHost2();
        if (this$host2 == null ? other$host2 != null : !this$host2.equals(other$host2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$sourceName = this.getSourceName();
        final String other$sourceName = other.getSourceName();
        if (this$sourceName == null ? other$sourceName != null : !this$sourceName.equals(other$sourceName)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$topic = this.getTopic();
        final String other$topic = other.getTopic();
        if (this$topic == null ? other$topic != null : !this$topic.equals(other$topic)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$path2 = this.getPath2();
        final String other$path2 = other.getPath2();
        if (this$path2 == null ? other$path2 != null : !this$path2.equals(other$path2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title4 = this.getTitle3();
        final String other$title4 = other.getTitle3();
        if (this$title4 == null ? other$title4 != null : !this$title4.equals(other$title4)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$title5 = this.getTitle6();
        final String other$title5 = other.getTitle6();
        if (this$title5 == null ? other$title5 != null : !this$title5.equals(other$title5)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$description6 = this.getDescription2();
        final String other$description6 = other.getDescription2();
        if (this$description6 == null ? other$description6 != null : !this$description6.equals(other$description6)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String this$label2 = this.getLabel2();
        final String other$label2 = other.getLabel2();
        if (this$label2 == null ? other$label2 != null : !this$label2.equals(other$label2)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709535520402L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1709535520402L) {
            System.out.println(endTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
