/*
 * TimedValue specialized to String values; each constructor passes its type and value to the
 * superclass.
 */
package unnamed;

/**
 * 页面事件。
 */
public class PageEvent extends TimedValue<String> {
    /**
     * 默认事件类型
     */
    public static final int DEFAULT_TYPE = 0;
    public PageEvent() {
    }
    public PageEvent(int type) {
        super(type);
    }
    public PageEvent(int type, String value) {
        super(type, value);
    }
}
