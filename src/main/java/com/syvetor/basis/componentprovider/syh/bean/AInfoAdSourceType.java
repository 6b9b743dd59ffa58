package com.syvetor.basis.componentprovider.syh.bean;

/** The kind of ad a shown ad was, as the ad-history records of the basis component keep it (mirrors AdSourceType). */
public enum AInfoAdSourceType {
    /**
     * Declaration order fixes ordinal(), so reordering changes any value that was stored by
     * ordinal.
     */
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    SPLASH,
    FULL_VIDEO,
    BANNER,
    NOTIFICATION,
    OTHER,
    ERROR
}
