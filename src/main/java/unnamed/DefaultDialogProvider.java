package unnamed;

/**
 * 默认的更新包存放位置: 缓存目录下的 update 目录
 */
public class DefaultDialogProvider extends CacheFileProvider {
    /**
     * Update packages are kept in the update folder under the cache directory.
     */
    public DefaultDialogProvider() {
        super("update");
    }
}
