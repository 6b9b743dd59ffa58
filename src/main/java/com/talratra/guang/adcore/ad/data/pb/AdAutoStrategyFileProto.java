/*
 * Declares the file-based auto strategy messages on a runtime PbSchema and wraps three of them in
 * typed PbMessage classes, each with a shared DEFAULT, a newBuilder and name-based getters. The
 * response carries two repeated fields: complete strategies, which getAutoStrategiesList turns
 * into AdAutoStrategyProto.AdAutoStrategy objects by re-encoding them, and AdAutoStrategyFile
 * entries that give only an id, a position type and a file URL. The AdAutoStrategy, table and
 * detail messages are declared here only so the response can be decoded; they get no Java wrapper
 * in this file.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * 广告自动策略(文件版)接口的 protobuf 消息: 响应带完整策略和只给出文件地址的策略
 * (后者由 DownloadCache2 下载成策略文件, 文件内容是 AdAutoStrategyProto.AdAutoStrategy)。
 */
public final class AdAutoStrategyFileProto {
    /**
     * DEFAULT and every getter below find types and fields by these exact strings, so a renamed
     * field here no longer matches its getter's string. The AdAutoStrategy, AdAutoStrategyTable
     * and AdAutoStrategyDetail declarations must stay identical to the ones in
     * AdAutoStrategyProto, because getAutoStrategiesList reads bytes encoded under this schema
     * with that file's parser.
     */
    private static final PbSchema SCHEMA = PbSchema.file("adautostrategyfileproto.proto", "com.talratra.guang.adcore.ad.data.pb")
            .message("AdAutoStrategyFileRequest")
            .message("AdAutoStrategyFileResponse", "repeated AdAutoStrategy autoStrategies", "repeated AdAutoStrategyFile autoStrategyFiles")
            .message("AdAutoStrategy", "string autoStrategyId", "int32 adPositionType", "repeated AdAutoStrategyTable adAutoStrategyTables")
            .message("AdAutoStrategyTable", "int32 abscissa", "double bidPriceHigh", "double bidPriceLow", "repeated AdAutoStrategyDetail autoStrategyDetails", "repeated string adPlatforms")
            .message("AdAutoStrategyDetail", "double ecpmGapHigh", "double ecpmGapLow", "int32 ordinate", "double probability")
            .message("AdAutoStrategyFile", "string autoStrategyId", "int32 adPositionType", "string fileUrl");

    private AdAutoStrategyFileProto() {
    }

    /**
     * The request declares no fields, so its Builder adds no setters and every instance carries
     * only what the base class holds.
     */
    public static final class AdAutoStrategyFileRequest extends PbMessage<AdAutoStrategyFileRequest> {
        /**
         * DEFAULT wraps the schema's empty instance for this type; newBuilder reads its
         * descriptor, so DEFAULT is the starting point for every builder of this class.
         */
        private static final AdAutoStrategyFileRequest DEFAULT = new AdAutoStrategyFileRequest(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyFileRequest")));

        private AdAutoStrategyFileRequest(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdAutoStrategyFileRequest wrap(DynamicMessage content) {
            return new AdAutoStrategyFileRequest(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdAutoStrategyFileRequest getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            // Starts an empty DynamicMessage builder for the same descriptor as DEFAULT, then lets
            // builder(...) wrap it in the typed Builder.
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyFileRequest, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // The constructor reference gives the generic base Builder a way to create
                // AdAutoStrategyFileRequest values from DynamicMessage content.
                super(content, AdAutoStrategyFileRequest::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

        }
    }

    public static final class AdAutoStrategyFileResponse extends PbMessage<AdAutoStrategyFileResponse> {
        /**
         * Same pattern as the request: one shared empty instance, returned by getDefaultInstance
         * and used as the descriptor source in newBuilder.
         */
        private static final AdAutoStrategyFileResponse DEFAULT = new AdAutoStrategyFileResponse(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyFileResponse")));

        private AdAutoStrategyFileResponse(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdAutoStrategyFileResponse wrap(DynamicMessage content) {
            return new AdAutoStrategyFileResponse(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdAutoStrategyFileResponse getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        /**
         * Each call builds a new list by encoding every item and parsing it again, so its cost
         * grows with the number and size of strategies; a caller that reads it more than once can
         * keep the result. One item the other parser rejects throws IllegalStateException wrapping
         * the IOException and no list is returned.
         */
        public java.util.List<AdAutoStrategyProto.AdAutoStrategy> getAutoStrategiesList() {
            // 与 AdAutoStrategyProto.AdAutoStrategy 同样的编码: 按字节转成那边的消息类型
            java.util.List<AdAutoStrategyProto.AdAutoStrategy> list = new java.util.ArrayList<>();
            for (Object item : getList("autoStrategies")) {
                try {
                    list.add(AdAutoStrategyProto.AdAutoStrategy.parseFrom(
                            new java.io.ByteArrayInputStream(((com.google.protobuf.Message) item).toByteArray())));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return list;
        }


        /**
         * These entries keep this file's own wrapper type; the constructor reference wraps each
         * raw item as an AdAutoStrategyFile.
         */
        public java.util.List<AdAutoStrategyFile> getAutoStrategyFilesList() {
            return getList("autoStrategyFiles", AdAutoStrategyFile::new);
        }


        public static final class Builder extends PbMessage.Builder<AdAutoStrategyFileResponse, Builder> {
            private Builder(DynamicMessage.Builder content) {
                super(content, AdAutoStrategyFileResponse::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

        }
    }

    /**
     * Refers to a strategy that is stored elsewhere: it has an id, a position type and a file URL,
     * and carries no tables.
     */
    public static final class AdAutoStrategyFile extends PbMessage<AdAutoStrategyFile> {
        private static final AdAutoStrategyFile DEFAULT = new AdAutoStrategyFile(DynamicMessage.getDefaultInstance(SCHEMA.type("AdAutoStrategyFile")));

        private AdAutoStrategyFile(DynamicMessage content) {
            super(content);
        }

        @Override
        protected AdAutoStrategyFile wrap(DynamicMessage content) {
            return new AdAutoStrategyFile(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static AdAutoStrategyFile getDefaultInstance() {
            return DEFAULT;
        }

        public static Builder newBuilder() {
            return DEFAULT.builder(DynamicMessage.newBuilder(DEFAULT.getDescriptorForType()));
        }

        public String getAutoStrategyId() {
            return getString("autoStrategyId");
        }


        public int getAdPositionType() {
            return getInt("adPositionType");
        }


        /**
         * Returned as stored in the message; nothing here checks that it is a well-formed URL.
         */
        public String getFileUrl() {
            return getString("fileUrl");
        }


        public static final class Builder extends PbMessage.Builder<AdAutoStrategyFile, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // The Builder has no setters, so Java code in this file never fills these fields
                // itself.
                super(content, AdAutoStrategyFile::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

        }
    }
}
