/*
 * Integer-coded result type whose constructors pass their arguments unchanged to BaseResult, with
 * DEFAULT_CODE fixed at 0.
 */
package unnamed;

public class IntResult extends BaseResult {
    public static final int DEFAULT_CODE = 0;

    public IntResult() {
        super();
    }

    public IntResult(int code) {
        super(code);
    }

    public IntResult(int code, String errorMessage) {
        super(code, errorMessage);
    }
}
