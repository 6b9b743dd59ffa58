/*
 * A callback for task completion and status messages, with Status holding the four int state codes
 * 0 to 3.
 */
package unnamed;

public interface ServiceCallback2 {

    void onComplete();

    void onTaskStatus(int status, String message);

    interface Status {
        int STATE_IDLE      = 0;
        int STATE_RUNNING   = 1;
        int STATE_PAUSED    = 2;
        int STATE_DONE      = 3;
    }
}
