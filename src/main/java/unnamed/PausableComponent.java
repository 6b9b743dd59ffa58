/*
 * Contract for a component that can be paused and resumed and can report whether it is active.
 */
package unnamed;

public interface PausableComponent {
    public void onPause();

    public void onResume();

    public boolean isActive();
}
