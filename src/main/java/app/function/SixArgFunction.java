/*
 * Kotlin function type over six parameter types; declares no invoke method.
 */
package app.function;

public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {
}
