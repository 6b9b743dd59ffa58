/*
 * Holds two nested sets of int constants, each mapping OFF to 0 and ON to 1.
 */
package unnamed;

/**
 * 状态常量
 **/
public class FlagConstants {

    public interface SwitchState {
        int OFF = 0;
        int ON = 1;
    }

    public interface ToggleState {
        int OFF = 0;
        int ON = 1;
    }
}
