/*
 * A TimedValue holding any object, with three state constants for its type: idle 0, success 1 and
 * failed 2.
 */
package unnamed;

public class StatusResult extends TimedValue<Object> {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;

    /**
     * The type goes to TimedValue unchecked, so values outside the three constants are accepted.
     */
    public StatusResult(int type) {
        super(type);
    }

    public StatusResult(int type, Object msg) {
        super(type, msg);
    }
}
