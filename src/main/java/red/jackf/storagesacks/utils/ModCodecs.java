/*
 * Codecs for Apache Commons Fraction written as a two-element int list of numerator and
 * denominator, plus a stricter form that accepts only fractions greater than zero.
 */
package red.jackf.storagesacks.utils;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.math.Fraction;

public interface ModCodecs {
    Codec<Fraction> FRACTION = Codec.INT.listOf(2, 2).comapFlatMap(
            l -> {
                try {
                    // Fraction.getFraction throws ArithmeticException on a zero denominator, and
                    // that exception is turned into a DataResult error instead of escaping the
                    // codec; a negative denominator has its sign moved to the numerator.
                    return DataResult.success(Fraction.getFraction(l.get(0), l.get(1)));
                } catch (ArithmeticException e) {
                    return DataResult.error(e::getMessage);
                }
            },
            f -> List.of(f.getNumerator(), f.getDenominator())
    );

    Codec<Fraction> POSITIVE_FRACTION = FRACTION.comapFlatMap(
            f -> {
                // A zero numerator is rejected here too, and so is a list like [1, -2], because it
                // becomes -1/2 after the sign moves to the numerator.
                if (f.getNumerator() <= 0) {
                    return DataResult.error(() -> "Positive fraction was negative: " + f);
                }

                return DataResult.success(f);
            },
            Function.identity()
    );
}
