// Stand-in for MobadsPermissionSettings of the Baidu mobads SDK: the permission switches this app sets.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    private static volatile boolean readDeviceID;
    private static volatile boolean storage;
    private static volatile boolean location;
    private static volatile boolean appList;

    /**
     * These switches are only stored here; the real SDK obeys them when collecting device data.
     */
    public static void setPermissionReadDeviceID(boolean value) {
        readDeviceID = value;
    }

    public static void setPermissionStorage(boolean value) {
        storage = value;
    }

    public static void setPermissionLocation(boolean value) {
        location = value;
    }

    public static void setPermissionAppList(boolean value) {
        appList = value;
    }

    public static boolean getPermissionReadDeviceID() {
        return readDeviceID;
    }
}
