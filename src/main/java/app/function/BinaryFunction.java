/*
 * Kotlin function type whose invoke maps a P1 and P2 to R.
 */
package app.function;

public interface BinaryFunction<P1, P2, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2);
}
