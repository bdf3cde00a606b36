/*
 * Kotlin function type whose invoke takes no arguments and returns R.
 */
package app.function;

public interface NullaryFunction<R> extends kotlin.Function<R> {
    R invoke();
}
