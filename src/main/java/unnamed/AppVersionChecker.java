/*
 * Accepts a download request only if its version code is above the installed app's code and it is
 * either forced or not stored as ignored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 当前APP版本是否低于服务器版本
 */
public class AppVersionChecker extends BidFilter {

    public int getVersionCode(Context ctx) throws PackageManager.NameNotFoundException {
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
        int versionCode = info.versionCode;
        return versionCode;
    }

    @Override
    public boolean accept(DownloadRequest request) throws Exception {
        int curVersionCode = getVersionCode(AppActivityManager.getInstance().getContext());
        // Ignored versions are matched as strings: request 12 over installed 10, not forced, with
        // "12" stored, is rejected.
        return request.getVersionCode() > curVersionCode 
        && (request.isForceUpdate() || (!UpdateIgnoreStore.getIgnoredVersions().contains(String.valueOf(request.getVersionCode()))));
    }
}
