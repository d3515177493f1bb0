/*
 * Declares an interface that extends List and adds no members.
 */
package unnamed

interface ReadOnlyList<E> : List<E>
