/*
 * Kotlin function type whose invoke maps a single P1 to R.
 */
package app.function;

public interface UnaryFunction<P1, R> extends kotlin.Function<R> {
    R invoke(P1 p1);
}
