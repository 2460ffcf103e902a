/*
 * Stateless singleton that flattens Pair(Pair(fiatAmount, fiatName), feeResult) into a TotalFee.
 * The crypto amount comes from the result's fee, and both fiat values come from the inner pair.
 */
package app.meldanex;

import app.ton.transfer.CalculateTonFeeUseCase;

import io.reactivex.functions.Function;

import java.math.BigDecimal;

import kotlin.Pair;

public final class FeeTotalMapper<T, R> implements Function {
    public static final FeeTotalMapper INSTANCE = new FeeTotalMapper<>();

    @Override
    public Object apply(Object obj) {
        Pair gVar = (Pair) obj;
        Pair fiat;
        return new FeeListPresenter.TotalFee(((CalculateTonFeeUseCase.CalculateTonFeeResult) gVar.getSecond()).fee, (BigDecimal) (fiat = (Pair) gVar.getFirst()).getFirst(), (String) fiat.getSecond());
    }
}
