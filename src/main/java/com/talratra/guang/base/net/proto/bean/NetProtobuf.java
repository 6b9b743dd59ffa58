/*
 * Declares the common response envelope, a proto3 message with code (1), msg (2) and data (3, the
 * raw bytes of the business message), and exposes it as a PbMessage subclass with named getters.
 * The schema is built when Response is first initialized, because DEFAULT asks SCHEMA for the
 * Response descriptor.
 */
package com.talratra.guang.base.net.proto.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

/**
 * 接口的通用 protobuf 外层：code（0 为成功）、msg（提示）、data（业务消息的字节）。
 */
public final class NetProtobuf {
    private static final PbSchema SCHEMA = PbSchema.file("net_protobuf.proto", "com.talratra.guang.base.net.proto.bean")
            .message("Response", "int32 code", "string msg", "bytes data");

    private NetProtobuf() {
    }

    public static final class Response extends PbMessage<Response> {
        /**
         * Empty message of the schema; getDefaultInstance returns it and parseFrom starts from it.
         */
        private static final Response DEFAULT = new Response(DynamicMessage.getDefaultInstance(SCHEMA.type("Response")));

        private Response(DynamicMessage content) {
            super(content);
        }

        @Override
        protected Response wrap(DynamicMessage content) {
            return new Response(content);
        }

        @Override
        protected Builder builder(DynamicMessage.Builder content) {
            return new Builder(content);
        }

        public static Response getDefaultInstance() {
            return DEFAULT;
        }

        public static Response parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return DEFAULT.parse(bytes);
        }

        /**
         * Field names passed to the getters must match the names in SCHEMA's spec strings.
         */
        public int getCode() {
            return getInt("code");
        }

        public String getMsg() {
            return getString("msg");
        }

        public ByteString getData() {
            return getBytes("data");
        }

        public static final class Builder extends PbMessage.Builder<Response, Builder> {
            private Builder(DynamicMessage.Builder content) {
                // Passes Response::new so the base builder can wrap built content as a Response.
                super(content, Response::new);
            }

            @Override
            protected Builder self(DynamicMessage.Builder content) {
                return new Builder(content);
            }

        }
    }
}
