/*
 * Callback with two completion forms and a string progress update.
 */
package unnamed;

public interface ProgressCallback {
    void complete();

    void complete(String str);

    void setProgressData(String str);
}
