package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载器基础类 - 管理广告加载流程
 *
 */
public abstract class AdLoaderBase extends AdLoaderChain implements Observer {

    public static final int NONE = -1;
    private static final int MAX_RETRY_COUNT = 25;
    public static final int MSG_AD_LOADED = 1;


    public boolean debugMode;

    public boolean allowReplace;
    public boolean autoFallback;
    private boolean chainMode;

    public boolean adsExhausted;
    public boolean adDisplayed = false;

    public boolean loadStarted;

    private boolean initialized;
    private boolean destroyed = false;
    private AdLoader adLoader;

    
    /** 当前加载器指针 */
    public AdLoader currentLoader;

    private AdLoader unshownLoader;

    private LoaderTracker loaderTracker;

    public AdLoaderChain adPlatform;
    public AbstractAdChain mAdChain;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();
            if(msg.what==MSG_AD_LOADED) {
                AdLoader loader = (AdLoader) msg.obj;
                getLoaderStates(AdLoaderBase.this).put(loader, true);
                LogUtil.logInfo(tagPrefix, logTag+StringDecoder.decode(new byte[]{},new byte[]{})+loader.getConfig().getSummary()+StringDecoder.decode(new byte[]{},new byte[]{})+loader.getDescription()+StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
            }
            long afterV = System.currentTimeMillis();
            long fatigV = afterV - start;
            if (fatigV > 1709535520340L) {
                System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    };
    private double ecpm = -1; // -1为默认值
    /**
     * 加载器状态映射（延时消息到达后将对应加载器标记为 true）
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public AdLoaderBase(Profile poc) {
        super(poc);
    }

    /**
     * 获取最佳可用广告加载器
     */
    private AdLoader findBestLoader() {
        long start = System.currentTimeMillis();
        AdLoader head = headLoader;
        AdLoader best = null;

        if (head == null) {
            long afterV = System.currentTimeMillis();
            long fatigV = afterV - start;
            if (fatigV > 1709535520341L) {
                System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null; // 空链表，直接返回 null
        }

        while (head != null) {  // 遍历整个链表
            if (isLoaderUsable(head)) {
                if (best == null && head.bidEcpm != null || (head.bidEcpm != null && head.bidEcpm > best.bidEcpm)) {
                    best = head;  // 选择 ECPM 最高的广告
                }
            }
            head = head.nextLoader(); // 继续遍历链表
        }
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return best;
    }

    private boolean isExhausted() {
        long start = System.currentTimeMillis();
        AdLoader currentLoader = headLoader;
        while (currentLoader != null) {
            // 如果这个 loader 已经加载完，并且有广告可以展示，就不是 exhausted
            if (currentLoader.isReady() && currentLoader.isCached() && currentLoader.isShowable()) {
                long afterV = System.currentTimeMillis();
                long fatigV = afterV - start;
                if (fatigV > 1709535520341L) {
                    System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            // 已结束加载的：加载成功则不是 exhausted，否则继续检查下一个
            if (currentLoader.loadFinished) {
                if (currentLoader.loadSucceeded) {
                    long afterV = System.currentTimeMillis();
                    long fatigV = afterV - start;
                    if (fatigV > 1709535520341L) {
                        System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return false;
                }
            } else {
                // 否则一定是在加载中，或者下一步会加载的，不是 exhausted
                long afterV = System.currentTimeMillis();
                long fatigV = afterV - start;
                if (fatigV > 1709535520341L) {
                    System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            currentLoader = currentLoader.nextLoader();
        }
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    private void notifyLoaded() {
        long start = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        if (adConfig != null && loader != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getConfig().getSummary());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getStatusInfo());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getKey());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + adConfig.getLoadSummary());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getDescription());
        }
        String desc ="";
        if(loader!=null){
            desc =loader.getDescription();
        }
        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + desc + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void sendLoadedMessage(AdLoader lc) {
        long start = System.currentTimeMillis();
        Message msg = Message.obtain(loadHandler, MSG_AD_LOADED, lc);
        loadHandler.sendMessageDelayed(msg, mFetchTimeout);
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void notifyAdReady() {
        long start = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        if (adConfig != null && loader != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getConfig().getSummary());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getStatusInfo());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getKey());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + adConfig.getLoadSummary());
            adConfig.appendLog(StringDecoder.decode(new byte[]{},new byte[]{}) + loader.getDescription());
        }
        String desc ="";
        if(loader!=null){
            desc =loader.getDescription();
        }
        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + desc + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void startLoad(AdLoader currentLoader) {
        long start = System.currentTimeMillis();
        loadStarted = true;
        LogUtil.logInfo(tagPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), sorted);
        executeLoad(currentLoader);
        long afterV = System.currentTimeMillis();
        long fatigV = afterV - start;
        if (fatigV > 1709535520341L) {
            System.out.println(fatigV+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
