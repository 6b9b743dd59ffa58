/*
 * Declares a memberless object whose single instance is created on first access.
 */
package unnamed

object Singleton
