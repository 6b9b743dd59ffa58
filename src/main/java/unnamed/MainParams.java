/*
 * Holds one publicly writable string, set when the object is built.
 */
package unnamed;

public class MainParams {
    public String mainParams;

    public MainParams(String mainParams) {
        this.mainParams = mainParams;
    }
}
