/*
 * Callback contract for a three-valued state: none, granted, denied.
 */
package unnamed;

public interface StateCallback {
    int STATE_NONE = 0;
    int STATE_GRANTED = 1;
    int STATE_DENIED = 2;

    void setState(int state);
    void reset();
}
