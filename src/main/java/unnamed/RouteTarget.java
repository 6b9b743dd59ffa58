package unnamed;

/**
 * 可作为路由目标的页面
 */
public interface RouteTarget {
}
