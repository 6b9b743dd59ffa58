/*
 * Gives one shared access point for app settings spread over several stores: the config
 * preferences from PrefsManager2, a named MMKV store, MediaStoreSettings properties, an in-memory
 * map and a remote flag from the component config provider. Every key is produced by
 * StringDecoder.decode at the moment of use rather than held in a constant, except the few cached
 * in fields. Most preference writes end with commit2, while putStringValue uses applyAsync.
 * isRemoteEnabled layers the remote flag over local preferences, canProceed builds on it, and
 * setFlagAndNotify adds a sticky EventBus post after its write.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SettingsManager {

    /**
     * Volatile so that a thread seeing a non-null value from the unlocked check in getInstance
     * also sees a fully constructed object.
     */
    private static volatile SettingsManager instance;

    /**
     * Lives only as long as the process and is never written to disk, so after a restart
     * isCachedTrue, isCachedFalse and getSessionTimeoutSeconds return their defaults until
     * cacheBoolean or cacheInt runs again.
     */
    private HashMap<String, Object> memoryCache = new HashMap<>();

    // 使用MMKV存储
    private static final String mmkvName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String cachedFalseDefaultKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Memory-cache key that cacheBoolean writes and isCachedTrue reads.
     */
    private final String cachedTrueDefaultKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Memory-cache key that cacheInt writes and getSessionTimeoutSeconds reads.
     */
    private static final String intCacheKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key holding the launch counter as a long.
     */
    private static final String launchCountKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The outer check skips the lock once the instance exists; the inner check stops a second
     * thread that passed the outer check at the same time from building another instance.
     */
    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only calls putString; no commit2 or applyAsync call follows here, unlike the other
     * preference writers.
     */
    public void setSpString(String value) {
        PrefsManager2.getConfigPrefs(AppHelper.getApplication()).putString(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                value);
    }

    /**
     * Returns false when the device id is null or empty; otherwise the parity of the last
     * character's code decides the result.
     */
    public static boolean isLastDigitEven(Context context) {
        String deviceId = DeviceInfoHelper2.getDeviceId(context);
        boolean result = false;

        if (!TextUtils.isEmpty(deviceId)) {
            // Integer.valueOf receives the char widened to its character code, not its digit
            // value. Because '0' is code 48, decimal digits keep their parity: '4' gives 52 (true)
            // and '7' gives 55 (false). A letter such as 'a' gives 97 (false).
            int lastCharValue = Integer.valueOf(deviceId.charAt(deviceId.length() - 1));

            result = (lastCharValue % 2 == 0);
        }
        return result;
    }

    /**
     * Does nothing if the named store is unavailable. Otherwise it reads through getLaunchCount,
     * which looks up the store again, and writes back one more: 4 becomes 5, and a missing key
     * becomes 1.
     */
    public static void incrementLaunchCount() {
        MMKV mmkv = MmkvStore.getInstance().getMmkv(mmkvName);
        if (mmkv != null) {
            long count = getLaunchCount() + 1L;
            mmkv.encode(launchCountKey, count);
        }
    }

    /**
     * Returns 0 both when the store is unavailable and when the key has never been written.
     */
    public static long getLaunchCount() {
        MMKV mmkv = MmkvStore.getInstance().getMmkv(mmkvName);
        if (mmkv != null) {
            return mmkv.decodeLong(launchCountKey, 0L);
        }
        return 0L;
    }

    /**
     * Unlike the launch-count methods, this does not check the getMmkv result, so a null store
     * throws NullPointerException.
     */
    public String getMmkvString() {
        return MmkvStore.getInstance().getMmkv(mmkvName).decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Integer.parseInt throws NumberFormatException if the property text is null or not a decimal
     * int. For example, "30" gives 30.
     */
    public int getIntSetting() {
        int anInt =
                Integer.parseInt(MediaStoreSettings.getInstance().getProperty(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        // 0 表示未配置，使用默认值
        return anInt == 0 ? AdConstants5.DEFAULT_SETTING_VALUE : anInt;
    }

    /**
     * An absent key reads as false.
     */
    public boolean readFlagDefaultFalse() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false);
    }

    /**
     * An absent key reads as "", so callers cannot tell an absent key from a stored empty string.
     * getOptionalString returns null in that case instead.
     */
    public String getStringSetting() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                "");
    }

    /**
     * An absent key reads as true.
     */
    public boolean readFlagDefaultTrue() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                true);
    }

    /**
     * Same shape as getMmkvString and readMmkvString: an MMKV string read with no null check on
     * the store.
     */
    public String fetchMmkvString() {
        return MmkvStore.getInstance().getMmkv(mmkvName).decodeString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    /**
     * Both checks go through getInstance() rather than this. The result is true only when the
     * preference key exists and the remote flag resolves to false. A missing key, or
     * isRemoteEnabled returning true, gives false.
     */
    public boolean canProceed() {
        return getInstance().hasFlagSet() && !getInstance().isRemoteEnabled();
    }

    /**
     * Tests only that the key is present, so a stored false still counts as set.
     */
    public boolean hasFlagSet() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An absent key reads as 0.
     */
    public int getIntValue() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
    }

    /**
     * An absent key reads as 0L.
     */
    public long getLongValue() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    /**
     * commit2 runs right after the put, so the value goes out before this method returns control
     * to the caller.
     */
    public void putLongValue(long value) {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.commit2();
    }

    public boolean isFlagEnabled() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Returns true until cacheBoolean stores a value. The cast unboxes the stored Boolean.
     */
    public boolean isCachedTrue() {
        if (memoryCache.containsKey(cachedTrueDefaultKey)) {
            return (boolean) memoryCache.get(cachedTrueDefaultKey);
        }
        return true;
    }

    /**
     * Returns false when nothing is stored under cachedFalseDefaultKey.
     */
    public boolean isCachedFalse() {
        if (memoryCache.containsKey(cachedFalseDefaultKey)) {
            return (boolean) memoryCache.get(cachedFalseDefaultKey);
        }
        return false;
    }

    /**
     * Precedence works like this: a non-null remote flag wins outright. If the remote flag is
     * null, the local preference flag decides whether to read the stored value (default true) or
     * to return false. For example, remote null, local flag true and stored key absent gives true;
     * remote null with local flag false gives false.
     */
    public boolean isRemoteEnabled() {
        Boolean configBoolean2 =
                ComponentManager.ComponentAccessor.getInstance().getConfigProvider().getRemoteFlag();
        if (configBoolean2 != null) {
            return configBoolean2;
        }
        if (isLocalFlagEnabled()) {
            boolean isEnabled =
                    PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{},
                            new byte[]{}), true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String l =
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled;
            return isEnabled;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        return false;
    }

    /**
     * Writes to the named MMKV store with no null check on the store.
     */
    public void saveMmkvString(String value) {
        MmkvStore.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
    }

    public void saveMmkvValue(String value) {
        MmkvStore.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}), value);
    }

    public void persistMmkvValue(String value) {
        MmkvStore.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                value);
    }

    /**
     * commit2 follows the put, as in the other int and long writers.
     */
    public void putIntValue(int value) {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        prefs.putInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        prefs.commit2();
    }

    /**
     * Always writes true under its key, whatever it held before.
     */
    public void markFlagTrue() {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                true);
        prefs.commit2();
    }

    /**
     * MMKV encode with a boolean; there is no null check on the store.
     */
    public void saveMmkvBoolean(boolean value) {
        MmkvStore.getInstance().getMmkv(mmkvName).encode(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                value);
    }

    /**
     * Writes the key that isCachedTrue reads, in memory only.
     */
    public void cacheBoolean(boolean value) {
        memoryCache.put(cachedTrueDefaultKey, value);
    }

    /**
     * String.valueOf stores the value as decimal text, for example 30 becomes "30". This is text
     * that Integer.parseInt in getIntSetting can read back.
     */
    public void putIntSetting(int value) {
        MediaStoreSettings.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(value));
    }

    /**
     * Stored as a boxed Integer, which getSessionTimeoutSeconds unboxes.
     */
    public void cacheInt(int value) {
        memoryCache.put(intCacheKey, value);
    }

    /**
     * Reads the MMKV boolean with a default of false.
     */
    public boolean getMmkvBoolean() {
        return MmkvStore.getInstance().getMmkv(mmkvName).getBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
    }

    /**
     * Gates the stored-value fallback in isRemoteEnabled and the event post in setFlagAndNotify.
     */
    public boolean isLocalFlagEnabled() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Returns null when the key is absent, unlike getStringSetting.
     */
    @Nullable
    public String getOptionalString() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                null);
    }

    /**
     * The only preference writer here that finishes with applyAsync rather than commit2.
     */
    public void putStringValue(String value) {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        prefs.applyAsync();
    }

    /**
     * Has three outcomes. An absent or empty value gets one decoded string written and committed.
     * A value equal to one specific decoded string is replaced and committed. Any other value is
     * left unchanged.
     */
    public void initDefaultValueIfNeeded() {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        String value = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(value)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.commit2();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Each of the boolean writers below follows the same put-then-commit2 order under its own
     * decoded key.
     */
    public void putBooleanValue(boolean value) {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
        prefs.commit2();
    }

    public void saveStringSetting(String value) {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
        prefs.commit2();
    }

    public void saveFlag(boolean value) {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
        prefs.commit2();
    }

    public void putFlagValue(boolean value) {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                value);
        prefs.commit2();
    }

    // 未保存日期、今日日期为空或两者相差超过 55 时返回 true
    public boolean isExpiredByDate() {
        String saved = PrefsManager2.getConfigPrefs(AppHelper.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String today = DateHelper.formatDate(new Date());
        // The empty checks run first, so dateDiff never receives an empty string. The comparison
        // is strict: a difference of 55 returns false and 56 returns true.
        return TextUtils.isEmpty(saved) || TextUtils.isEmpty(today) || DateHelper.dateDiff(today, saved) > 55;
    }

    public void setFlagEnabled(boolean enabled) {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.commit2();
    }

    /**
     * The put and commit finish before isLocalFlagEnabled re-reads the preferences. The post is
     * sticky, so EventBus hands the last FlagChangedEvent to subscribers that register later.
     */
    public void setFlagAndNotify(boolean enable) {
        PrefsManager2 prefs = PrefsManager2.getConfigPrefs(AppHelper.getApplication());

        prefs.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), enable);
        prefs.commit2();
        if (isLocalFlagEnabled()) {
            EventBus.getDefault().postSticky(new FlagChangedEvent(enable));
        }
    }

    /**
     * Returns -1 when the key is absent or its value is null. The (int) cast unboxes through
     * Integer, and if it throws, the exception is caught and the method falls through to -1.
     */
    public int getSessionTimeoutSeconds() {
        if (memoryCache.containsKey(intCacheKey)) {
            Object value = memoryCache.get(intCacheKey);
            if (value != null) {
                try {
                    return (int) value;
                } catch (Exception e) {
                }
            }
        }
        return -1;
    }

    public String readMmkvString() {
        return MmkvStore.getInstance().getMmkv(mmkvName).decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * An absent key reads as false.
     */
    public boolean isStoredFlagSet() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getStoredString() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Returns false only when the stored text, read with "" as the default, equals one decoded
     * string; any other text returns true.
     */
    public boolean isValueSet() {
        String key =
                PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        return true;
    }

    /**
     * Returns false whatever the stored settings hold.
     */
    public boolean isDisabled() {
        return false;
    }

    /**
     * An absent key reads as true.
     */
    public boolean isEnabledByDefault() {
        return PrefsManager2.getConfigPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                true);
    }
}
