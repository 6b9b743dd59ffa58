/*
 * Pairs two values, either of which may be null, in final fields; equals and hashCode compare both
 * values, so equal pairs behave alike as hash keys.
 */
package unnamed;

public final class Pair<A, B> {
    private final A first;
    private final B second;

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Pair<?, ?> pair = (Pair<?, ?>) o;
        // Two null first values match, but a null and a non-null never do.
        if (first == null ? pair.first != null : !first.equals(pair.first)) return false;
        return second == null ? pair.second == null : second.equals(pair.second);
    }

    @Override
    public int hashCode() {
        // For example, with both values null the result is 31 * 31 = 961.
        int result = 31 + (first == null ? 0 : first.hashCode());
        result = 31 * result + (second == null ? 0 : second.hashCode());
        return result;
    }

    /**
     * The constructor is private, so of is the only way to create a Pair.
     */
    private Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<A, B>(first, second);
    }
}
