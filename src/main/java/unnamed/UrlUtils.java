/*
 * Merges query parameters into a URL. For each new parameter, mergeUrlParams checks whether the
 * parsed URL already has a non-empty value. If it does, replaceParamValue rewrites that value in
 * place with a regex. If not, the parameter is collected and later appended through Uri.Builder.
 * Both methods time themselves and print the elapsed milliseconds when they pass a threshold.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * URL工具类
 * 提供URL处理相关功能，包括参数合并、参数替换等
 */
public class UrlUtils {

    /**
     * 替换URL中已有的参数值
     *
     * 功能：将URL中指定参数名的值替换为新值
     *
     * @param url        原始URL
     * @param paramName  要替换的参数名
     * @param paramValue 新的参数值
     * @return 替换后的URL
     */
    private static String replaceParamValue(String url, String paramName, String paramValue) {
        // 记录开始时间用于性能监控
        long startTime = System.currentTimeMillis();

        // 参数校验：URL或参数名为空时直接返回原URL
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName)) {
            // 构建正则表达式：前缀 + 参数名 + 后缀
            String prefix = StringDecoder.decode(new byte[]{},  new byte[]{});
            // Pattern.quote makes characters such as the "." in "a.b" match literally inside the
            // pattern.
            String regex = prefix + Pattern.quote(paramName) + StringDecoder.decode(new byte[]{},  new byte[]{});

            // 构建替换后的字符串：参数名 + 连接串 + 新值
            String replacement = Matcher.quoteReplacement(paramName) + StringDecoder.decode(new byte[]{},  new byte[]{})
                    + Matcher.quoteReplacement(String.valueOf(paramValue));

            // 使用正则表达式替换所有匹配的参数值
            url = url.replaceAll(regex, replacement);
        }

        // 计算执行耗时
        long timeCost = System.currentTimeMillis() - startTime;

        // 监控：耗时超过阈值时输出日志
        if (timeCost > 1709535520442L) {
            // 将耗时输出到标准输出
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }

        // When the URL or the name is empty, the URL comes back unchanged.
        return url;
    }



    /**
     * 合并URL参数
     *
     * 功能：将新参数合并到原始URL中
     * 策略：
     * 1. 如果参数已存在且值非空 → 替换原有值
     * 2. 否则 → 追加到URL末尾
     *
     * @param originalUrl 原始URL
     * @param newParams   要合并的参数Map（参数名 → 参数值）
     * @return 合并后的URL
     */
    public static String mergeUrlParams(String originalUrl, Map<String, String> newParams) {
        // 记录开始时间用于性能监控
        long startTime = System.currentTimeMillis();

        // 使用Uri.parse解析URL，便于操作查询参数
        Uri uri = Uri.parse(originalUrl);

        // 存放需要追加到URL末尾的新参数（参数在原URL中不存在时）
        Map<String, String> paramsToAppend = new HashMap<>();

        // 遍历所有要合并的新参数
        for (Map.Entry<String, String> entry : newParams.entrySet()) {
            // getQueryParameter returns the decoded value. A key that is present with an empty
            // value, as in "?a=", counts as absent, so it is appended again rather than replaced.
            String key = entry.getKey();

            // 检查原URL中是否已存在该参数
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                // 参数不存在，添加到待追加列表
                paramsToAppend.put(key, entry.getValue());
            } else {
                // 参数已存在，使用replaceParamValue替换其值
                originalUrl = replaceParamValue(originalUrl, key, entry.getValue());
            }
        }

        // 如果有新的参数需要追加到URL末尾
        if (paramsToAppend.size() > 0) {
            // 重新解析可能已更新的URL
            uri = Uri.parse(originalUrl);

            // 使用Uri.Builder构建新的URL，安全添加查询参数
            // 自动处理URL编码等细节
            Uri.Builder builder = uri.buildUpon();

            // 遍历所有要追加的参数
            for (Map.Entry<String, String> entry : paramsToAppend.entrySet()) {
                // appendQueryParameter encodes both the key and the value. Because the entries
                // come from a HashMap, their order in the URL is not fixed.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            // 构建最终的URL
            originalUrl = builder.toString();
        }

        // 计算执行耗时
        long timeCost = System.currentTimeMillis() - startTime;

        // 监控：耗时超过阈值时输出日志
        if (timeCost > 1709535520442L) {
            // 将耗时输出到标准输出
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }

        // The returned URL holds the replacements first and then any appended parameters.
        return originalUrl;
    }
}
