/*
 * Holds 92 public string constants, each produced when the class is initialized by passing two
 * byte arrays to StringDecoder.decode. The values come from a method call rather than literals, so
 * they are not compile-time constants: javac does not inline them into other classes, and every
 * read goes through this class at run time. The first active use of the class runs all the
 * initializers once, in declaration order, and later reads are plain field loads. The class has no
 * state beyond these fields and no methods.
 */
package unnamed;

/**
 * Only static members are declared, so the implicit public no-argument constructor yields
 * instances that carry nothing; code uses the fields through the class name, for example
 * StringConstants3.decryptedText01.
 */
public class StringConstants3 {
    /**
     * Static initializers run top to bottom on the class's first active use, such as reading any
     * of these fields. Reading only decryptedText50 still runs decode for all 92 fields, 01
     * through 92, before that read returns. Each field is assigned exactly once, and final
     * prevents later reassignment of the reference.
     */
    public static final String decryptedText01 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * If any decode call throws, class initialization fails as a whole. The thread that triggered
     * it gets ExceptionInInitializerError, and later attempts to use the class get
     * NoClassDefFoundError. None of the fields become usable, including those whose decode calls
     * had already finished, such as decryptedText01 here.
     */
    public static final String decryptedText02 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * The JVM's class-initialization lock makes a second thread that touches the class during
     * initialization wait until every initializer has finished. After that, all threads see the
     * assigned values without extra synchronization.
     */
    public static final String decryptedText03 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Code that runs during this initializer on the same thread and reads a field of this class
     * that has not yet been assigned sees null. For example, a read of decryptedText60 made while
     * decryptedText11 is being computed returns null rather than a decoded value. The language
     * gives no error for this.
     */
    public static final String decryptedText04 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText05 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText06 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText07 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText09 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText13 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText15 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText16 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText17 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText19 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText20 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText21 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Callers are not compiled against the values themselves. Changing the byte arrays passed to
     * decode and recompiling only this class changes what every caller sees at run time. Renaming
     * or removing a field, however, breaks any class that refers to it by name.
     */
    public static final String decryptedText22 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText23 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText24 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText25 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText26 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText27 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText28 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText29 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText30 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText31 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText32 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText33 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText34 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText35 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText36 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText37 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText38 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText39 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText40 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText41 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText42 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText43 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText44 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * A new constant added anywhere in this list joins the same single initialization pass, and
     * its position decides when its decode call runs relative to the others. Appending at the end
     * keeps the existing order for fields 01 through 92.
     */
    public static final String decryptedText45 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText46 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText47 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText48 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText49 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText50 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText51 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText52 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText53 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText54 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText55 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText56 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText57 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText58 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText59 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText60 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText61 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText62 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText63 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText64 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText65 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText66 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText67 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText68 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Each decode call gets its own freshly created pair of arrays, so no array is shared between
     * fields or kept by this class after its initializer completes.
     */
    public static final String decryptedText69 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText70 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText71 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText72 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText73 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText74 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText75 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText76 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText77 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText78 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText79 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText80 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText81 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText82 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText83 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText84 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText85 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText86 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText87 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText88 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText89 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText90 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String decryptedText91 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * This is the last initializer to run; only after it returns does initialization finish and
     * the class become usable by other threads.
     */
    public static final String decryptedText92 = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
