/*
 * Contract for showing and hiding a dialog.
 */
package unnamed;

public interface DialogVisibility {
  void showDialog();
  void hideDialog();
}
