package unnamed;

import android.content.Context;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdLoadController3 {


    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    private static final int FLAG_128 = 128;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_16 = 16;
    private static final int FLAG_8 = 8;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_256 = 256;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String activityTag;
    public String adId;
    private String adPosId;
    private Context appContext;
    private long lastRequestTime;
    private long lastUpdateTime;
    private AdLoaderChain adChain;

    /**
     * 对于广告加载回调的简单封装。
     */
    public static class BeanCallback implements AdLoadListener {
        private final String ownerKey;
        private final AdLoadController3 owner;

        BeanCallback(AdLoadController3 owner, String ownerKey) {
            this.owner = owner;
            this.ownerKey = ownerKey;
        }

        @Override
        public void onError(int code, String msg) {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.owner != null && !this.owner.isRequesting()) {
                if (AdLoadController3.getSession(this.owner) != null) {
                    AdLoadController3.getSession(this.owner).onError(code, msg);
                }

                long endTime = owner.getSettings(ownerKey).getTimeout();

                if (code == -2) {
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getSlotId(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logErrorQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }else {
                    LogUtil.logErrorQuiet(null, AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + msg);
                }
                long endTotalTime = SystemClock.uptimeMillis() - endTime;
                LogUtil.logInfoQuiet(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + endTotalTime);
                TimedRecord record = new TimedRecord();
                record.setOwnerHash(this.owner.hashCode());
                record.setOwnerKey(this.ownerKey);
                record.setSlotId(AdLoadController3.getSlotId(this.owner));
                record.setStartTime(endTime);

                if (owner.isTimed()) {
                    record.setFinishTime(AdLoadController3.getStartTime(owner));
                } else {
                    record.setFinishTime(SystemClock.uptimeMillis());
                }

                if (owner.isPaused()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isTimed()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isLoading()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag512()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isCached()) {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    record.setStatus(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                record.setPriority4(code);
                record.setUrl2(msg);
                record.setPosTypeName(owner.getStatusFlagsBinary());

                if (AdLoadController3.getLayoutState(owner) != null) {
                    record.setPayload(AdLoadController3.getLayoutState(owner).getExtras());
                }

                EventReporter2.reportAll(record);
                EventReporter3.getInstance(AdLoadController3.getAppContext(owner)).reportFullEvent(3, AdLoadController3.getSlotId(owner), "", "", msg);
                ThreadPoster.runOnMain(() -> notifyFailedMessage(msg));
                long endRealTime = System.currentTimeMillis() - currentTimeMillis;

                if (endRealTime > 1709535520410L) {
                    System.out.println(endRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                long endRealTime = System.currentTimeMillis() - currentTimeMillis;

                if (endRealTime > 1709535520410L) {
                    System.out.println(endRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }


        /**
         * 通知失败。
         *
         * @param errorMsg 错误信息
         */
        private void notifyFailedMessage(String errorMsg) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(errorMsg);

            if (AdLoadController3.getCallback(owner) != null) {
                AdLoadController3.getCallback(owner).onAdFailed(errorMsg);
            }

            long endRealTime = System.currentTimeMillis() - currentTimeMillis;

            if (endRealTime > 1709535520410L) {
                System.out.println(endRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 通知通用错误。
         *
         */
        private void notifyFailed() {
            long currentTimeMillis = System.currentTimeMillis();

            if (owner.isPaused()) {
                LogUtil.logInfoQuiet(AdLoadController3.getLogTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.abortWithTag(this.ownerKey);
            }

            if (AdLoadController3.getCallback(owner) != null) {
                AdLoadController3.getCallback(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController3.getSlotId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endRealTime = System.currentTimeMillis() - currentTimeMillis;

            if (endRealTime > 1709535520410L) {
                System.out.println(endRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 通知失败。
         *
         * @param bean 广告位配置
         */
        private void notifyFailedBean(PositionConfigBean bean) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());

            if (AdLoadController3.getCallback(owner) != null) {
                AdLoadController3.getCallback(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long endRealTime = System.currentTimeMillis() - currentTimeMillis;

            if (endRealTime > 1709535520410L) {
                System.out.println(endRealTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
