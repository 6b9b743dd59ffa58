/*
 * Single-method callback that delivers one String value.
 */
package unnamed;

public interface StringCallback
{
    /**
     * The value is passed through as given.
     */
    void onValue(String str);
}
