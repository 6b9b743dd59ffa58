package unnamed;

/**
 * 模块查找, 与 {@link ModuleRegistry#getModule(Class)} 相同
 */
public class Modules {

    /**
     * Null when nothing is registered under the class's canonical name.
     */
    public static <T> T get(Class<T> aliasClass) {
        return ModuleRegistry.getModule(aliasClass);
    }
}
