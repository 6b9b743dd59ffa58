/*
 * Lazily builds one instance per registered name and caches it until that name is registered
 * again. Lookup uses the requested class's canonical name, so it must equal the aliasName given to
 * registerModule.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块注册表: 接口(别名)类名 → 实现类; 首次获取时创建实现类的单例,
 * 实现类若需要 Application ({@link AppProvider}) 则注入 {@link AppHelper#getApplication()}
 */
public class ModuleRegistry {

    private static final Map<String, Class<?>> IMPLEMENTATIONS = new HashMap<>();
    private static final Map<String, Object> INSTANCES = new HashMap<>();

    public static synchronized void registerModule(String aliasName, Class<?> implClass) {
        IMPLEMENTATIONS.put(aliasName, implClass);
        // Drops any cached instance so that the new implementation is built on the next getModule.
        INSTANCES.remove(aliasName);
    }

    /**
     * @return 已注册的实现的单例; 未注册时为 null
     */
    public static synchronized <T> T getModule(Class<T> aliasClass) {
        String name = aliasClass.getCanonicalName();
        Object instance = INSTANCES.get(name);
        if (instance == null) {
            Class<?> implClass = IMPLEMENTATIONS.get(name);
            if (implClass == null) {
                return null;
            }
            try {
                // Needs a no-argument constructor. On failure nothing is cached, so a later call
                // tries again.
                instance = implClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create module " + implClass.getName(), e);
            }
            if (instance instanceof AppProvider) {
                ((AppProvider) instance).setApplication(AppHelper.getApplication());
            }
            INSTANCES.put(name, instance);
        }
        // Throws ClassCastException if the registered class does not implement the requested type.
        return aliasClass.cast(instance);
    }
}
