/*
 * Persists a few values in one MMKV instance whose id and keys are fixed when the class loads.
 * saveStringWithTime writes a string together with the current time, so getStringValue and
 * getTimestamp read back that pair. The long value and the secondary string are stored
 * independently of it. Every accessor goes through getStore, which looks the instance up in
 * MmkvStore2 on each call.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 简单的键值对存储
 */
public class KvStorage {

    /**
     * Decoded once during class initialization. Changing any of these keys leaves data saved under
     * the old keys unreadable through this class.
     */
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String longKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The timestamp is taken after the string is encoded and is in milliseconds since the epoch.
     */
    public static void saveStringWithTime(String value) {long startTime=System.currentTimeMillis();
        getStore().encode(stringKey, value);
        getStore().encode(timeKey, System.currentTimeMillis());
        long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520462L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Returns an empty string rather than null when nothing has been saved.
     */
    public static String getStringValue() {long startTime=System.currentTimeMillis();
        String stringValue = getStore().getString(stringKey, "");long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520462L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return stringValue;
    }

    /**
     * Defaults to 0 when unset, so a stored 0 cannot be told apart from no value.
     */
    public static long getLongValue(){long startTime=System.currentTimeMillis();
        long longValue = getStore().getLong(longKey, 0);long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520462L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return longValue;
    }
    public static void setLongValue(long long1) {long startTime=System.currentTimeMillis();
        getStore().encode(longKey, long1);long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520462L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Independent of the string and time pair; also returns an empty string when absent.
     */
    public static String getSecondaryString(){long startTime=System.currentTimeMillis();
        String stringValue = getStore().getString(secondaryKey, "");long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520462L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return stringValue;
    }

    public static void setSecondaryString(String value) {long startTime=System.currentTimeMillis();
        getStore().encode(secondaryKey, value);long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520462L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * Holds the time of the last saveStringWithTime in milliseconds. A result of 0 means no save
     * has happened yet.
     */
    public static long getTimestamp() {long startTime=System.currentTimeMillis();
        long value = getStore().getLong(timeKey, 0);long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520462L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return value;
    }

    /**
     * Not cached in a field, so every getter and setter repeats this lookup through MmkvStore2.
     */
    public static MMKV getStore() {long startTime=System.currentTimeMillis();MMKV mmkv=MmkvStore2.getMmkv(mmkvId);long elapsed=System.currentTimeMillis()-startTime;if (elapsed>1709535520462L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}return mmkv;
    }
}
