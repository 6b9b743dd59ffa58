/*
 * Holds a wide record of values as private fields on top of AdInfoStore, along with a set of int
 * codes and three string keys that are computed once when the class loads. Its one shown behavior
 * is toString, which reads many values through getters on this object, puts a label from
 * StringDecoder.decode before each one, and returns the joined text. The same call measures how
 * long it took to build the text, using wall-clock time, and prints that figure to standard output
 * when it passes a fixed limit. A few fields start at -1 or -1.0, and one copies
 * AdConfigManager2.isAdEnabled() when the object is constructed. The rest start at Java defaults.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Inherits from AdInfoStore, so toString can mix getters for the fields declared here with getters
 * this file does not declare, such as getKind, getPlacement and getKey, all called on the same
 * instance.
 */
public class TimedRecord extends AdInfoStore {
   /**
    * Several of these int codes share a value: CODE_M and CODE_E are both 4, and all four CHANNEL
    * constants are 2. A comparison against one of them therefore also matches the others with the
    * same value, so callers cannot tell those codes apart by value alone.
    */
   public static final int CODE_M = 4;
   public static final int CODE_E = 4;
   public static final int CODE_H = 3;
   public static final int CHANNEL_ONE = 2;
   public static final int CODE_A = 0;
   public static final int CHANNEL_TWO = 2;
   public static final int CODE_G = 1;
   public static final int CHANNEL_THREE = 2;
   public static final int LEVEL_FOUR = 4;
   public static final int CODE_O = 1;
   public static final int CODE_P = 0;
   public static final int CODE_R = 1;
   public static final int LEVEL_THREE = 3;
   /**
    * Equal to -1, the same value that sortOrder starts with and that deadline starts with as a
    * long. A check against NO_VALUE is therefore true for those fields until they are assigned.
    */
   public static final int NO_VALUE = -1;
   public static final int CHANNEL_FOUR = 2;
   /**
    * Computed once during static initialization by StringDecoder.decode, and shared by every
    * instance afterward. If decode throws here, class initialization fails, and the class cannot
    * be used for the rest of that run.
    */
   public static final String KEY_TWO =
      StringDecoder.decode(
         new byte[]{}, new byte[]{});
   public static final String KEY_THREE =
      StringDecoder.decode(
         new byte[]{}, new byte[]{});
   public static final String KEY_FOUR =
      StringDecoder.decode(
         new byte[]{}, new byte[]{});
   private int enabledValue;
   private String legacyCode;
   private long adPosName;
   private Boolean ratio;
   private String source;
   private String sourceName;
   private String rank;
   /**
    * A list of strings, unlike most fields, which hold a single value. When a list value reaches
    * toString through a getter, StringBuilder.append(Object) writes whatever the list's own
    * toString returns, or the text null if the value is null.
    */
   private List<String> retryCount;
   private int groupName;
   private String adUnitId9;
   private boolean createdAt;
   private int count;
   @Deprecated
   private String duration;
   private int priority;
   private String description5;
   private boolean path;
   private String title2;
   private String score;
   private int lastUpdate;
   private long json;
   private String amount;
   private String index;
   /**
    * Items, ratio, count2, payload and pageSize are boxed types, so they can hold null, and a null
    * one reaches the builder as the text null. The primitive fields can never be null and start at
    * 0, 0.0 or false.
    */
   private Double items;
   private boolean enabled;
   private Boolean count2;
   private String message;
   private int source2;
   private int size;
   private String content;
   private double shouldRefresh;
   private String label;
   private String tags;
   private String topic;
   private Boolean payload;
   /**
    * An org.json JSONObject. When one is passed to StringBuilder.append, its toString output,
    * which is JSON text, goes into the string.
    */
   private JSONObject offset;
   private String description2;
   private String startTime;
   private String level;
   private String weight;
   private String active;
   private String notes;
   private String ready;
   private long limit;
   private int width;
   private String description3;
   private String url;
   private String author;
   private int title3;
   private long group;
   private String altitude;
   private String path2;
   private String host;
   private int summary;
   private String priority2;
   private String weight2;
   private boolean timestamp;
   private int description4;
   private String caption;
   private String retryCount2;
   private Long pageSize;
   private String flagValue;
   private int level2;
   private String activeFlag;
   private long label2;
   private String mode;
   private String tag;
   private String alias2;
   private long limit2;
   private String ready3;
   private String startUptime;
   private String host2;
   private String retryCount3;
   private boolean ready4;
   private List<String> offset2;
   private long token;
   private String needRefresh;
   private String level3;
   private String address2;
   private String region2;
   private int ratio3;
   private double limit3;
   private String summary2;
   /**
    * Starts at -1 instead of Java's default of 0L. Until it is assigned, code that tests for a
    * positive deadline sees a negative one.
    */
   private long deadline = -1L;
   /**
    * These four doubles start at -1.0 instead of 0.0. When appended, a double prints in its
    * decimal form, so an unassigned value of -1.0 appears as -1.0 in the text.
    */
   private double cachedFlag = -1.0;
   private double optionalFlag = -1.0;
   private double filter = -1.0;
   private double fileName = -1.0;
   private int score2 = 0;
   /**
    * Starts at -1, which equals NO_VALUE, while score2 on the line above starts at 0.
    */
   private int sortOrder = -1;
   /**
    * Runs once for each new instance, after the AdInfoStore constructor returns, and stores the
    * answer AdConfigManager2 gives at that moment. A later change to that setting does not update
    * this field unless something assigns it again.
    */
   private boolean title6 = AdConfigManager2.isAdEnabled();

   /**
    * Replaces the inherited toString, so string concatenation, logging and debuggers all get this
    * multi-field text for any TimedRecord.
    */
   @Override
   public String toString() {
      // Wall-clock time in milliseconds, taken before any getter runs, so the time measured
      // includes every getter call and every decode call below. If the system clock moves backward
      // while the string is built, elapsed can come out negative, and then nothing is printed.
      long start = System.currentTimeMillis();
      // Each append adds a decoded label and then one value. StringBuilder.append picks its
      // overload from the static type: an int of 3 becomes "3", a long of -1 becomes "-1", a
      // boolean becomes "true" or "false", and an Object uses String.valueOf, so null becomes
      // "null". Every label is decoded again on every call, so the cost of this method grows with
      // the number of appended pairs. Reordering the appends changes the output for anything that
      // parses or compares it.
      String result =
         new StringBuilder()
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRegion2())
            .append(
               StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}))
            .append(this.getDescription4())
            .append(
               StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}))
            .append(this.getTitle2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAlias2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAddress())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getKind())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLimit3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isShouldRefresh())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getName2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAdUnitId9())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLastUpdate())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPageSize())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getMode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPayload())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLevel3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPath())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getContent())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getGroupName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getDescription5())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRank())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPlacement())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getNotes())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getKey())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getFilter())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCount2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getWeight3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRatio2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getMessage())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCaption())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getKey2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTitle4())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getOffset())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getStartTime())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCreatedAt())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getDuration())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTimestamp())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getStartUptime())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getDeadline())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSummary())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSummary2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getWeight2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getDescription3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLabel())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getGroup())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAltitude())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAdPosName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getScore2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getHost())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getEdition())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getIndex2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRetryCount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getOffset2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getText())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTitle5())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAlias())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCity())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRegion())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getScore3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRatio())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRetryCount3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLimit2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getFileName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isEnabled())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getEnabled())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLegacyCode())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAddress2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isReady4())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getIndex())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getJson())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSource())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAmount())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getToken())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSortOrder())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSize())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getUrl())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTags())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getItems())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isActive())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSource2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getFlagValue())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isNeedRefresh())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getOptionalFlag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLimit())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getActive())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isReady())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getAuthor())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getHost2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getSourceName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.isReady3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRetryCount2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTopic())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPath2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getRatio3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getWeight())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPriority())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLevel2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTitle3())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getTitle6())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getDescription2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLevel())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getPriority2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getScore())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getWidth())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getCachedFlag())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .append(this.getLabel2())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .toString();
      // Prints the build time when it exceeds the threshold
      long elapsed = System.currentTimeMillis() - start;
      // Compares the elapsed milliseconds against a fixed long constant. Printing happens only
      // when elapsed is strictly greater than that constant, so an elapsed time equal to it prints
      // nothing.
      if (elapsed > 1709535520402L) {
         // Writes the elapsed count followed by a decoded suffix to System.out, not to a logger.
         // Because it is a side effect inside toString, it can appear in output wherever this
         // object is turned into a string.
         System.out
            .println(
               elapsed
                  + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
      }

      // Returns the same built string whether or not the timing branch printed, so the timing
      // check never affects what callers receive.
      return result;
   }
}
