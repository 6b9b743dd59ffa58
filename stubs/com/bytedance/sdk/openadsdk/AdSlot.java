// Stand-in for AdSlot of the Pangle / CSJ (TTAdSdk) ad SDK: the request parameters this app sets.
package com.bytedance.sdk.openadsdk;

/**
 * Request parameters kept by a builder that returns the one AdSlot it filled; setSupportDeepLink,
 * setNativeAdType and supportRenderControl drop their argument in this stub, whereas the SDK's
 * builder keeps each setting for the request.
 */
public class AdSlot {
    private String codeId;
    private String bidAdm;
    private int adCount = 1;
    private int imageWidth;
    private int imageHeight;
    private float expressWidth;
    private float expressHeight;
    private String userId;
    private String mediaExtra;
    private int orientation;
    private String primeRit;
    private long adloadSeq;

    public String getCodeId() {
        return codeId;
    }

    public String getBidAdm() {
        return bidAdm;
    }

    public int getAdCount() {
        return adCount;
    }

    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder() {
        }

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder withBid(String adm) {
            slot.bidAdm = adm;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String extra) {
            slot.mediaExtra = extra;
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            slot.primeRit = primeRit;
            return this;
        }

        public Builder setAdloadSeq(long adloadSeq) {
            slot.adloadSeq = adloadSeq;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
