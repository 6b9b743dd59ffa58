package unnamed

/**
 * A callable that takes two receivers, [D] and [E], and gives [V] (see [Property2]).
 */
interface Callable2<in D, in E, out V> : (D, E) -> V
