package unnamed

/**
  * Represents a two-variable property.
  *
  * @param D type of the first variable in this property.
  * @param E type of the second variable in this property.
  * @param V type of this property.
  */
interface Property2<D, E, V> : Property<V>, Callable2<D, E, V> {
    /**
     * Represents the getter of the property.
     *
     * @param D type of the first variable in this property.
     * @param E type of the second variable in this property.
     * @param V type of this property.
     * @see Property2.getter
     */
    public interface Getter2<D, E, V> : Property.Getter<V>, Callable2<D, E, V>

    /**
     * Represents the getter of the property.
     * @see Getter2
     */
    override val getter: Getter2<D, E, V>

    /**
     * Returns the delegate of the property for the given receivers.
     */
    @SinceKotlin("1.1")
    fun getDelegate(receiver1: D, receiver2: E): Any?

    /**
     * Returns the value of the property for the given receivers.
     */
    fun get(receiver1: D, receiver2: E): V
}
