package unnamed

/**
 * Represents a property.
 *
 * @param V type of this property.
 */
interface Property<out V> : Callable<V> {
    /**
     * Represents the getter of the property.
     *
     * @param V type of this property.
     * @see Property.getter
     */
    public interface Getter<out V> : PropertyHolder<V>, CallableFunction<V>

    /**
     * Represents the getter of the property.
     * @see Getter
     */
    val getter: Getter<V>

    @SinceKotlin("1.1") val isLateinit: Boolean
    @SinceKotlin("1.1") val isConst: Boolean

    /**
     * Holds a reference to the property.
     *
     * @param V type of this property.
     */
    public interface PropertyHolder<out V> {
        val property: Property<V>
    }
}
