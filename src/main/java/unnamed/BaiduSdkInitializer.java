/*
 * initAd and startAd each pass the context to a different StatsReporter3 device-info report.
 * launchActivity builds and starts an activity intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class BaiduSdkInitializer extends ApplicationHolderBase implements AliasSourceFour {

    @Override
    public void initAd(final Context context) {
        StatsReporter3.reportDeviceInfoAlternate(context);
    }

    @Override
    public void startAd(final Context context) {
        StatsReporter3.reportDeviceInfoFallback(context);
    }

    private void launchActivity(final Context context, final Class<?> activityClacc, final Intent eitextia) {
        // A caller-supplied intent is reused and modified in place.
        Intent intent = eitextia == null ? new Intent() : eitextia;
        intent.setClass(context, activityClacc);
        // setFlags replaces any flags already on a supplied intent; the new-task flag allows
        // starting from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageUtils.startIntentSafely(context, intent);
    }
}
