/*
 * Mutable holder for a single Class reference, set and read elsewhere.
 */
package unnamed;

/**
 * 启动目标: 启动流程放行后要打开的页面
 */
public class LaunchTarget {
    public Class<?> targetClass;
}
