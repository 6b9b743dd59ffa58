/*
 * Result type carrying a StringPair payload, whose constructors pass code and object straight to
 * BaseResult, with DEFAULT_CODE fixed at 0.
 */
package unnamed;

public class ObjectResult extends BaseResult<StringPair> {
    public static final int DEFAULT_CODE = 0;
    public ObjectResult() {
        super();
    }
    public ObjectResult(int code) {
        super(code);
    }
    public ObjectResult(int code, StringPair object) {
        super(code, object);
    }
}
