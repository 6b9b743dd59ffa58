/*
 * Groups constants under nested classes, each readable from Java as a plain static field through
 * @JvmField or const. The strings come from StringDecoder.decode calls made when the owning class
 * is initialized, so none is a compile-time constant. All the strings in one class are computed
 * together on first use.
 */
package unnamed

/* Kotlin constants */ class Constants2 {
    companion object Marker {
        @JvmField
        val VALUE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    class Modes {
        companion object ModesMarker {
            /**
             * As a const, the value 1 is copied into callers at compile time, so changing it
             * requires rebuilding those callers.
             */
            const val MODE_ONE = 1

            /**
             * Unlike MODE_ONE, this is read from the field at run time and cannot be used where a
             * compile-time constant is required, such as an annotation argument.
             */
            @JvmField
            val MODE_TWO = 2
        }
    }

    class Strings {
        /**
         * Touching any one of VALUE_1 to VALUE_31 initializes Strings and runs all 31 decode calls
         * in declaration order. If any call throws, the class fails to initialize and none of the
         * values can be read.
         */
        companion object StringsMarker {
            /**
             * Each value passes two byte arrays to StringDecoder.decode, and the result is stored
             * once and never recomputed.
             */
            @JvmField
            val VALUE_1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_3: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_4: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_5: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_6: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_7: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_8: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_9: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_10: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_11: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_12: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_13: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_14: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_15: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_16: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_17: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_18: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_19: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_20: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_21: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_22: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_23: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_24: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_25: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_26: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_27: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_28: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_29: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_30: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            @JvmField
            val VALUE_31: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
