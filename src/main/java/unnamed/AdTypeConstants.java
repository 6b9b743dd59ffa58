/*
 * Holds fixed ad type numbers on top of a BaseTypeHolder instance.
 */
package unnamed;

public class AdTypeConstants extends BaseTypeHolder {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public AdTypeConstants(int type) {
        super(type);
    }
}
