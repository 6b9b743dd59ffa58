package unnamed;

/**
 * 首页底部 Tab 的提供者
 */
public interface MainTabProvider {
}
