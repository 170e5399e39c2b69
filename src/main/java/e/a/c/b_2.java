/*
 * Declares an empty generic interface with one type parameter Q.
 */
package e.a.c;

public interface b_2<Q> {}
