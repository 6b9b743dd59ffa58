/*
 * Plain data holder for the preload settings: a queue size and a list of position entries, each
 * pairing an adPosId with a vAdPosId; every field is public and mutable.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置(服务端下发, ConfigLoader.loadPreLoad 用 fastjson 解析)
 */
public class PreLoadBean {
    /** 同时排队加载的广告位个数 */
    public int adLoadQueueSize;
    /** 需要预加载的广告位 */
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;

        @Override
        public String toString() {
            return "AdConfigBean{adPosId=" + adPosId + ", vAdPosId=" + vAdPosId + '}';
        }
    }
}
