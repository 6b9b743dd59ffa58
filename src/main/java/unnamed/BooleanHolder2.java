/*
 * Immutable holder for one boolean fixed at construction; getEnabled returns it after a timing
 * check that prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

public class BooleanHolder2 {
    private final boolean enabled;

    public BooleanHolder2(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        long _tmpStartTime = System.currentTimeMillis();
        boolean _tmpNameIndex = enabled;
        long _tmpEndTime = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime > 1709535520217L){
            System.out.println(_tmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tmpNameIndex;
    }
}
