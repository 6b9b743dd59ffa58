/*
 * Turns org.json objects into AdConfigBean, LoadParams and AdConfigLists beans. Every field is
 * read with an opt* getter, so a missing or mistyped key falls back to a default instead of
 * throwing. parseConfig and parseRule both begin with fillRule, which sets the shared LoadParams
 * fields; parseConfig then adds the fields specific to AdConfigBean. Array fields go through
 * toStringList, and the nested object goes through parseRange. Each method times itself and prints
 * the elapsed time only above a fixed threshold, and the three public parsers also log their
 * result as fastjson text when AppBootstrap.isDebug() is true.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * Always returns a non-null bean. When jo is null, only the constructor defaults remain, and
     * the debug log still runs.
     */
    public static AdConfigBean parseConfig(JSONObject jo) {

        long startTime = System.currentTimeMillis();

        AdConfigBean config = new AdConfigBean();
        if (jo != null) {

            // fillRule runs first so the shared rule fields are set before the bean's own fields.
            // Passing config here works because fillRule accepts it as a LoadParams.
            fillRule(config, jo);

            config.enabled3 = jo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.buttonText = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.title2 = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.imageUrl = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.packageName = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            config.showClose = jo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.visible = jo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // timestamp2 is assigned only when the key is present. Otherwise it keeps its
            // constructor value instead of being reset to the optLong default of 0.
            if (jo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                config.timestamp2 = jo.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            config.clickable = jo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.description = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.source = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.tags = toStringList(jo.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.appId = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.adId = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (AppBootstrap.isDebug()) {
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long endTime = System.currentTimeMillis();
        // The elapsed time is printed only when it exceeds this fixed threshold. Timing never
        // changes the returned value.
        if (endTime - startTime > 1709535520449L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * There is no null check here because fillRule returns early on a null jo. A null input
     * therefore yields a LoadParams holding only its constructor defaults.
     */
    public static LoadParams parseRule(JSONObject jo) {

        long startTime = System.currentTimeMillis();

        LoadParams rule = new LoadParams();

        fillRule(rule, jo);

        if (AppBootstrap.isDebug()) {
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(rule));
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520449L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return rule;
    }

    public static AdConfigLists parseLists(String result) {

        long startTime = System.currentTimeMillis();

        // Null or empty input returns null rather than an empty object, so callers must check for
        // null.
        if (TextUtils.isEmpty(result)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520449L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfigLists lists = new AdConfigLists();
        // Only the JSONObject constructor can throw here, because toStringList never does. On
        // malformed input all three lists keep their constructor values, and a non-null object is
        // still returned.
        try {
            JSONObject jo = new JSONObject(result);
            lists.blockedNames = toStringList(jo.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            lists.allowedNames = toStringList(jo.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            lists.extraNames = toStringList(jo.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (AppBootstrap.isDebug()) {
            LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(lists));
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520449L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return lists;
    }

    /**
     * Returns null when the nested object is absent, so LoadParams.mode may be null after
     * fillRule.
     */
    private static LoadMode parseRange(JSONObject jo) {

        long startTime = System.currentTimeMillis();

        if (jo == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520449L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        LoadMode range = new LoadMode();
        range.enabled = jo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // expiryMillis is 0 when the key is missing or its value cannot be read as a number.
        range.expiryMillis = jo.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520449L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return range;
    }

    /**
     * Returns a new mutable list, never null. An element that optString turns into an empty string
     * is dropped. Other values are stringified: for example, ["a", "", 3] becomes ["a", "3"].
     */
    private static List<String> toStringList(JSONArray arr) {

        long startTime = System.currentTimeMillis();

        List<String> list = new ArrayList<String>();
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); ++i) {
                String name = arr.optString(i);
                if (!TextUtils.isEmpty(name)) {
                    list.add(name);
                }
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520449L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * Writes into the caller's object in place. On a null jo it returns without touching any
     * field, so the constructor values survive.
     */
    private static void fillRule(LoadParams rule, JSONObject jo) {

        long startTime = System.currentTimeMillis();

        if (jo == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520449L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        rule.url = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The defaults differ from the other fields. A missing key means enabled is true and
        // pageSize is 1, while the other booleans default to false and the other numbers to 0.
        rule.enabled = jo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        rule.errorCode = jo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        rule.pageSize = jo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // optJSONObject gives null when the key is missing or its value is not an object, and
        // parseRange then returns a null mode.
        rule.mode = parseRange(jo.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));

        rule.finished = jo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        rule.title = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rule.loading = jo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        rule.items = toStringList(jo.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Unlike timestamp2 in parseConfig, this is set unconditionally, so an absent key
        // overwrites any constructor value with 0.
        rule.timestamp = jo.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520449L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
