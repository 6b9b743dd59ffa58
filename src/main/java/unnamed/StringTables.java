/*
 * Groups decoded string constants in nested interfaces whose fields are implicitly public static
 * final. Each nested interface decodes its value when it is first initialised.
 */
package unnamed;

public interface StringTables {

    public interface ReportStrings {
        String reportTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        public interface ReportKeys {
            String reportKeyTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public interface LogStrings {
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        public interface LogKeys {
            String logKeyTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
