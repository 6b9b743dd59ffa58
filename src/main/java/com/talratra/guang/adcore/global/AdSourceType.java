package com.talratra.guang.adcore.global;

/** The kind of ad an ad source delivers. */
public enum AdSourceType {
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    SPLASH,
    FULL_VIDEO,
    BANNER,
    NOTIFICATION,
    OTHER,
    /**
     * ERROR is kept apart from OTHER; don't fold one into the other.
     */
    ERROR
}
