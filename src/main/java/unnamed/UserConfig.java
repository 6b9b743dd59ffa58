package unnamed;

/**
 * 服务端下发的用户配置：value 交给 UserService.applyUserConfig。
 */
public class UserConfig {
    /**
     * Sync interval passed through UserService.applyUserConfig, which forwards it to
     * setSyncInterval unchanged.
     */
    public long value;
}
