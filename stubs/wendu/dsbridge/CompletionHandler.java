// Stand-in for DSBridge-Android (wendu.dsbridge.CompletionHandler): the answer channel of an asynchronous bridge call.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    /** Final answer; the page's callback is released */
    void complete(T retValue);

    /** Final answer without a value */
    void complete();

    /** Intermediate answer; the page's callback stays registered */
    void setProgressData(T value);
}
