/*
 * An AdListener2 that adds one callback taking an untyped payload.
 */
package unnamed;

public interface ObjectListener extends AdListener2 {

    void accept(Object data);
}
