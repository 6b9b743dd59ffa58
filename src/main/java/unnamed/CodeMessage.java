/*
 * Holds an integer code with a message, with both no-argument and two-argument constructors and
 * getters and setters for each field.
 */
package unnamed;

public class CodeMessage {

    private int code;
    private String message;

    public CodeMessage() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // The text is built from two decoded pieces, then the code, then the message, and ends
        // with a quote and a closing brace.
        return StringDecoder.decode(new byte[]{(byte) 0xBB, 0x35, (byte) 0xDB, 0x7F, (byte) 0xD9, (byte) 0xAA, 0x72, 0x6C, (byte) 0xB4, (byte) 0xE4, (byte) 0xE5, (byte) 0xA8, 0x4D, 0x7F, (byte) 0xA1, (byte) 0xA7, (byte) 0xF4, 0x2A, 0x6A}, new byte[]{(byte) 0xF6, 0x5C, 0x0E, 0x21, (byte) 0x9A, (byte) 0xCA, 0x20, 0x18}) + code + StringDecoder.decode(new byte[]{0x5F, 0x23, 0x3A, 0x4A, 0x72, (byte) 0x91, (byte) 0xB8, (byte) 0xC3, (byte) 0xB3, (byte) 0xB7, (byte) 0x87, 0x2A, 0x76, (byte) 0xC2, (byte) 0xCC, (byte) 0xDD, 0x09, (byte) 0xEB, (byte) 0x8F}, new byte[]{(byte) 0xC2, (byte) 0xAF, (byte) 0xF4, (byte) 0xB5, (byte) 0xDF, 0x37}) + message + '\'' + '}';
    }

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
