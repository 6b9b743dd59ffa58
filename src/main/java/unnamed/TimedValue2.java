/*
 * Holds a label string and a long timestamp set once in the constructor, with no setters. Each
 * getter returns its field after a timing check that prints only when the elapsed milliseconds
 * exceed a fixed constant.
 */
package unnamed;

// 保存一个字符串和一个long值
public class TimedValue2 {
    private String label;
    private long timestamp;

    /**
     * Both values are stored as given; a null label is kept and returned unchanged by getLabel.
     */
    public TimedValue2(String label,long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }

    public String getLabel() {
        long _tmpStartTime = System.currentTimeMillis();
        String _tmpNameIndex = label;
        long _tmpEndTime = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime > 1709535520405L){
            System.out.println(_tmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tmpNameIndex;
    }

    public long getTimestamp() {
        long _tmpStartTime = System.currentTimeMillis();
        long _tmpNameIndex = timestamp;
        long _tmpEndTime = System.currentTimeMillis() - _tmpStartTime;
        if (_tmpEndTime > 1709535520405L){
            System.out.println(_tmpEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tmpNameIndex;
    }
}
