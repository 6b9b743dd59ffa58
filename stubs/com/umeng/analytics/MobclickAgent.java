// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:asms/analytics), which is not on a public registry:
// the page-collection mode is kept; nothing is collected.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
