/*
 * Holds the list of risk entries. Each AbnormalParam is a mutable bean whose getter and setter
 * pairs read and replace its fields directly, with no checks or copies.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险平台配置接口的应答（fastjson 解析）：每个平台的风险参数——平台名、适用的广告 id 与广告位类型、ecpm 门槛、是否含竞价。
 */
public class AbnormalParamResp {
    /**
     * Starts as an empty list, so getRiskPlatforms is non-null until setRiskPlatforms is given
     * null.
     */
    private List<AbnormalParam> riskPlatforms = new ArrayList<>();

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    public static class AbnormalParam {
        private String platform;
        /**
         * adIds and adPosTypes also start empty; the getters return the live lists, so changes
         * made through them reach the bean.
         */
        private List<String> adIds = new ArrayList<>();
        private List<Integer> adPosTypes = new ArrayList<>();
        /**
         * Zero and false until set.
         */
        private double ecpm;
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
