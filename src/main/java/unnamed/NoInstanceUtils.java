/*
 * Has no members; its private constructor prevents instantiation.
 */
package unnamed;

/**
 * 不可实例化的类
 */
public final class NoInstanceUtils {

	private NoInstanceUtils() {
	}

}
