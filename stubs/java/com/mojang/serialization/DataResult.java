// Stand-in for DataFixerUpper's DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

public sealed interface DataResult<R> {
    record Success<R>(R value) implements DataResult<R> {}

    /**
     * Unlike DataFixerUpper's Error, this one carries no partial result or lifecycle, so a failed
     * decode never yields a partial value.
     */
    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() { return messageSupplier.get(); }
    }

    static <R> DataResult<R> success(R value) { return new Success<>(value); }

    static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }

    default boolean isError() { return this instanceof Error; }

    default R getOrThrow() {
        return switch (this) {
            case Success<R> success -> success.value();
            case Error<R> error -> throw new IllegalStateException(error.message());
        };
    }

    default <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> function) {
        @SuppressWarnings("unchecked")
        DataResult<T> result = switch (this) {
            case Success<R> success -> (DataResult<T>) function.apply(success.value());
            case Error<R> error -> error(error.messageSupplier());
        };
        return result;
    }

    default <T> DataResult<T> map(Function<? super R, ? extends T> function) { return flatMap(value -> success(function.apply(value))); }
}
