/*
 * Extends AdListener with getLayoutHolder, which returns an AdListener2.
 */
package unnamed;

public interface ScrollLayoutHost extends AdListener {
    AdListener2 getLayoutHolder();
}
