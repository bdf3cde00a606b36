/*
 * Kotlin function type over seven parameter types; declares no invoke method.
 */
package app.function;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {
}
