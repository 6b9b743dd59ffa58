/*
 * Holds an integer error code and a message, built either directly or from a Volley error. A
 * YGServerError supplies its own code and message; any other VolleyError becomes code -1 with an
 * empty message. The getter and setter pairs simply read and write the two fields.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorInfo {
    private int errorCode;
    private String message;

    public ErrorInfo(int code, String message) {
        this.errorCode = code;
        this.message = message;
    }

    public static ErrorInfo fromVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // instanceof is false for null, so a null error takes the else branch and yields code -1
        // with an empty message.
        if (error instanceof YGServerError) {
            // The message comes from the error itself, so it can be null if the server error was
            // built without one.
            ErrorInfo errorInfo = new ErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorInfo;
        } else {
            ErrorInfo errorInfo = new ErrorInfo(-1, "");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709535520086L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorInfo;
        }

    }

    /**
     * Returns the code set by the constructor, fromVolleyError or setErrorCode.
     */
    public int getErrorCode2() {
        long startTime = System.currentTimeMillis();
        int res = errorCode;
        long error = System.currentTimeMillis() - startTime;
        if (error > 1709535520086L) {
            System.out.println(error + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long error = System.currentTimeMillis() - startTime;
        if (error > 1709535520086L) {
            System.out.println(error + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String res = message;
        long error = System.currentTimeMillis() - startTime;
        if (error > 1709535520086L) {
            System.out.println(error + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long error = System.currentTimeMillis() - startTime;
        if (error > 1709535520086L) {
            System.out.println(error + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
