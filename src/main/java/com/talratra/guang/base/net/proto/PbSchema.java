/*
 * Builds protobuf descriptors in code from short field specs such as "int64 id" or "repeated
 * string tags", so message classes can encode and decode real protobuf without generated classes.
 * Each message() call parses its specs into a DescriptorProto, numbering fields 1, 2, 3 in order,
 * and appends it to one shared proto3 FileDescriptorProto builder. The first type() call builds
 * the whole file once and caches it, and later lookups reuse that build. All message() calls must
 * therefore come before the first type(), since messages added afterwards never reach the cached
 * descriptor.
 */
package com.talratra.guang.base.net.proto;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 协议描述：用字段清单（"类型 名字"，按顺序编号 1、2、3…）在代码里建出 protobuf 的文件描述，
 * 供 {@link PbMessage} 的各个消息类做真实的 protobuf 编码/解码。
 * 类型：int32 int64 uint32 uint64 sint32 sint64 bool string bytes double float、同一文件里的消息名、
 * 前缀 "repeated "、以及 "map<K,V>"。
 */
public final class PbSchema {
    /**
     * Lower-case spec names of the scalar types; any other type name is taken as a message of this
     * file (see typed).
     */
    private static final Map<String, FieldDescriptorProto.Type> SCALARS = new HashMap<>();

    static {
        SCALARS.put("int32", FieldDescriptorProto.Type.TYPE_INT32);
        SCALARS.put("int64", FieldDescriptorProto.Type.TYPE_INT64);
        SCALARS.put("uint32", FieldDescriptorProto.Type.TYPE_UINT32);
        SCALARS.put("uint64", FieldDescriptorProto.Type.TYPE_UINT64);
        SCALARS.put("sint32", FieldDescriptorProto.Type.TYPE_SINT32);
        SCALARS.put("sint64", FieldDescriptorProto.Type.TYPE_SINT64);
        SCALARS.put("bool", FieldDescriptorProto.Type.TYPE_BOOL);
        SCALARS.put("string", FieldDescriptorProto.Type.TYPE_STRING);
        SCALARS.put("bytes", FieldDescriptorProto.Type.TYPE_BYTES);
        SCALARS.put("double", FieldDescriptorProto.Type.TYPE_DOUBLE);
        SCALARS.put("float", FieldDescriptorProto.Type.TYPE_FLOAT);
    }

    /**
     * Accumulates every message added; it is read only once, when type() builds the file.
     */
    private final FileDescriptorProto.Builder file;
    private final String pkg;
    /**
     * Cached build result, null until the first type() call.
     */
    private Descriptors.FileDescriptor built;

    private PbSchema(String fileName, String pkg) {
        this.pkg = pkg;
        this.file = FileDescriptorProto.newBuilder().setName(fileName).setPackage(pkg).setSyntax("proto3");
    }

    public static PbSchema file(String fileName, String pkg) {
        return new PbSchema(fileName, pkg);
    }

    /** 增加一个消息类型，字段依次编号。 */
    public PbSchema message(String name, String... fields) {
        DescriptorProto.Builder msg = DescriptorProto.newBuilder().setName(name);
        int number = 1;
        for (String spec : fields) {
            // The type is everything before the last space, so types that hold spaces still work:
            // "map<string, int64> counts" gives type "map<string, int64>" and name "counts". A
            // spec with no space makes substring(0, -1) throw StringIndexOutOfBoundsException.
            int space = spec.lastIndexOf(' ');
            String type = spec.substring(0, space).trim();
            String fieldName = spec.substring(space + 1);
            FieldDescriptorProto.Builder field = FieldDescriptorProto.newBuilder()
                    .setName(fieldName).setJsonName(fieldName).setNumber(number++)
                    .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL);
            if (type.startsWith("map<")) {
                // Strips "map<" and ">" and splits at the comma, and typed() resolves each trimmed
                // half; for "map<string,int64> counts" the key is string, the value is int64, and
                // a nested entry type "CountsEntry" is created.
                String[] kv = type.substring(4, type.length() - 1).split(",");
                String entryName = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1) + "Entry";
                DescriptorProto.Builder entry = DescriptorProto.newBuilder().setName(entryName)
                        .setOptions(MessageOptions.newBuilder().setMapEntry(true));
                entry.addField(typed(FieldDescriptorProto.newBuilder().setName("key").setJsonName("key").setNumber(1)
                        .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL), kv[0].trim()));
                entry.addField(typed(FieldDescriptorProto.newBuilder().setName("value").setJsonName("value").setNumber(2)
                        .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL), kv[1].trim()));
                msg.addNestedType(entry);
                // A map field is a repeated field of its entry message, referenced by full name,
                // e.g. ".pkg.Msg.CountsEntry"; the entry's key and value are numbered 1 and 2 with
                // the map_entry option set so protobuf treats it as a map.
                field.setLabel(FieldDescriptorProto.Label.LABEL_REPEATED)
                        .setType(FieldDescriptorProto.Type.TYPE_MESSAGE)
                        .setTypeName("." + pkg + "." + name + "." + entryName);
            } else {
                if (type.startsWith("repeated ")) {
                    field.setLabel(FieldDescriptorProto.Label.LABEL_REPEATED);
                    type = type.substring("repeated ".length()).trim();
                }
                typed(field, type);
            }
            msg.addField(field);
        }
        file.addMessageType(msg);
        return this;
    }

    private FieldDescriptorProto.Builder typed(FieldDescriptorProto.Builder field, String type) {
        // Lookup ignores case, so "INT64" maps like "int64"; a name not found becomes a reference
        // to a top-level message in this package, which must be added to the same schema or the
        // build in type() fails.
        FieldDescriptorProto.Type scalar = SCALARS.get(type.toLowerCase(Locale.ROOT));
        if (scalar != null) {
            return field.setType(scalar);
        }
        return field.setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName("." + pkg + "." + type);
    }

    /** 取某个消息类型的描述（首次调用时建出整个文件）。 */
    public synchronized Descriptor type(String name) {
        if (built == null) {
            try {
                // Built with no dependencies, so every referenced message must live in this file;
                // an unresolved name raises DescriptorValidationException, which is rethrown
                // unchecked.
                built = Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[0]);
            } catch (Descriptors.DescriptorValidationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Finds top-level messages only, by their simple name; the nested map entry types are not
        // found here.
        Descriptor descriptor = built.findMessageTypeByName(name);
        if (descriptor == null) {
            throw new IllegalArgumentException("no message " + name + " in " + built.getName());
        }
        return descriptor;
    }
}
