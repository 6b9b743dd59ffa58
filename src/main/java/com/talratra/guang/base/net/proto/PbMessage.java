/*
 * Makes a typed protobuf Message out of a DynamicMessage. Every Message query and encoding call is
 * forwarded to the wrapped data, while wrap and builder let the base class produce the concrete
 * subclass for defaults, parsing and toBuilder. Subclasses read fields by name through field plus
 * the typed getters. Their builders write by name through set, add and put, which pass PbMessage
 * or Builder arguments through unwrap first. Messages are immutable once built, and all changes go
 * through a Builder whose build() wraps the result again.
 */
package com.talratra.guang.base.net.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 协议消息的基类：一个完整的 protobuf {@link Message}（可编码、解码、按描述打印成 JSON），
 * 内容存放在按 {@link PbSchema} 描述建出的 DynamicMessage 中；子类只写调用方用到的按名取值方法。
 */
public abstract class PbMessage<M extends PbMessage<M>> extends AbstractMessage {
    /**
     * The whole content of the message. All reads go through it, and it is never replaced after
     * construction.
     */
    protected final DynamicMessage data;

    protected PbMessage(DynamicMessage data) {
        this.data = data;
    }

    /** 用新的内容造一个同类型的消息。 */
    protected abstract M wrap(DynamicMessage content);

    /** 同类型的构建器。 */
    protected abstract Builder<M, ?> builder(DynamicMessage.Builder content);

    // ---- Message ----
    @Override
    public Descriptor getDescriptorForType() {
        return data.getDescriptorForType();
    }

    @Override
    public Map<FieldDescriptor, Object> getAllFields() {
        return data.getAllFields();
    }

    @Override
    public boolean hasOneof(OneofDescriptor oneof) {
        return data.hasOneof(oneof);
    }

    @Override
    public FieldDescriptor getOneofFieldDescriptor(OneofDescriptor oneof) {
        return data.getOneofFieldDescriptor(oneof);
    }

    @Override
    public boolean hasField(FieldDescriptor field) {
        return data.hasField(field);
    }

    @Override
    public Object getField(FieldDescriptor field) {
        return data.getField(field);
    }

    @Override
    public int getRepeatedFieldCount(FieldDescriptor field) {
        return data.getRepeatedFieldCount(field);
    }

    @Override
    public Object getRepeatedField(FieldDescriptor field, int index) {
        return data.getRepeatedField(field, index);
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return data.getUnknownFields();
    }

    @Override
    public boolean isInitialized() {
        // Reports initialised without inspecting the fields, so AbstractMessage checks that rely
        // on this flag always pass.
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        data.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        return data.getSerializedSize();
    }

    @Override
    public M getDefaultInstanceForType() {
        // Wraps a fresh empty DynamicMessage on each call instead of returning a subclass's cached
        // DEFAULT. The content is equal, but the object is not the same one.
        return wrap(DynamicMessage.getDefaultInstance(getDescriptorForType()));
    }

    @Override
    public Builder<M, ?> newBuilderForType() {
        return builder(DynamicMessage.newBuilder(getDescriptorForType()));
    }

    @Override
    public Builder<M, ?> toBuilder() {
        return builder(data.toBuilder());
    }

    @Override
    public Parser<M> getParserForType() {
        // Captures the descriptor once, so every message the parser returns has this message's
        // type.
        final Descriptor type = getDescriptorForType();
        return new AbstractParser<M>() {
            @Override
            public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                try {
                    // Builds partially, so missing fields do not stop parsing; wrap then gives the
                    // concrete subclass.
                    return wrap(DynamicMessage.newBuilder(type).mergeFrom(input, registry).buildPartial());
                } catch (InvalidProtocolBufferException e) {
                    throw e;
                } catch (IOException e) {
                    // Parser methods may throw only InvalidProtocolBufferException, so any other
                    // IOException from the stream is wrapped. The catch above it lets protobuf's
                    // own parse errors through unchanged.
                    throw new InvalidProtocolBufferException(e);
                }
            }
        };
    }

    /** 按协议字节解析出同类型的消息。 */
    protected M parse(byte[] bytes) throws InvalidProtocolBufferException {
        // Unlike the Parser path, DynamicMessage.parseFrom builds fully, which is the stricter of
        // the two.
        return wrap(DynamicMessage.parseFrom(getDescriptorForType(), bytes));
    }

    // ---- 取值（子类的 getXxx 调用） ----
    protected FieldDescriptor field(String name) {
        // Name lookup happens on each access. A misspelt name throws IllegalArgumentException
        // naming the field and the message type.
        FieldDescriptor field = getDescriptorForType().findFieldByName(name);
        if (field == null) {
            throw new IllegalArgumentException("no field " + name + " in " + getDescriptorForType().getName());
        }
        return field;
    }

    protected int getInt(String name) {
        // Going through Number lets any numeric field type be read. An int64 of 4294967297 read
        // with getInt keeps only the low 32 bits and gives 1. A non-numeric field throws
        // ClassCastException.
        return ((Number) data.getField(field(name))).intValue();
    }

    protected long getLong(String name) {
        return ((Number) data.getField(field(name))).longValue();
    }

    protected double getDouble(String name) {
        return ((Number) data.getField(field(name))).doubleValue();
    }

    protected float getFloat(String name) {
        return ((Number) data.getField(field(name))).floatValue();
    }

    protected boolean getBool(String name) {
        return (Boolean) data.getField(field(name));
    }

    protected String getString(String name) {
        // Unset string fields return the protobuf default, an empty string.
        return (String) data.getField(field(name));
    }

    protected ByteString getBytes(String name) {
        return (ByteString) data.getField(field(name));
    }

    protected boolean has(String name) {
        return data.hasField(field(name));
    }

    protected <T> T getMessage(String name, Function<DynamicMessage, T> wrapper) {
        // For an unset message field DynamicMessage returns that type's default instance, so the
        // wrapper always receives a non-null message.
        return wrapper.apply((DynamicMessage) data.getField(field(name)));
    }

    protected int getCount(String name) {
        return data.getRepeatedFieldCount(field(name));
    }

    @SuppressWarnings("unchecked")
    protected <T> List<T> getList(String name) {
        // An unmodifiable view over the raw repeated values. Message elements come back as
        // DynamicMessage, not as the subclass; use the wrapper overload for those.
        return Collections.unmodifiableList((List<T>) data.getField(field(name)));
    }

    protected <T> List<T> getList(String name, Function<DynamicMessage, T> wrapper) {
        // Copies into a new list on each call, applying the wrapper to every element in stored
        // order.
        List<T> list = new ArrayList<>();
        for (Object item : (List<?>) data.getField(field(name))) {
            list.add(wrapper.apply((DynamicMessage) item));
        }
        return Collections.unmodifiableList(list);
    }

    @SuppressWarnings("unchecked")
    protected <K, V> Map<K, V> getMap(String name) {
        Map<K, V> map = new LinkedHashMap<>();
        // Map fields are stored as repeated entry messages whose key is field number 1 and value
        // is field number 2. LinkedHashMap keeps the stored order, and a repeated key keeps the
        // later entry: entries (a,1) then (a,2) give {a=2}.
        for (Object item : (List<?>) data.getField(field(name))) {
            Message entry = (Message) item;
            Descriptor entryType = entry.getDescriptorForType();
            map.put((K) entry.getField(entryType.findFieldByNumber(1)), (V) entry.getField(entryType.findFieldByNumber(2)));
        }
        return Collections.unmodifiableMap(map);
    }

    /**
     * 构建器：setXxx/addXxx/putXxx 写进 DynamicMessage.Builder，build() 给出具体的消息类型。
     */
    public abstract static class Builder<M extends PbMessage<M>, B extends Builder<M, B>> extends AbstractMessage.Builder<B> {
        /**
         * The mutable state of this builder; unwrap also reads it directly when a Builder is
         * passed as a field value.
         */
        protected final DynamicMessage.Builder content;
        /**
         * Turns the finished DynamicMessage into the concrete message type, for example Req::new.
         */
        private final Function<DynamicMessage, M> wrapper;

        protected Builder(DynamicMessage.Builder content, Function<DynamicMessage, M> wrapper) {
            this.content = content;
            this.wrapper = wrapper;
        }

        /** 同类型的新构建器（clone 用）。 */
        protected abstract B self(DynamicMessage.Builder content);

        @SuppressWarnings("unchecked")
        protected B me() {
            // Correct only while each concrete builder declares itself as B, as the nested Builder
            // classes do.
            return (B) this;
        }

        @Override
        public M build() {
            // Validates through DynamicMessage.Builder.build, then wraps the result; buildPartial
            // below skips that validation.
            return wrapper.apply(content.build());
        }

        @Override
        public M buildPartial() {
            return wrapper.apply(content.buildPartial());
        }

        @Override
        public B clone() {
            // Clones the content first, so the copy and the original can change independently.
            return self(content.clone());
        }

        @Override
        public B clear() {
            content.clear();
            return me();
        }

        @Override
        public Descriptor getDescriptorForType() {
            return content.getDescriptorForType();
        }

        @Override
        public Map<FieldDescriptor, Object> getAllFields() {
            return content.getAllFields();
        }

        @Override
        public Message.Builder newBuilderForField(FieldDescriptor field) {
            return content.newBuilderForField(field);
        }

        @Override
        public boolean hasOneof(OneofDescriptor oneof) {
            return content.hasOneof(oneof);
        }

        @Override
        public FieldDescriptor getOneofFieldDescriptor(OneofDescriptor oneof) {
            return content.getOneofFieldDescriptor(oneof);
        }

        @Override
        public B clearOneof(OneofDescriptor oneof) {
            content.clearOneof(oneof);
            return me();
        }

        @Override
        public boolean hasField(FieldDescriptor field) {
            return content.hasField(field);
        }

        @Override
        public Object getField(FieldDescriptor field) {
            return content.getField(field);
        }

        @Override
        public B setField(FieldDescriptor field, Object value) {
            // The raw Message.Builder setter takes the value as given, without unwrap, so it
            // expects DynamicMessage or plain values.
            content.setField(field, value);
            return me();
        }

        @Override
        public B clearField(FieldDescriptor field) {
            content.clearField(field);
            return me();
        }

        @Override
        public int getRepeatedFieldCount(FieldDescriptor field) {
            return content.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(FieldDescriptor field, int index) {
            return content.getRepeatedField(field, index);
        }

        @Override
        public B setRepeatedField(FieldDescriptor field, int index, Object value) {
            content.setRepeatedField(field, index, value);
            return me();
        }

        @Override
        public B addRepeatedField(FieldDescriptor field, Object value) {
            content.addRepeatedField(field, value);
            return me();
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return content.getUnknownFields();
        }

        @Override
        public B setUnknownFields(UnknownFieldSet unknownFields) {
            content.setUnknownFields(unknownFields);
            return me();
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public M getDefaultInstanceForType() {
            return wrapper.apply(DynamicMessage.getDefaultInstance(content.getDescriptorForType()));
        }

        // ---- 写值（子类的 setXxx 调用） ----
        protected FieldDescriptor field(String name) {
            // Same name lookup and IllegalArgumentException as the message-side field method, but
            // made against the builder's descriptor.
            FieldDescriptor field = content.getDescriptorForType().findFieldByName(name);
            if (field == null) {
                throw new IllegalArgumentException("no field " + name + " in " + content.getDescriptorForType().getName());
            }
            return field;
        }

        /** 标量或子消息（PbMessage 或 Builder）的赋值。 */
        protected B set(String name, Object value) {
            // unwrap runs first, so a PbMessage or Builder argument is stored as its
            // DynamicMessage.
            content.setField(field(name), unwrap(value));
            return me();
        }

        protected B add(String name, Object value) {
            // Appends to the end of the repeated field, keeping call order.
            content.addRepeatedField(field(name), unwrap(value));
            return me();
        }

        protected B addAll(String name, Iterable<?> values) {
            // Adds one value at a time in iteration order; an empty iterable leaves the field
            // unchanged.
            for (Object value : values) {
                add(name, value);
            }
            return me();
        }

        protected B put(String name, Object key, Object value) {
            FieldDescriptor mapField = field(name);
            Descriptor entryType = mapField.getMessageType();
            // Builds one entry message with the key at number 1 and the value at number 2, the
            // layout getMap reads back.
            DynamicMessage entry = DynamicMessage.newBuilder(entryType)
                    .setField(entryType.findFieldByNumber(1), key)
                    .setField(entryType.findFieldByNumber(2), value)
                    .build();
            // Appends instead of replacing, so putting the same key twice stores two entries.
            // Reading through getMap then keeps the second one.
            content.addRepeatedField(mapField, entry);
            return me();
        }

        protected B putAll(String name, Map<?, ?> values) {
            // Entries are added in the given map's iteration order, which decides the winner when
            // keys repeat.
            for (Map.Entry<?, ?> e : values.entrySet()) {
                put(name, e.getKey(), e.getValue());
            }
            return me();
        }

        private static Object unwrap(Object value) {
            if (value instanceof PbMessage) {
                // Passes the wrapped DynamicMessage, the form DynamicMessage.Builder accepts for
                // message fields.
                return ((PbMessage<?>) value).data;
            }
            if (value instanceof Builder) {
                // Builds a snapshot of the nested builder at this moment; later changes to that
                // builder do not reach the stored value.
                return ((Builder<?, ?>) value).content.build();
            }
            return value;
        }
    }
}
