/*
 * Answers three questions that gate ads: whether the install channel is allowed, which channel
 * names make up a white list, and whether the current currency is blocked. The channel check
 * prefers an override from the config provider and otherwise compares the APK channel against five
 * fixed names.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 判断渠道是否允许接入
 */
public class ChannelFilter {

    /**
     * 判断渠道是否允许接入
     */
    public static boolean isAllowedChannel() {
        //配置中有值时直接使用
        Boolean ratioBean = ComponentManager.Companion.getIns().getConfigProvider().getChannelAllowedOverride();
        // A non-null override wins outright, so a false override rejects even a listed channel.
        if(ratioBean != null){
            return ratioBean;
        }

        // Each comparison below puts the constant on the left of equals, so a null channel fails
        // every check instead of throwing.
        String channel = ApkChannelReader2.getChannel(AppHelper.getApplication());
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }

        // Reached only when the channel matches none of the five names.
        return false;
    }

    /**
     * Builds a new list of four names on every call, so a caller may change its copy without
     * affecting later calls.
     */
    public static List<String> getWhiteList() {
        List<String> channelNames = new ArrayList<>();
        channelNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        channelNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        channelNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        channelNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channelNames;
    }

    /**
     * 当前币种在屏蔽列表中时返回 false
     */
    public static boolean isNotBlocked() {
        // Reads the shared static currency at call time, so the result follows whatever value that
        // field holds then.
        String currency = AdConstants5.currency;
        List<String> blockedCountry = Arrays.asList(new String[]{});
        for (String b : blockedCountry) {
            if (currency.equals(b)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + currency + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + currency + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

}
