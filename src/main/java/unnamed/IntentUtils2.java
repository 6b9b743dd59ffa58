/*
 * Helpers that build Android intents from decoded action and URI strings and start them, turning
 * any launch exception into a false result instead of letting it propagate. openUrl,
 * openWithPrefix and openStoreFallback all end in startActivitySafe, and openStoreFallback falls
 * back to openWithPrefix when its first intent cannot be started.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2
{
    public IntentUtils2()
    {
    }

    /**
     * Catches every Exception from the launch, prints its stack trace and returns false, so
     * callers only ever see a boolean.
     */
    public static boolean startActivityForResultSafe(Activity activity, Intent intent, int requestCode)
    {
        try
        {
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Anything thrown inside the try, whether from URL encoding with the decoded charset name or
     * from a template that does not match the arguments, is swallowed.
     */
    public static void formatUrlTemplate(String encodedArg, String packageName, boolean isDiscounted, boolean hasShortUrl, boolean autoSize, boolean hasClickParam, boolean fillTopic)
    {
        String template = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        // the formatted result is not used
        try {
            String.format(
                    template,
                    URLEncoder.encode(encodedArg, StringDecoder.decode(new byte[]{}, new byte[]{})),
                    packageName,
                    isDiscounted,
                    hasShortUrl,
                    autoSize,
                    hasClickParam,
                    fillTopic
            );
        } catch (Exception ignored) {}
    }

    public static boolean startActivitySafe(Context context, Intent intent)
    {
        try{
            context.startActivity(intent);
            return true;
        }catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false without launching when context is null or url is null or empty; otherwise the
     * decoded action and parsed URI go to startActivitySafe.
     */
    public static boolean openUrl(Context context, String url)
    {
        if(context != null && !TextUtils.isEmpty(url))
        {
            Uri uri = Uri.parse(url);
            if(uri != null)
            {
                String action = StringDecoder.decode(new byte[]{}, new byte[]{});
                Intent intent = new Intent(action, uri);
                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an
                // activity is started from a context that is not an Activity.
                intent.setFlags(0x10000000);
                return startActivitySafe(context, intent);
            }
        }
        return false;
    }

    // decodes a string and discards it
    public static void warmUp(){
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    // decodes a string and discards it
    public static void warmUpDecoder() {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * If the package has no launch intent, getLaunchIntentForPackage returns null and
     * startActivity throws, which lands in the catch and yields false.
     */
    public static boolean launchPackage(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openWithPrefix(Context context, String data) {
        if (context == null || TextUtils.isEmpty(data)) {return false;}
        // The decoded prefix is joined to data as-is, with no encoding, so data must already be in
        // the form the resulting URI needs.
        String uriStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + data;
        Uri uri = Uri.parse(uriStr);
        String action = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(action, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafe(context, intent);
    }

    public static void openStoreFallback(Context context) {
        String data = StringDecoder.decode(new byte[]{}, new byte[]{});
        String action = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(action, Uri.parse(data));
        // The retry through openWithPrefix happens only when the first intent fails to start, and
        // its result is discarded.
        if (!startActivitySafe(context, intent)) {
            openWithPrefix(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
