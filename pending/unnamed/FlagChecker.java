package unnamed;

public abstract class FlagChecker {
	public abstract boolean isReady();

	public abstract boolean matches(Action action);

	public abstract boolean isEnabled();
}
