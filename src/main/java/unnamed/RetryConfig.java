/*
 * Retry setting: an AdItemBase with a public count.
 */
package unnamed;

public class RetryConfig extends AdItemBase {

    public int count;

}
