package unnamed;

import java.util.List;

import org.json.JSONObject;

public class TimedRecord extends AdInfoStore {

    public static final int LEVEL_FOUR = 4;
    public static final int CODE_E = 4;
    public static final int CODE_H = 3;
    public static final int CHANNEL_ONE = 2;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_FOURTH = 4;
    public static final int MODE_FIRST = 1;
    public static final int MODE_DEFAULT = 0;
    public static final int STEP_FIRST = 1;
    public static final int STEP_THIRD = 3;
    public static final int NO_LIMIT = -1;
    public static final int STEP_SECOND = 2;
    public static final String LABEL_PRIMARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_SECONDARY = StringCodec.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_TERTIARY = StringCodec.decode(new byte[]{},
            new byte[]{});

    private int width;
    private String name;
    private long timestamp;
    private Boolean enabledFlag;
    private String rangeText;
    private String payload;
    private String alias;
    private String alias2;
    private List<String> tagList;
    private int priority2;
    private String displayName;
    private boolean enabled;
    private int level;
    @Deprecated
    private String legacyCode;
    private int level2;
    private String adUnitId;
    private boolean ready;
    private String key2;
    private String adType;
    private int index;
    private long expiryTime;
    private String category;
    private String category2;
    private Double score2;
    private boolean enabled2;
    private Boolean flag;
    private String caption;
    private int amount;
    private int count;
    private String group;
    private double floorPrice;
    private String authorName;
    private String brand2;
    private boolean locked;
    private String description3;
    private Boolean flagValue;
    private String channel;
    private String adPosKey;
    private String address2;
    private String alias3;
    private String adSource;
    private String author2;
    private long offset;
    private int count3;
    private String title2;
    private String brand;
    private String title;
    private int priority;
    private long createdAt;
    private String city;
    private String description;
    private String key;
    private int checkpoint;
    private String sortKey;
    private String description2;
    private int level3;
    private String createdBy;
    private String adPosName;
    private Long deadline2;
    private String category3;
    private int level4;
    private String category4;
    private long deadline3;
    private String display;
    private String filter;
    private String adUnitName;
    private long startUptime;
    private String region;
    private String source;
    private String address;
    private String adNetwork;
    private boolean active;
    private List<String> items;
    private long duration;
    private double ctr;
    private String dataType;
    private String editor;
    private String token;
    private String search;
    private int limit;
    private double weight;
    private String notes;
    private long deadline = -1L;
    private double avgEcpm = -1.0;
    private double altitude = -1.0;
    private double distance = -1.0;
    private double ratio = -1.0;
    private int retryCount2 = 0;
    private int cap = Integer.MAX_VALUE;
    private int sortIndex = -1;
    private Boolean cached = null;
    private boolean defaultEnabled = FeatureFlags.isEnabledByDefault();

    @Override
    public int hashCode() {
      long before = System.currentTimeMillis();
      try {
        int hash = super.hashCode();
        hash = hash * 59 + this.getLimit3();
        long $lastUpdate = this.getLastUpdate();
        hash = hash * 59 + (int) ($lastUpdate ^ $lastUpdate >>> 32);
        hash = hash * 59 + this.getPageSize();
        hash = hash * 59 + this.getMode();
        hash = hash * 59 + this.getLevel3();
        hash = hash * 59 + this.getRank();
        hash = hash * 59 + this.getCount2();
        long $weight3 = Double.doubleToLongBits(this.getWeight3());
        hash = hash * 59 + (int) ($weight3 ^ $weight3 >>> 32);
        long $ratio2 = Double.doubleToLongBits(this.getRatio2());
        hash = hash * 59 + (int) ($ratio2 ^ $ratio2 >>> 32);
        long $offset = this.getOffset();
        hash = hash * 59 + (int) ($offset ^ $offset >>> 32);
        long $startTime = this.getStartTime();
        hash = hash * 59 + (int) ($startTime ^ $startTime >>> 32);
        long $createdAt = this.getCreatedAt();
        hash = hash * 59 + (int) ($createdAt ^ $createdAt >>> 32);
        long $duration = this.getDuration();
        hash = hash * 59 + (int) ($duration ^ $duration >>> 32);
        long $timestamp = this.getTimestamp();
        hash = hash * 59 + (int) ($timestamp ^ $timestamp >>> 32);
        long $startUptime = this.getStartUptime();
        hash = hash * 59 + (int) ($startUptime ^ $startUptime >>> 32);
        long $weight2 = Double.doubleToLongBits(this.getWeight2());
        hash = hash * 59 + (int) ($weight2 ^ $weight2 >>> 32);
        long $altitude = Double.doubleToLongBits(this.getAltitude());
        hash = hash * 59 + (int) ($altitude ^ $altitude >>> 32);
        hash = hash * 59 + this.getIndex2();
        hash = hash * 59 + this.getRetryCount();
        hash = hash * 59 + this.getOffset2();
        long $count = this.getCount();
        hash = hash * 59 + (int) ($count ^ $count >>> 32);
        long $score3 = Double.doubleToLongBits(this.getScore3());
        hash = hash * 59 + (int) ($score3 ^ $score3 >>> 32);
        long $ratio = Double.doubleToLongBits(this.getRatio());
        hash = hash * 59 + (int) ($ratio ^ $ratio >>> 32);
        hash = hash * 59 + this.getRetryCount3();
        hash = hash * 59 + this.getLimit2();
        hash = hash * 59 + (this.isEnabled() ? 79 : 97);
        hash = hash * 59 + (this.getEnabled() ? 79 : 97);
        hash = hash * 59 + (this.isReady4() ? 79 : 97);
        hash = hash * 59 + this.getIndex();
        hash = hash * 59 + this.getAmount();
        hash = hash * 59 + this.getSize();
        hash = hash * 59 + (this.isActive() ? 79 : 97);
        hash = hash * 59 + this.getLimit();
        hash = hash * 59 + (this.getActive() ? 79 : 97);
        hash = hash * 59 + (this.isReady() ? 79 : 97);
        hash = hash * 59 + (this.isReady3() ? 79 : 97);
        hash = hash * 59 + this.getRetryCount2();
        long $ratio3 = Double.doubleToLongBits(this.getRatio3());
        hash = hash * 59 + (int) ($ratio3 ^ $ratio3 >>> 32);
        long $weight = Double.doubleToLongBits(this.getWeight());
        hash = hash * 59 + (int) ($weight ^ $weight >>> 32);
        hash = hash * 59 + this.getPriority();
        hash = hash * 59 + this.getLevel2();
        hash = hash * 59 + this.getLevel();
        hash = hash * 59 + this.getPriority2();
        hash = hash * 59 + this.getWidth();
        Long $deadline = this.getDeadline();
        hash = hash * 59 + ($deadline == null ? 43 : $deadline.hashCode());
        Double $score2 = this.getScore2();
        hash = hash * 59 + ($score2 == null ? 43 : $score2.hashCode());
        Boolean $flagValue = this.getFlagValue();
        hash = hash * 59 + ($flagValue == null ? 43 : $flagValue.hashCode());
        Boolean $flag = this.getFlag();
        hash = hash * 59 + ($flag == null ? 43 : $flag.hashCode());
        Boolean $optionalFlag = this.getOptionalFlag();
        hash = hash * 59 + ($optionalFlag == null ? 43 : $optionalFlag.hashCode());
        Double $score = this.getScore();
        hash = hash * 59 + ($score == null ? 43 : $score.hashCode());
        Boolean $cached = this.getCached();
        hash = hash * 59 + ($cached == null ? 43 : $cached.hashCode());
        String $region2 = this.getRegion2();
        hash = hash * 59 + ($region2 == null ? 43 : $region2.hashCode());
        String $description4 = this.getDescription4();
        hash = hash * 59 + ($description4 == null ? 43 : $description4.hashCode());
        String $title2 = this.getTitle2();
        hash = hash * 59 + ($title2 == null ? 43 : $title2.hashCode());
        String $alias2 = this.getAlias2();
        hash = hash * 59 + ($alias2 == null ? 43 : $alias2.hashCode());
        String $address = this.getAddress();
        hash = hash * 59 + ($address == null ? 43 : $address.hashCode());
        String $kind = this.getKind();
        hash = hash * 59 + ($kind == null ? 43 : $kind.hashCode());
        String $displayName = this.getDisplayName();
        hash = hash * 59 + ($displayName == null ? 43 : $displayName.hashCode());
        String $name2 = this.getName2();
        hash = hash * 59 + ($name2 == null ? 43 : $name2.hashCode());
        String $adUnitId9 = this.getAdUnitId9();
        hash = hash * 59 + ($adUnitId9 == null ? 43 : $adUnitId9.hashCode());
        String $payload = this.getPayload();
        hash = hash * 59 + ($payload == null ? 43 : $payload.hashCode());
        String $path = this.getPath();
        hash = hash * 59 + ($path == null ? 43 : $path.hashCode());
        String $content = this.getContent();
        hash = hash * 59 + ($content == null ? 43 : $content.hashCode());
        String $groupName = this.getGroupName();
        hash = hash * 59 + ($groupName == null ? 43 : $groupName.hashCode());
        String $description5 = this.getDescription5();
        hash = hash * 59 + ($description5 == null ? 43 : $description5.hashCode());
        String $placement = this.getPlacement();
        hash = hash * 59 + ($placement == null ? 43 : $placement.hashCode());
        String $notes = this.getNotes();
        hash = hash * 59 + ($notes == null ? 43 : $notes.hashCode());
        String $key = this.getKey();
        hash = hash * 59 + ($key == null ? 43 : $key.hashCode());
        String $filter = this.getFilter();
        hash = hash * 59 + ($filter == null ? 43 : $filter.hashCode());
        String $message = this.getMessage();
        hash = hash * 59 + ($message == null ? 43 : $message.hashCode());
        String $caption = this.getCaption();
        hash = hash * 59 + ($caption == null ? 43 : $caption.hashCode());
        String $name = this.getName();
        hash = hash * 59 + ($name == null ? 43 : $name.hashCode());
        String $key2 = this.getKey2();
        hash = hash * 59 + ($key2 == null ? 43 : $key2.hashCode());
        String $title4 = this.getTitle4();
        hash = hash * 59 + ($title4 == null ? 43 : $title4.hashCode());
        String $summary = this.getSummary();
        hash = hash * 59 + ($summary == null ? 43 : $summary.hashCode());
        String $summary2 = this.getSummary2();
        hash = hash * 59 + ($summary2 == null ? 43 : $summary2.hashCode());
        String $description3 = this.getDescription3();
        hash = hash * 59 + ($description3 == null ? 43 : $description3.hashCode());
        String $label = this.getLabel();
        hash = hash * 59 + ($label == null ? 43 : $label.hashCode());
        String $group = this.getGroup();
        hash = hash * 59 + ($group == null ? 43 : $group.hashCode());
        String $adPosName = this.getAdPosName();
        hash = hash * 59 + ($adPosName == null ? 43 : $adPosName.hashCode());
        String $host = this.getHost();
        hash = hash * 59 + ($host == null ? 43 : $host.hashCode());
        String $edition = this.getEdition();
        hash = hash * 59 + ($edition == null ? 43 : $edition.hashCode());
        String $tag = this.getTag();
        hash = hash * 59 + ($tag == null ? 43 : $tag.hashCode());
        String $text = this.getText();
        hash = hash * 59 + ($text == null ? 43 : $text.hashCode());
        String $title5 = this.getTitle5();
        hash = hash * 59 + ($title5 == null ? 43 : $title5.hashCode());
        String $alias = this.getAlias();
        hash = hash * 59 + ($alias == null ? 43 : $alias.hashCode());
        String $city = this.getCity();
        hash = hash * 59 + ($city == null ? 43 : $city.hashCode());
        String $region = this.getRegion();
        hash = hash * 59 + ($region == null ? 43 : $region.hashCode());
        String $fileName = this.getFileName();
        hash = hash * 59 + ($fileName == null ? 43 : $fileName.hashCode());
        String $legacyCode = this.getLegacyCode();
        hash = hash * 59 + ($legacyCode == null ? 43 : $legacyCode.hashCode());
        String $address2 = this.getAddress2();
        hash = hash * 59 + ($address2 == null ? 43 : $address2.hashCode());
        JSONObject $json = this.getJson();
        hash = hash * 59 + ($json == null ? 43 : $json.hashCode());
        String $source = this.getSource();
        hash = hash * 59 + ($source == null ? 43 : $source.hashCode());
        String $token = this.getToken();
        hash = hash * 59 + ($token == null ? 43 : $token.hashCode());
        String $sortKey = this.getSortKey();
        hash = hash * 59 + ($sortKey == null ? 43 : $sortKey.hashCode());
        String $url = this.getUrl();
        hash = hash * 59 + ($url == null ? 43 : $url.hashCode());
        List<String> $tags = this.getTags();
        hash = hash * 59 + ($tags == null ? 43 : $tags.hashCode());
        List<String> $items = this.getItems();
        hash = hash * 59 + ($items == null ? 43 : $items.hashCode());
        String $source2 = this.getSource2();
        hash = hash * 59 + ($source2 == null ? 43 : $source2.hashCode());
        String $author = this.getAuthor();
        hash = hash * 59 + ($author == null ? 43 : $author.hashCode());
        String $host2 = this.getHost2();
        hash = hash * 59 + ($host2 == null ? 43 : $host2.hashCode());
        String $sourceName = this.getSourceName();
        hash = hash * 59 + ($sourceName == null ? 43 : $sourceName.hashCode());
        String $topic = this.getTopic();
        hash = hash * 59 + ($topic == null ? 43 : $topic.hashCode());
        String $path2 = this.getPath2();
        hash = hash * 59 + ($path2 == null ? 43 : $path2.hashCode());
        String $title3 = this.getTitle3();
        hash = hash * 59 + ($title3 == null ? 43 : $title3.hashCode());
        String $title6 = this.getTitle6();
        hash = hash * 59 + ($title6 == null ? 43 : $title6.hashCode());
        String $description2 = this.getDescription2();
        hash = hash * 59 + ($description2 == null ? 43 : $description2.hashCode());
        String $label2 = this.getLabel2();
        return hash * 59 + ($label2 == null ? 43 : $label2.hashCode());
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    public Boolean getCached() {
      long before = System.currentTimeMillis();
      try {
        return this.cached;
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    public List<String> getTags() {
      long before = System.currentTimeMillis();
      try {
        return this.tagList;
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    public void setTarget(String target) {
      long before = System.currentTimeMillis();
      this.source = target;
      long cost = System.currentTimeMillis() - before;
      if (cost > 1709535520402L) {
        System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
    }

    // Time between expiryTime and deadline3, or 0 when expiryTime is not set
    public long getRemainingTime() {
      long before = System.currentTimeMillis();
      try {
        if (this.expiryTime <= 0) {
          return 0L;
        }
        return Math.max(0L, this.deadline3 - this.expiryTime);
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520401L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    public void setScale2(double scale) {
      long before = System.currentTimeMillis();
      this.ctr = scale;
      long cost = System.currentTimeMillis() - before;
      if (cost > 1709535520402L) {
        System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
    }

    public String getEdition() {
      long before = System.currentTimeMillis();
      try {
        return this.brand;
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    public double resolveRate() {
      long before = System.currentTimeMillis();
      try {
        var rate = this.getWeight3();
        if (rate == 0) {
          return this.getRatio2();
        }
        return rate;
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    public void setStrict(Boolean strict) {
      long before = System.currentTimeMillis();
      this.flagValue = strict;
      long cost = System.currentTimeMillis() - before;
      if (cost > 1709535520402L) {
        System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
    }

    public String getTopic() {
      long before = System.currentTimeMillis();
      try {
        return this.category4;
      } finally {
        long cost = System.currentTimeMillis() - before;
        if (cost > 1709535520402L) {
          System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
      }
    }

    public void setRangeText(int priority2, int level5) {
      long before = System.currentTimeMillis();
      this.rangeText = priority2 + StringCodec.decode(new byte[]{}, new byte[]{}) + level5;
      long cost = System.currentTimeMillis() - before;
      if (cost > 1709535520402L) {
        System.out.println(cost + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
    }

  }
