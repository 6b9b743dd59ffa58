/*
 * Decides whether an ad placement may be shown, using rules that arrive as a JSON array and are
 * persisted in MMKV. updateRules parses the JSON into memory at once and writes the raw text to
 * disk on a background executor. getRules loads the rules lazily from disk while the in-memory map
 * is still null. canShow then checks the rule for a placement against days since install and the
 * app launch count. Callers reach the single instance through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyManager {
    private static final String ENCODED_PREFIX;
    private static final String CACHE_KEY;
    private static final String TAG;

    // 静态初始化块，解码字符串
    static {
        ENCODED_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        // These values are derived once, when the class is loaded; TAG ends with the simple class
        // name.
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdFrequencyManager.class.getSimpleName();
    }

    /**
     * A null map means the rules are not loaded yet, so getRules keeps retrying the disk read
     * until a parse succeeds.
     */
    private Map<String, PlacementRule> placementRules = null;
    /**
     * Backing store for the raw rule JSON, fetched from MmkvStore when the singleton is
     * constructed.
     */
    private final MMKV storage = MmkvStore.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * 解析广告频次配置
     */
    private void parseRules(String json) {
        // 设备ID为空时不进行解析
        if (TextUtils.isEmpty(DeviceUtils.getDeviceId(AppHelper.getApplication()))) {
            // This early return leaves placementRules unchanged; if it is still null, canShow
            // returns false and the next call reads the disk again.
            return;
        }
        if (json != null) {
            try {
                List<PlacementRule> rulesList = JSON.parseArray(json, PlacementRule.class);
                if (rulesList != null) {
                    // The previous map is replaced only after the array parsed to a non-null list,
                    // so bad JSON keeps the old rules.
                    placementRules = new HashMap<>();
                    for (PlacementRule rule : rulesList) {
                        String[] userGroupArray = rule.getUserGroups();
                        // getUserGroups returns null when userGroup is absent; iterating null
                        // throws, the catch below swallows it, and the map keeps only the rules
                        // added before that point.
                        for (String group : userGroupArray) {
                            if (CodeUtil.containsCode(group)) {
                                // A rule is kept when any one of its groups passes containsCode. A
                                // later rule with the same adPlacement overwrites an earlier one.
                                placementRules.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // 解析出错时不处理
            }
        }
    }

    /**
     * 获取广告规则, 优先从内存读取，内存没有再从磁盘读取
     */
    private Map<String, PlacementRule> getRules() {
        if (placementRules == null) {
            // 从本地磁盘中读取数据
            String json = storage.decodeString(CACHE_KEY, "");
            // The default is an empty string when nothing is cached; a parse that yields no list
            // leaves the map null.
            parseRules(json);
        }
        return placementRules;
    }

    /**
     * 保存原始配置
     */
    private void saveRules(String json) {
        try {
            storage.encode(CACHE_KEY, json);
        } catch (Exception e) {
            // 保存出错时不处理
        }
    }

    /**
     * 更新广告配置
     */
    public void updateRules(String json) {
        // 空字符串不做解析和缓存
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Parsing runs on the caller's thread so that canShow sees the new rules immediately; only
        // the disk write is deferred.
        parseRules(json);
        // 放到后台线程缓存
        BackgroundExecutor.getInstance().execute(() -> {
            saveRules(json);
        });
    }

    private AdFrequencyManager() {
    }

    public static AdFrequencyManager getInstance() {
        return AdFrequencyManager.SingletonHolder.getInstance();
    }

    /**
     * 是否可以显示广告
     */
    public boolean canShow(String adPlacement) {
        String mockLog = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        // There are four early exits, each returning false: rules never loaded, an empty map, an
        // unconfigured placement, or a null rule value.
        Map<String, PlacementRule> rules = getRules();
        if (rules == null) {
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false; // 未找到广告频次数据，返回false
        }

        // 获取广告频次
        if (rules.isEmpty()) {
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false; // 未找到广告频次数据，返回false
        }

        if (!rules.containsKey(adPlacement)) {
            // 未配置当前广告位
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        PlacementRule adFrequency = rules.get(adPlacement);
        if (adFrequency != null) {
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // 获取该广告每天播放次数
        String dayAndTimesStr = adFrequency.dayAndTimes;
        try {
            // The first two parts are read as max days and plays; fewer parts, a null dayAndTimes
            // or non-numeric text throws, and the catch returns false.
            String[] dayAndTimesArray = dayAndTimesStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int maxDays = Integer.parseInt(dayAndTimesArray[0]);
            int playTimes = Integer.parseInt(dayAndTimesArray[1]);
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxDays;
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + playTimes;
            // 获取安装天数
            UserInfo userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
            // With no user info the install time is taken as now, so days is 0 and only maxDays of
            // 0 or less blocks the ad.
            long installTimeInMillis = (userInfo != null) ? userInfo.getCtime() : System.currentTimeMillis();
            long currentTimeInMillis = System.currentTimeMillis();
            long days = DateUtil.daysBetweenIgnoringTime(installTimeInMillis, currentTimeInMillis);
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days + StringDecoder.decode(new byte[]{}, new byte[]{});
            // With maxDays 3, installs 0–2 days old pass; at 3 days the ad is refused.
            if (days >= maxDays) {
                mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false; // 已超过天数限制
            }

            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
            // A plays value of -1 skips the launch-count check entirely.
            if (playTimes == -1) {
                // 每天无限制播放
                mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + playTimes;
                mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }

            long launchCount = SettingsManager.getLaunchCount();
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + launchCount + StringDecoder.decode(new byte[]{}, new byte[]{});

            // With playTimes 2, launch counts 1 and 2 show the ad and 3 refuses it; the comparison
            // uses the total launch count, not a per-day count.
            if (launchCount <= playTimes) {
                // 允许播放的范围内
                mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + playTimes;
                mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }

            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Exception e) {
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
            mockLog = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Reached when the launch count exceeds playTimes or parsing threw.
        return false; // 默认情况下不显示广告
    }

    /**
     * The JVM initialises this holder class on the first getInstance call, so INSTANCE is created
     * lazily and exactly once without explicit locking.
     */
    public static final class SingletonHolder {
        private static final AdFrequencyManager INSTANCE = new AdFrequencyManager();

        private SingletonHolder() {
        }

        public static AdFrequencyManager getInstance() {
            return INSTANCE;
        }
    }

    public static class PlacementRule {
        @JSONField(name = "adPlacement")
        public String adPlacement; // 广告位置
        @JSONField(name = "userGroup")
        public String userGroup; // 用户组
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes; // 天数和次数

        /**
         * 获取用户组
         */
        public String[] getUserGroups() {
            // The split separator is derived at run time; a null userGroup yields null rather than
            // an empty array.
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
