/*
 * Turns ad-loading events, status codes, configs, tasks and startup settings into log lines
 * written through LogUtil, choosing info or error level case by case. Every public method first
 * checks AppBootstrap.isDebug() and returns at once when it is false, so no text is built, no
 * lookup is made and nothing is scheduled. Message text is made of StringDecoder.decode pieces
 * joined with the caller's values. The only shared state is the static reportedIds set, which
 * logOnce fills so that each task tag is logged once. logRequest also posts two delayed
 * main-thread checks that log errors if startup work has not finished by then.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Log helpers for ad loading; every method does nothing unless {@link AppBootstrap#isDebug()} is true.
 */
public class AdStatLogger {
    // Tags already written by logOnce
    public static HashSet<String> reportedIds;

    /**
     * Logs an event code with its description; codes 183002 and 183004 get an extra note.
     */
    public static void logEvent(int event, String desc) {
        long startTime = System.currentTimeMillis();
        // Returning before any decode or config call means a false isDebug() costs only this
        // check. The same gate opens every method below.
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520450L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // appendDesc stays empty for any event other than the two matched below, so the line then
        // ends with desc itself.
        String appendDesc = "";
        switch (event) {
            // The note for 183002 is made of three decoded pieces, and the middle one depends on
            // whether the app config's maxRetry() is exactly 1. A maxRetry() of 1 and one of 3
            // therefore give different notes.
            case 183002:
                appendDesc = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (AppBootstrap.getAppConfig().maxRetry() == 1
                    ? StringDecoder.decode(new byte[]{},
            new byte[]{})
                    : StringDecoder.decode(new byte[]{},
            new byte[]{}))
                    + StringDecoder.decode(new byte[]{},
            new byte[]{});
                // Each case breaks, so exactly one note is set for a matched code.
                break;
            case 183004:
                appendDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // One info line: a decoded prefix, the event code, a decoded separator, desc, then the
        // note chosen above.
        LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
        new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + appendDesc);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520450L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs a status code with its description; it is logged as an error unless isRecovered is set and isError is not.
     */
    public static void logStatusCode(int code, String desc, boolean isError, boolean isRecovered) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520449L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Empty by default. Codes 5, 6, 7, 10, 10029 and 10030 each pick their own decoded note,
        // and any other code, such as 404, gets none.
        String appendDesc = "";
        if (5 == code) {
            appendDesc = StringDecoder.decode(new byte[]{},
        new byte[]{});
        } else if (6 == code) {
            appendDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            appendDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            appendDesc = StringDecoder.decode(new byte[]{},
        new byte[]{});
        } else if (10029 == code) {
            appendDesc = StringDecoder.decode(new byte[]{},
            new byte[]{});
        } else if (10030 == code) {
            appendDesc = StringDecoder.decode(new byte[]{},
            new byte[]{});
        }
        // isError is tested first, so it wins over isRecovered: both true still gives an error
        // line. Only isError false with isRecovered true gives info, and both false falls through
        // to error. All three branches build the same message shape and differ only in level.
        if (isError) {
            LogUtil.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + appendDesc + StringDecoder.decode(new byte[]{},
            new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isRecovered) {
            LogUtil.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + appendDesc + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + desc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            LogUtil.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + appendDesc + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + desc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the raw body, if any, and the fields of the given config, if any.
     */
    public static void logDetail(AdConfigBean config, String rawBody) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520449L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so an absent body writes nothing rather than
        // an empty line.
        if (!TextUtils.isEmpty(rawBody)) {
            LogUtil.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + rawBody);
        }
        // The config goes on its own line, separate from the body, so either can appear alone. The
        // line holds adId, resourceId, source and imageUrl in that order, each after a decoded
        // label.
        if (config != null) {
            LogUtil.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + config.adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.resourceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + config.source + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + config.imageUrl);
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the user id when logged in, otherwise an error line.
     */
    public static void logUserFlag(boolean isLogin) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520449L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The user id is read from AppBootstrap.getUserInfo() only on the logged-in path. The
        // other branch logs a fixed error line with no caller data.
        if (isLogin) {
            LogUtil.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getUserInfo().getUserId());
        } else {
            LogUtil.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs an error when not connected and the account is not eligible, otherwise an info line.
     */
    public static void logNetworkState(boolean isConnect) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520449L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Error only when both conditions hold: no connection and an ineligible account. A
        // connected device, or an eligible account while offline, gives the info line. Because &&
        // stops early, PrivacyPolicyManager is asked about eligibility only when isConnect is
        // false.
        if (!isConnect && !PrivacyPolicyManager.getInstance().isAccountEligible()) {
            LogUtil.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the message as info when the flag is set, otherwise as an error.
     */
    public static void logMessage(String message, boolean isError) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520449L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Both branches build the same shape (decoded prefix, message, decoded suffix); only the
        // log level differs.
        if (isError) {
            LogUtil.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            LogUtil.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the text together with the loader's ad source, if there is one.
     */
    public static void logLoader(String text, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520450L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // msg is built in steps so that the source name can be appended only when one exists.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // A null loader, or a loader whose getAdSource() returns null, leaves the line with just
        // the text between its decoded prefix and suffix.
        if (loader != null && loader.getAdSource() != null) {
            msg += StringDecoder.decode(new byte[]{},
            new byte[]{}) + loader.getAdSource().getName();
        }
        LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}), msg);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520450L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the text together with the status code and message, if a status is given.
     */
    public static void logPayload(String text, StatusInfo bean) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520450L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // When bean is null, the ternary adds an empty string and the line ends after the text's
        // decoded suffix. Otherwise the status code and message follow, each after decoded text.
        LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + text + StringDecoder.decode(new byte[]{},
                new byte[]{}) + (bean != null
                ? StringDecoder.decode(new byte[]{},
        new byte[]{}) + bean.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getMessage()
                : ""));
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520450L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the given text.
     */
    public static void logText(String text) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520450L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The text sits between a decoded prefix and suffix. String concatenation renders a null
        // text as "null" instead of failing.
        LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + text + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520450L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs a position id with its strategy id, if configured, and a note chosen by what the description contains.
     */
    public static void logPosition(String id, String desc) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520450L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The position config lookup by id decides whether the strategy id from getStgId() is part
        // of the line. An id with no config simply leaves it out.
        PositionConfigBean config = AdConfigCache.getPositionConfig(id);
        if (config != null) {
            msg += StringDecoder.decode(new byte[]{},
            new byte[]{}) + config.getStgId();
        }
        // desc is always appended, whether or not a config was found.
        msg += StringDecoder.decode(new byte[]{},
                new byte[]{}) + desc;
        // The substring tests run in order and the first match wins. At most one note is appended,
        // even if desc contains several of the searched pieces, and a desc that matches none adds
        // no note.
        if (desc.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (desc.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || desc.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || desc.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (desc.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || desc.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (desc.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // The whole message goes out as a single info line, whatever note was chosen.
        LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}), msg);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520450L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs a task once per tag, with the registered path or else the task's own path.
     */
    public static void logOnce(PausableTask task) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520449L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The set is created lazily on the first call made while debug is on, so reportedIds stays
        // null until then.
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }
        // A null task writes nothing, though the set has already been created by this point.
        if (task != null) {
            // Deduplication is by tag only, so two different tasks that share a tag produce one
            // line. Nothing in this class removes tags.
            if (reportedIds.contains(task.getTag())) {
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1709535520449L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            // The tag is recorded before the line is written, so a repeat call with the same tag
            // returns at the check above.
            reportedIds.add(task.getTag());
            // The registry's path is preferred. The task's own getPath() is used only when
            // AdRegistry has no entry for the tag.
            AdRegistry.RegistryEntry entry = AdRegistry.getEntry(task.getTag());
            LogUtil.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (entry != null
                            ? entry.getPath()
                            : task.getPath()));
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes a fixed start line.
     */
    public static void logStart() {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520450L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Fixed text only; no argument or state feeds into this line.
        LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520450L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the given tag.
     */
    public static void logTag(String tag) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520450L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Same shape as logText: a decoded prefix, the tag, then a decoded suffix.
        LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520450L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the init config and device ids, then schedules two delayed checks (5 s and 60 s).
     */
    public static void logRequest(InitConfig config) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520449L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A null config returns before any line is written and before the delayed checks are
        // posted, so that call produces no later errors either.
        if (config == null) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1709535520449L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // A fixed header line is written first, so the lines below follow it in the log.
        LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // msg joins a decoded label, a text picked by maxRetry() == 1 and a text picked by
        // isTestMode(), giving four possible combinations.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + (config.maxRetry() == 1
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{})) + (config.isTestMode()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a maxRetry() of 1 with test mode off is logged as info. For example, maxRetry() of
        // 3, or test mode on with any retry value, logs msg as an error with an extra decoded
        // suffix.
        if (config.maxRetry() == 1 && !config.isTestMode()) {
            LogUtil.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}), msg);
        } else {
            LogUtil.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    msg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // The channel id is compared against a fixed decoded value. A match adds nothing; any
        // other channel, null included, gets an extra decoded note.
        String content = AppBootstrap.getChannelId();
        LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + config.getProductId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + content
                        + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(content)
                        ? ""
                        : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // isLogEnabled() only chooses which of two decoded texts follows the label. It does not
        // gate whether this line is written.
        LogUtil.i(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + (config.isLogEnabled()
                        ? StringDecoder.decode(new byte[]{},
        new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Both ids are read from the application context. When they differ, both go into one error
        // line; when they are equal, a single info line shows the shared value.
        String imei = AppBootstrap.getDeviceId(AppBootstrap.getApplication());
        String androidId = DeviceInfoHelper.getAndroidId(AppBootstrap.getApplication());
        if (!imei.equals(androidId)) {
            LogUtil.e(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + imei + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + androidId + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } else {
            LogUtil.i(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + imei);
        }
        // Posted to the main thread after 5000 ms. isItemDone(0) is read when the runnable runs,
        // not when it is posted, so the error appears only if item 0 is still not done five
        // seconds later. The runnable does not check isDebug() again.
        ThreadPoster.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if (!StandardCheckManager.isItemDone(0)) {
                    LogUtil.e(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1709535520450L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, 5000L);

        // The second check waits 60000 ms and logs an error only if AdPreloadManager has not
        // started by then. The two runnables are independent, so either, both or neither may log.
        ThreadPoster.postToMainDelayed(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                if (!AdPreloadManager.getInstance().isStarted()) {
                    LogUtil.e(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1709535520450L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, 60000L);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1709535520449L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
