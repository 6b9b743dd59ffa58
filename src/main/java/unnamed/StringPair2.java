/*
 * Immutable pair of two strings with null-tolerant value equality and a matching hash.
 */
package unnamed;

/**
 * 表示一个双元素元组，用于存储两个相关的值
 */
public class StringPair2 {
    public final String first;

    public final String second;

    public StringPair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Pairs are equal when both elements match, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringPair2)) return false;
        StringPair2 that = (StringPair2) o;
        return (first != null ? first.equals(that.first) : that.first == null) &&
               (second != null ? second.equals(that.second) : that.second == null);
    }

    @Override
    public int hashCode() {
        // Hash is 31*h(first)+h(second) with null counted as 0, so equal pairs hash alike.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
