/*
 * Kotlin function type over ten parameter types; declares no invoke method.
 */
package app.function;

public interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends kotlin.Function<R> {
}
