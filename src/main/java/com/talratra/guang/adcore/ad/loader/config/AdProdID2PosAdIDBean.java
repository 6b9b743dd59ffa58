package com.talratra.guang.adcore.ad.loader.config;

/**
 * 产品ID -> 广告位ID 的映射项(服务端或 assets 下发的 JSON 数组元素)
 */
public class AdProdID2PosAdIDBean {
    /**
     * Fields missing from the JSON element stay null, so check both before using the pair.
     */
    public String productID;
    public String positionId;
}
