/*
 * Builds and posts system notifications in one of two forms: a standard layout with title, text
 * and large icon, or a custom RemoteViews layout with an optional left or right image that loads
 * asynchronously. showNotification picks a sound URI from a type string and swaps placeholder tags
 * in the title and content. It then either hands off to showCustomNotification or builds a
 * standard notification. Both paths share createBuilder for common settings and setupChannel for
 * channel registration on API 26+. The tagged notify, channel and cancel methods use the
 * NotificationManager that the private constructor stores in the singleton.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper3 {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built helper.
     */
    private static volatile NotificationHelper3 instance;
    /**
     * The constructor sets these to 1 (right), 2 (left) and 3 (none), the same codes that
     * showNotification and showCustomNotification compare as literals.
     */
    private final int modeLeft;
    private final int modeNone;
    private final int modeRight;
    private final NotificationManager notificationManager;
    /**
     * The two tag strings are placeholders that showNotification replaces in the title and
     * content; the two type strings choose a bundled sound in getSoundUri.
     */
    private final String nameTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String phoneTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String typeGold = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String typeIphone = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True when the platform's default notification text color is far from opaque black. A white
     * default (0xFFFFFFFF) lies about 441.7 away, so custom colors are applied; a dark grey
     * default (0xFF333333) lies about 88.3 away, so the layout keeps its own colors.
     */
    private boolean shouldUseCustomColors(Context context) {
        return !isColorSimilar(-16777216, getDefaultTextColor(context));
    }

    public static NotificationHelper3 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper3.class) {
                if (instance == null) {
                    instance = new NotificationHelper3(context);
                }
            }
        }
        return instance;
    }

    /**
     * Shared setup for both layouts: the small icon depends on DeviceUtils.isRootedOrEmulator(),
     * priority 2 is the maximum priority, and the timestamp is now. Tapping fires the pending
     * intent and dismisses the notification. The sound URI may be null.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri uri) {
        Notification.Builder when = new Notification.Builder(context).setSmallIcon(DeviceUtils.isRootedOrEmulator() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white).setSound(uri).setPriority(2).setWhen(System.currentTimeMillis());
        when.setShowWhen(true).setAutoCancel(true).setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= 21) {
            // Visibility 0 is the private lock-screen visibility; the setter exists only from API
            // 21.
            when.setVisibility(0);
        }
        return when;
    }

    /**
     * From API 26 on, registers a channel with importance 4 (high), using the pair's first string
     * as id and second as name, and binds the builder to it. Below 26 the builder's own sound and
     * priority apply. Re-creating an existing channel does not change its sound.
     */
    private void setupChannel(StringPair2 stringPair2, Uri uri, Notification.Builder builder, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(stringPair2.first, stringPair2.second, 4);
            setChannelSound(uri, notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(stringPair2.first);
        }
    }

    /**
     * Inflates the layout the platform would use for an empty notification. It returns the color
     * of the standard title view, or falls back to scanning the tree with findTextColor. From API
     * 24 the built notification no longer carries a contentView, so the view comes from
     * createContentView.
     */
    private int getDefaultTextColor(Context context) {
        RemoteViews remoteViews;
        Notification.Builder builder = new Notification.Builder(context);
        Notification build = builder.build();
        if (Build.VERSION.SDK_INT >= 24) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = build.contentView;
        }
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(remoteViews.getLayoutId(), (ViewGroup) null, false);
        return viewGroup.findViewById(android.R.id.title) != null ? ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor() : findTextColor(viewGroup);
    }

    /**
     * With z true the channel is silent: no sound, and lights and vibration are disabled. With z
     * false it gets the default notification sound and attributes, with lights and vibration
     * enabled. Both branches set an empty vibration pattern. z ^ true is simply !z.
     */
    private void applyChannelSound(boolean z, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (z) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[0]);
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[0]);
            }
            notificationChannel.enableLights(z ^ true);
            notificationChannel.enableVibration(z ^ true);
        }
    }

    /**
     * Forces both colors to full alpha so transparency is ignored. It then takes the Euclidean
     * distance of the red, green and blue channels; under 180 counts as similar. For example,
     * 0xFF000000 against 0xFF646464 gives sqrt(3·100²) ≈ 173.2, which is similar.
     */
    private boolean isColorSimilar(int i, int i2) {
        int i3 = i | 0xff000000;
        int i4 = i2 | 0xff000000;
        return Math.sqrt((double) (((Color.red(i3) - Color.red(i4)) * (Color.red(i3) - Color.red(i4))) + ((Color.green(i3) - Color.green(i4)) * (Color.green(i3) - Color.green(i4))) + ((Color.blue(i3) - Color.blue(i4)) * (Color.blue(i3) - Color.blue(i4))))) < 180.0d;
    }

    /**
     * Walks the view tree breadth first, using the list as a queue and taking the head each round.
     * It returns the color of the last TextView met whose color is not -1 (opaque white), or 0
     * when none qualifies.
     */
    private int findTextColor(ViewGroup viewGroup) {
        LinkedList linkedList = new LinkedList();
        int i = 0;
        linkedList.add(viewGroup);
        while (linkedList.size() > 0) {
            ViewGroup viewGroup2 = (ViewGroup) linkedList.getFirst();
            for (int i2 = 0; i2 < viewGroup2.getChildCount(); i2++) {
                if (viewGroup2.getChildAt(i2) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) viewGroup2.getChildAt(i2));
                } else if ((viewGroup2.getChildAt(i2) instanceof TextView) && ((TextView) viewGroup2.getChildAt(i2)).getCurrentTextColor() != -1) {
                    i = ((TextView) viewGroup2.getChildAt(i2)).getCurrentTextColor();
                }
            }
            linkedList.remove(viewGroup2);
        }
        return i;
    }

    /**
     * Does nothing for a null URI or before API 26. Content type 4 is sonification and usage 5 is
     * notification.
     */
    private void setChannelSound(Uri uri, NotificationChannel notificationChannel) {
        if (uri != null && Build.VERSION.SDK_INT >= 26) {
            notificationChannel.setSound(uri, new AudioAttributes.Builder().setContentType(4).setUsage(5).build());
        }
    }

    /**
     * Mode i2 decides the image slot: 1 shows the right image view, 2 the left one, and any other
     * value hides both. In that last case i3 stays 0, which later means no image is loaded.
     */
    private void showCustomNotification(Context context, StringPair2 stringPair2, int i, PendingIntent pendingIntent, String str, String str2, int i2, String str3, Uri uri) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(str));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(str2));
        int i3 = 0;
        if (i2 != 1) {
            if (i2 != 2) {
                remoteViews.setViewVisibility(R.id.iv_left, 8);
                remoteViews.setViewVisibility(R.id.iv_right, 8);
            } else {
                i3 = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, 0);
                remoteViews.setViewVisibility(R.id.iv_right, 8);
            }
        } else {
            i3 = R.id.iv_right;
            remoteViews.setViewVisibility(R.id.iv_left, 8);
            remoteViews.setViewVisibility(R.id.iv_right, 0);
        }
        // The default-color lookup inflates a platform layout, so it is wrapped in a try; on
        // failure the layout keeps its own text colors.
        try {
            if (shouldUseCustomColors(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder createBuilder = createBuilder(context, pendingIntent, uri);
        createBuilder.setContent(remoteViews);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(stringPair2, uri, createBuilder, notificationManager);
        Notification build = createBuilder.build();
        // 16 | 2 is auto-cancel plus ongoing event. This replaces any flags the builder set.
        build.flags = 16 | 2;
        // With no image slot or an empty URL, the notification is posted at once. Otherwise
        // posting is left to NotificationImageTask, which posts after the image loads or fails.
        // Nothing is posted when the manager is null.
        if (i3 == 0 || TextUtils.isEmpty(str3)) {
            if (notificationManager != null) {
                notificationManager.notify(i, build);
                PushAutoTrackHelper.onNotify(notificationManager, i, build);
                return;
            }
            return;
        }
        // The task runs through MainThreadExecutor and only starts the Glide load; the listener
        // then does the posting.
        MainThreadExecutor.execute(new NotificationImageTask(this, context, str3, notificationManager, i, build, remoteViews, i3));
    }

    /**
     * str must be non-null because hashCode is called on it. The hash comparison is a quick
     * pre-check before equals, so text that matches a hash but is not equal still yields no sound.
     * Unknown types return null, which leaves the builder and channel without a custom sound.
     * Known types build a URI from a prefix, the package name, a separator and the raw resource
     * id.
     */
    private Uri getSoundUri(Context context, String str) {
        char c;
        int hashCode = str.hashCode();
        if (hashCode == -1285336355) {
            if (str.equals(this.typeIphone)) {
                c = 0;
            } else {
                c = 65535;
            }
        } else if (hashCode == 255368344 && str.equals(this.typeGold)) {
            c = 1;
        } else {
            c = 65535;
        }
        if (c == 0) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (c != 1) {
            return null;
        } else {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
    }

    /**
     * The manager is fetched once here and used by every tagged notify, channel and cancel method.
     */
    private NotificationHelper3(Context context) {
        this.modeRight = 1;
        this.modeLeft = 2;
        this.modeNone = 3;
        this.notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * On API 26+ the channel is created or replaced before the builder is bound to it; z2 decides
     * whether the channel is silent. The tag may be null, as notifyDefault passes.
     */
    public void notifyWithTag(String str, int i, StringPair2 stringPair2, Notification.Builder builder, boolean z, boolean z2) {
        if (Build.VERSION.SDK_INT >= 26) {
            createOrUpdateChannel(stringPair2, z, z2);
            builder.setChannelId(stringPair2.first);
        }
        NotificationManager notificationManager = this.notificationManager;
        Notification build = builder.build();
        notificationManager.notify(str, i, build);
        PushAutoTrackHelper.onNotify(notificationManager, str, i, build);
    }

    public void createOrUpdateChannel(StringPair2 stringPair2, boolean z, boolean z2) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.notificationManager == null) {
                return;
            }
            String str = stringPair2.first;
            String str2 = stringPair2.second;
            // A channel that is new is simply created. One that already exists is deleted first
            // and then created again with the chosen sound settings.
            if (this.notificationManager.getNotificationChannel(str) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(str, str2, 4);
                applyChannelSound(z2, notificationChannel);
                this.notificationManager.createNotificationChannel(notificationChannel);
                return;
            }
            this.notificationManager.deleteNotificationChannel(str);
            NotificationChannel notificationChannel2 = new NotificationChannel(str, str2, 4);
            applyChannelSound(z2, notificationChannel2);
            this.notificationManager.createNotificationChannel(notificationChannel2);
        }
    }

    public void cancelWithTag(String str, int i) {
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(str, i);
        }
    }

    /**
     * Posts with a null tag, so only the id identifies the notification when cancelling.
     */
    public void notifyDefault(int i, StringPair2 stringPair2, Notification.Builder builder, boolean z, boolean z2) {
        notifyWithTag(null, i, stringPair2, builder, z, z2);
    }

    /**
     * z2 false gives the channel the default sound with lights and vibration on.
     */
    public void createChannel(StringPair2 stringPair2) {
        createOrUpdateChannel(stringPair2, true, false);
    }

    public void cancelAll() {
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * str and str2 are the fallback title and text. str3 and str4 are templated title and content,
     * used only when both are non-empty. i2 is the layout mode, str5 the image URL and str6 the
     * sound type.
     */
    public void showNotification(Context context, StringPair2 stringPair2, int i, PendingIntent pendingIntent, String str, String str2, String str3, String str4, int i2, String str5, String str6) {
        Uri soundUri = getSoundUri(context, str6);
        if (!TextUtils.isEmpty(str3) && !TextUtils.isEmpty(str4)) {
            // The name placeholder becomes SettingsManager's optional string when it is non-empty,
            // or else a fixed default. The phone placeholder always becomes a fixed string.
            String str9 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String optionalString = SettingsManager.getInstance().getOptionalString();
            if (!TextUtils.isEmpty(optionalString)) {
                str9 = optionalString;
            }
            String str10 = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (str3.contains(this.nameTag)) {
                str3 = str3.replace(this.nameTag, str9);
            }
            if (str3.contains(this.phoneTag)) {
                str3 = str3.replace(this.phoneTag, str10);
            }
            if (str4.contains(this.nameTag)) {
                str4 = str4.replace(this.nameTag, str9);
            }
            if (str4.contains(this.phoneTag)) {
                str4 = str4.replace(this.phoneTag, str10);
            }
            // The custom layout is used only when templated text is present and the mode is 1 or
            // 2. Otherwise the substituted text replaces str and str2 in the standard layout. For
            // example, an empty str3 with i2 = 1 still gives a standard notification showing str
            // and str2.
            if (i2 == 1 || i2 == 2) {
                showCustomNotification(context, stringPair2, i, pendingIntent, str3, str4, i2, str5, soundUri);
                return;
            }
            str = str3;
            str2 = str4;
        }
        Notification.Builder createBuilder = createBuilder(context, pendingIntent, soundUri);
        createBuilder.setContentTitle(Html.fromHtml(str));
        createBuilder.setContentText(Html.fromHtml(str2));
        // Mode 3 leaves out the large app icon; every other mode shows it.
        if (i2 != 3) {
            createBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        setupChannel(stringPair2, soundUri, createBuilder, notificationManager);
        Notification build = createBuilder.build();
        // Device type 5 also gets the ongoing flag, so it cannot be swiped away; other devices get
        // only auto-cancel.
        if (DeviceUtils.getDeviceType() == 5) {
            build.flags = 16 | 2;
        } else {
            build.flags = 16;
        }
        notificationManager.notify(i, build);
        PushAutoTrackHelper.onNotify(notificationManager, i, build);
    }
}
