/*
 * Shares one token and one random session id among ad loaders whose source type equals a fixed
 * decoded value. attach fills cachedToken from a matching loader while it is still null, then sets
 * token and sessionId on that loader. propagateToChain walks a linked chain from its head and sets
 * the same two values on each matching loader. Call attach on a matching loader before
 * propagateToChain, or the chain receives a null token.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTracker {
    /**
     * 缓存的 token，首次匹配时从 loader 获取
     */
    private String cachedToken = null;

    /**
     * 请求标识sessionId
     */
    private int sessionId = IdGenerator.randomCode();

    public AdLoadTracker(String functionName) {
        LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + functionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
    }

    public void attach(AdLoader loader) {
        long l = System.currentTimeMillis();
        // A null loader leaves the cached token and session untouched.
        if (loader == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709535520368L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getAdSource().getSourceType())) {
            // The token is read only while the cache is empty, so a later matching loader has its
            // own token replaced by the cached one.
            if (cachedToken == null) {
                cachedToken = loader.getToken();
                LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedToken);
            }
            loader.token = cachedToken;
            loader.sessionId = sessionId;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709535520368L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 给调用链上匹配的 loader 设置token
     */
    public void propagateToChain(AdLoaderChain chain, String slot) {
        long l = System.currentTimeMillis();
        LogUtil.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + slot + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedToken);
        // 沿着loader的调用链向后遍历
        AdLoader current = chain != null ? chain.head : null;
        while (current != null) {
            // 获取 loader 的广告来源类型
            String method = current.getAdSource() != null ? current.getAdSource().getSourceType() : null;
            // Calling equals on the constant tolerates a null method, which is what a loader
            // without an ad source produces.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(method)) {
                // 类型匹配时设置token
                current.token = cachedToken;
                current.sessionId = sessionId;
            }
            // 继续下一个loader
            current = current.getNext();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709535520368L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
