/*
 * Declares one no-argument callback, onClose, with no result or data.
 */
package unnamed;

public interface OnCloseListener {
    void onClose();
}
