/*
 * Holds one bid record as plain public fields that a JSON library can read and write; the full
 * constructor fills every field except isShowed, which stays false until it is set directly.
 */
package com.talratra.guang.pack.bean;

/**
 * The best bid recorded for one ad type (AdEventReporter2 keeps them, stored as JSON, for 24 hours).
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String residual;
    public String sourceType;
    public int val;
    public double ecpm;
    public String userTaskExt;
    public boolean hasAdManager;
    public long requestTime;
    public boolean isShowed;

    /**
     * The no-argument constructor lets a JSON parser create an empty record before it fills the
     * fields.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String residual, String sourceType, int val, double ecpm,
                         String userTaskExt, boolean hasAdManager, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.residual = residual;
        this.sourceType = sourceType;
        this.val = val;
        this.ecpm = ecpm;
        this.userTaskExt = userTaskExt;
        this.hasAdManager = hasAdManager;
        this.requestTime = requestTime;
    }
}
