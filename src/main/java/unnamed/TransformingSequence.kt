/*
 * Flattens lazily: each source element is transformed and expanded into an iterator, which is
 * drained before the next source element is pulled. Each iterator() call starts a fresh pass over
 * the source.
 */
package unnamed

/**
 * A sequence which maps each element of the underlying [sequence] with [transformer]
 * and yields the elements of the iterators that [iterator] produces from the results.
 */
public class TransformingSequence<T, R, E>(
        private val sequence: Sequence<T>,
        private val transformer: Function1<T, R>,
        private val iterator: Function1<R, Iterator<E>>
) :
        Sequence<E>
{
    public override fun iterator(): Iterator<E> = object : Iterator<E> {
        public override fun hasNext(): Boolean {
            return moveToNext()
        }

        public override fun next(): E {
            if (!moveToNext()) {
                throw NoSuchElementException()
            }
            // moveToNext returned true, so nextIterator is non-null and still has an element.
            return nextIterator!!.next()
        }

        // Drops an exhausted inner iterator, then pulls source elements until one expands to a
        // non-empty iterator. For example, source [a, b] with a giving an empty iterator and b
        // giving [1] yields only 1.
        private fun moveToNext(): Boolean {
            if (nextIterator?.hasNext() == false) {
                nextIterator = null
            }
            while (nextIterator == null) {
                if (!sourceIterator.hasNext()) {
                    return false
                } else {
                    val it = iterator.invoke(transformer.invoke(sourceIterator.next()))
                    if (it.hasNext()) {
                        nextIterator = it
                        return true
                    }
                }
            }
            return true
        }

        val sourceIterator: Iterator<T> = sequence.iterator()
        var nextIterator: Iterator<E>? = null
    }
}
