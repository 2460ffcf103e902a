/*
 * Inner map step of ConvertFeeMapper. It puts the converter's emitted Pair in the first half of a
 * new Pair whose second half is the captured fee result.
 */
package app.meldanex;

import app.ton.transfer.CalculateTonFeeUseCase;

import io.reactivex.functions.Function;

import kotlin.Pair;

public final class FeePairMapper<T, R> implements Function {
    public final CalculateTonFeeUseCase.CalculateTonFeeResult $fee;

    public FeePairMapper(CalculateTonFeeUseCase.CalculateTonFeeResult calculateTonFeeResult) {
        this.$fee = calculateTonFeeResult;
    }

    @Override
    public Object apply(Object obj) {
        Pair currencyRatePair = (Pair) obj;
        return new Pair<>(currencyRatePair, this.$fee);
    }
}
