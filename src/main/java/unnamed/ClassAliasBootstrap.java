/*
 * Registers five fixed pairs of classes in ModuleRegistry. Each pair is keyed by the canonical
 * name of its first class and maps to its second class. registerAll performs all registration in
 * one call.
 */
package unnamed;

/**
 * 类别名初始化引导类
 * <p>
 * 注册别名类 → 实现类映射，
 * 每对映射关系调用一次 {@link ModuleRegistry#registerModule(String, Class)} 完成注册。
 */
public class ClassAliasBootstrap {

    /**
     * 将别名类与实现类注册到模块注册表
     *
     * @param aliasClass  接口/别名类
     * @param implClass   实际实现类
     */
    private static void registerAliasPair(Class<?> aliasClass, Class<?> implClass) {

        // getCanonicalName returns null for local and anonymous classes, so only classes with
        // canonical names give a usable key.
        String aliasName = aliasClass.getCanonicalName();
        implClass.getCanonicalName();
        ModuleRegistry.registerModule(aliasName, implClass);

    }

    /**
     * 注册所有已知的类别名映射关系
     */
    public static void registerAll() {
        registerAliasPair(AuthProvider.class, AlipayAuthHelper.class);

        registerAliasPair(BuyFunction.class, AliasTargetTwo.class);

        registerAliasPair(BridgeApi.class, AdServiceImpl.class);

        registerAliasPair(AliasSourceFour.class, BaiduSdkInitializer.class);

        registerAliasPair(WxResponseHandler.class, WeChatAuthPayManager.class);
    }
}
