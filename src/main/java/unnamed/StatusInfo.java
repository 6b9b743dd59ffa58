/*
 * Mutable pair of an integer status code and a message, used as the event payload that
 * AdShowCallback passes to its listeners. The no-argument constructor leaves code 0 and message
 * null.
 */
package unnamed;

/**
 * 状态信息
 */

public class StatusInfo {

    private String message;                    // 状态信息
    private int code;                          // 状态代码

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String message = this.message;
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1709535520422L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1709535520422L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 when no code was set; AdShowCallback.onAdStarted sets -500.
     */
    public int getCode() {
        long startTime = System.currentTimeMillis();
        int code = this.code;
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1709535520422L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1709535520422L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        StringBuilder str = new StringBuilder();
        // The prefix strings come from StringDecoder; the code follows the first prefix and the
        // message follows the second.
        str.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(code);
        // The message is closed with a single quote, and a null message appears as null.
        str.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(message).append('\'');
        str.append('}');
        long spend = System.currentTimeMillis() - startTime;
        if (spend > 1709535520422L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str.toString();
    }

    /**
     * The fields keep Java defaults, so getCode returns 0 and getMessage returns null until they
     * are set.
     */
    public StatusInfo() {
    }

    /**
     * Sets both fields directly instead of going through the setters.
     */
    public StatusInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
