package unnamed

/**
 * Something that can be called and gives a result of type [R] (the base of [Property]).
 */
interface Callable<out R>
