package unnamed;

/** 可读写的开关 */
public interface BooleanToggle {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
