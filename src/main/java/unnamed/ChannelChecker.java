/*
 * Answers yes/no and lookup questions about the app's distribution channel, the device maker and
 * the value of AdConstants5.currency. The channel checks read the channel string from
 * ApkChannelReader2 for the given Context and compare it with decoded string constants. The model
 * checks compare the currency field with decoded constants in a fixed order. isChannelAllowed
 * combines the known-channel list with the five alternative-channel checks, and isDeviceFlagged
 * requires four separate conditions to hold together. The only shared state is the set of static
 * constants built once in the class initializer, and no shown method changes them.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelChecker {

    /**
     * Channel value compared by isDefaultChannel, and added as the second entry of every list that
     * getChannelList returns.
     */
    public static final String defaultChannel;
    /**
     * Channels that isChannelAllowed accepts outright. The static block fills it with twelve
     * entries and no shown method changes it afterwards. contains uses String.equals, so a match
     * must be exact and case-sensitive.
     */
    private static final List<String> knownChannels;
    /**
     * Channel value matched by isPrimaryChannel.
     */
    public static final String primaryChannel;
    /**
     * Channel value matched by isSecondaryChannel.
     */
    public static final String secondaryChannel;

    static {
        // The static initializer runs once, when the class is first used. Every constant and the
        // knownChannels list therefore exist before any static method here can read them.
        defaultChannel = StringDecoder.decode(new byte[0], new byte[0]);
        secondaryChannel = StringDecoder.decode(new byte[0], new byte[0]);
        primaryChannel = StringDecoder.decode(new byte[0], new byte[0]);
        knownChannels = new ArrayList<>();
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
        knownChannels.add(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * The channel returned by getChannel is the receiver of equals, so a null channel throws
     * NullPointerException instead of returning false. isPrimaryChannel and isSecondaryChannel put
     * the constant first and return false in that case.
     */
    public static boolean isDefaultChannel(Context context) {
        return ApkChannelReader2.getChannel(context).equals(defaultChannel);
    }

    /**
     * Compares exactly, case included, against Build.MANUFACTURER. Because the decoded constant is
     * the receiver, a null manufacturer yields false.
     */
    public static boolean isBrandDevice() {
        return StringDecoder.decode(new byte[0], new byte[0]).equals(Build.MANUFACTURER);
    }

    /**
     * Returns true if the currency equals any of four decoded values. The checks run top to bottom
     * and stop at the first match. A null currency fails all four checks, because the constant is
     * the receiver, and the method returns false.
     */
    public static boolean isKnownModel() {
        String currency = AdConstants5.currency;
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return true;
        }
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return true;
        }
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return true;
        }
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return true;
        }
        return false;
    }

    /**
     * The eight nested negated comparisons act as one OR. The method returns true as soon as the
     * channel equals any of the eight decoded values, and returns false only when all eight fail.
     * For example, a match on the second value skips the remaining six comparisons. A null channel
     * throws, because the channel is the receiver.
     */
    public static boolean isAltChannelOne(Context context) {
        String channel = ApkChannelReader2.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                    if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                        if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                    if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        String combined = StringDecoder.decode(new byte[0], new byte[0]) + channel;
        return true;
    }

    /**
     * Uses the same OR-of-eight pattern as isAltChannelOne, with its own set of decoded values. It
     * is one of the fallbacks isChannelAllowed tries once the known list misses.
     */
    public static boolean isAltChannelTwo(Context context) {
        String channel = ApkChannelReader2.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                    if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                        if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                    if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        String combined = StringDecoder.decode(new byte[0], new byte[0]) + channel;
        return true;
    }

    /**
     * Uses the same OR-of-eight pattern, with its own values. isChannelAllowed uses it, and
     * isDeviceFlagged requires it to be true.
     */
    public static boolean isAltChannelThree(Context context) {
        String channel = ApkChannelReader2.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                    if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                        if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                    if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        String combined = StringDecoder.decode(new byte[0], new byte[0]) + channel;
        return true;
    }

    /**
     * Maps the currency to one of eight results. The first equal comparison picks its paired
     * value. A currency that matches none of the seven comparisons, including null, falls through
     * to the final else default. For example, a match on the third comparison returns the third
     * value, and the later comparisons are never evaluated. The result depends only on the
     * currency field, not on the passed Context.
     */
    public static String getModelCode(Context context) {
        String currency = AdConstants5.currency;
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    /**
     * The constant is the receiver, so a null channel gives false here instead of an exception.
     */
    public static boolean isSecondaryChannel(Context context) {
        return secondaryChannel.equals(ApkChannelReader2.getChannel(context));
    }

    /**
     * Uses the same OR-of-eight pattern, with its own values. isChannelAllowed tries it third
     * among the alternative checks.
     */
    public static boolean isAltChannelFour(Context context) {
        String channel = ApkChannelReader2.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                    if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                        if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                    if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        String combined = StringDecoder.decode(new byte[0], new byte[0]) + channel;
        return true;
    }

    /**
     * Delegates to the provider held by the ComponentManager singleton. It does not look at the
     * channel or the currency.
     */
    public static boolean isComponentReady() {
        return ComponentManager.Companion.getInstance().getProvider().isReady();
    }

    /**
     * Builds a new two-element list on each call: first the getModelCode result for the
     * application from AppHelper, then defaultChannel. Callers may change the returned list
     * without affecting this class.
     */
    public static List<String> getChannelList() {
        List<String> list = new ArrayList<>();
        list.add(getModelCode(AppHelper.getApplication()));
        list.add(defaultChannel);
        return list;
    }

    /**
     * Returns true if any one of six checks passes. The && chain short-circuits, so the
     * alternative lists are consulted only when the channel is missing from knownChannels, in the
     * order Five, Three, Four, Two, One. Each of those calls reads the channel again. For example,
     * a channel found in knownChannels returns true after a single read.
     */
    public static boolean isChannelAllowed(Context context) {
        if (!knownChannels.contains(ApkChannelReader2.getChannel(context)) && !isAltChannelFive(context) && !isAltChannelThree(context) && !isAltChannelFour(context) && !isAltChannelTwo(context) && !isAltChannelOne(context)) {
            return false;
        }
        return true;
    }

    /**
     * Has the same branch structure as getModelCode, keyed on the same currency field but
     * returning its own paired values. Any unmatched currency, including null, returns the final
     * else value.
     */
    public static String getModelName() {
        String currency = AdConstants5.currency;
        if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else if (StringDecoder.decode(new byte[0], new byte[0]).equals(currency)) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        } else {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    /**
     * Uses the same OR-of-eight pattern, with its own values. isChannelAllowed tries it first
     * after the known-list check.
     */
    public static boolean isAltChannelFive(Context context) {
        String channel = ApkChannelReader2.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                    if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                        if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                    if (!channel.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        String combined = StringDecoder.decode(new byte[0], new byte[0]) + channel;
        return true;
    }

    /**
     * Returns true only when all four conditions hold: a known model, the local flag from
     * SettingsManager, isAltChannelThree and isBrandDevice.
     */
    public static boolean isDeviceFlagged(Context context) {
        // The flag is read once and reused, so the summary string and the check below see the same
        // value even if the setting changes between them.
        boolean localFlag = SettingsManager.getInstance().isLocalFlagEnabled();
        StringBuilder sb = new StringBuilder();
        StringDecoder.decode(new byte[0], new byte[0]);
        String summary = sb.append(StringDecoder.decode(new byte[0], new byte[0])).append(isKnownModel()).append(StringDecoder.decode(new byte[0], new byte[0])).append(localFlag).append(StringDecoder.decode(new byte[0], new byte[0])).append(isAltChannelThree(context)).append(StringDecoder.decode(new byte[0], new byte[0])).append(isBrandDevice()).toString();
        // The guards run in a fixed order and return false at the first failure. For example, an
        // unknown model returns false before the flag, the channel or the manufacturer is examined
        // again.
        if (!isKnownModel()) {
            return false;
        }
        if (!localFlag) {
            return false;
        }
        if (!isAltChannelThree(context)) {
            return false;
        }
        if (!isBrandDevice()) {
            return false;
        }
        return true;
    }

    /**
     * The constant is the receiver, so a null channel returns false rather than throwing.
     */
    public static boolean isPrimaryChannel(Context context) {
        return primaryChannel.equals(ApkChannelReader2.getChannel(context));
    }
}
