/*
 * Declares an empty class that cannot be instantiated from outside.
 */
package unnamed

class Sequences private constructor()
