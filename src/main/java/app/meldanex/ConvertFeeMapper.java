/*
 * Used by FeeListPresenter as a flatMap step. It takes the computed TON fee result, converts its
 * fee to fiat through the presenter's converter, and emits the converter's Pair paired with that
 * original result.
 */
package app.meldanex;

import app.portfolio.fiat.EverConverter;
import app.ton.transfer.CalculateTonFeeUseCase;

import io.reactivex.functions.Function;

public final class ConvertFeeMapper<T, R> implements Function {
    public final FeeListPresenter this$0;

    public ConvertFeeMapper(FeeListPresenter feeListPresenter) {
        this.this$0 = feeListPresenter;
    }

    @Override
    public Object apply(Object obj) {
        CalculateTonFeeUseCase.CalculateTonFeeResult calculateTonFeeResult = (CalculateTonFeeUseCase.CalculateTonFeeResult) obj;
        EverConverter convertTonToFiatUseCase = this.this$0.convertTonToFiatUseCase;
        return convertTonToFiatUseCase.convert(calculateTonFeeResult.fee).map(new FeePairMapper<>(calculateTonFeeResult));
    }
}
