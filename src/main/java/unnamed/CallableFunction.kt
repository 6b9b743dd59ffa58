package unnamed

/**
 * A [Callable] that is a function (the getter of a [Property]).
 */
interface CallableFunction<out R> : Callable<R>
