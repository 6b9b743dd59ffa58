/*
 * Immutable request for one content load, made through a builder that starts from the source id
 * and sets the rest by chained calls. build() copies the builder's current values into a new
 * InfoParams, so later builder changes do not affect it.
 */
package com.talratra.guang.content.base.info;

/**
 * What to load from a content source: source id, sub-channel, timeout, page size and the listener for the result.
 */
public class InfoParams {

    /**
     * Values never set on the builder keep their defaults: null ids and listener, zero timeout and
     * page size.
     */
    public final String sourceId;
    public final String subChannelId;
    public final int requestTimeout;
    public final int pageSize;
    /**
     * When null, ContentSdk.load returns without doing anything.
     */
    public final InfoListener listener;

    private InfoParams(Builder builder) {
        sourceId = builder.sourceId;
        subChannelId = builder.subChannelId;
        requestTimeout = builder.requestTimeout;
        pageSize = builder.pageSize;
        listener = builder.listener;
    }

    public static Builder newBuilder(String sourceId) {
        return new Builder(sourceId);
    }

    public static class Builder {
        private final String sourceId;
        private String subChannelId;
        private int requestTimeout;
        private int pageSize;
        private InfoListener listener;

        private Builder(String sourceId) {
            this.sourceId = sourceId;
        }

        public Builder baiduSubChannelId(String subChannelId) {
            this.subChannelId = subChannelId;
            return this;
        }

        public Builder requestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
            return this;
        }

        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder listener(InfoListener listener) {
            this.listener = listener;
            return this;
        }

        public InfoParams build() {
            return new InfoParams(this);
        }
    }
}
