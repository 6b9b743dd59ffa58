package unnamed;

/**
 * 模块查找, 与 {@link ModuleRegistry#getModule(Class)} 相同
 */
public class ServiceLocator {

    /**
     * Delegates unchanged, so any lookup rule lives in ModuleRegistry.
     */
    public static <T> T getModule(Class<T> aliasClass) {
        return ModuleRegistry.getModule(aliasClass);
    }
}
