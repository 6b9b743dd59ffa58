// Stand-in for the Umeng crash SDK (com.umeng.umsdk:apm), which is not on a public registry: the callback that
// adds the app's text to a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
