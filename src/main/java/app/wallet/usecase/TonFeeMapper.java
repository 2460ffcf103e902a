/*
 * Converts a TON fee calculation result into a Fee.TonFee that carries the result's amount and fee
 * fields.
 */
package app.wallet.usecase;

import app.ton.transfer.CalculateTonFeeUseCase;
import app.wallet.fee.Fee;

public final class TonFeeMapper<T, R> implements o0.b.d0.j {
    public final WalletFeeCalculator feeCalculator;

    public TonFeeMapper(WalletFeeCalculator walletFeeCalculator) {
        this.feeCalculator = walletFeeCalculator;
    }

    @Override // o0.b.d0.j
    public final Object apply(Object obj) {
        CalculateTonFeeUseCase.CalculateTonFeeResult calculateTonFeeResult = (CalculateTonFeeUseCase.CalculateTonFeeResult) obj;
        r0.s.c.j.e(calculateTonFeeResult, "fee");
        // Stores the whole result on the shared calculator first, overwriting any earlier feeData,
        // so the calculator holds the latest result mapped.
        this.feeCalculator.feeData = new WalletFeeCalculator.FeeData.Ton(calculateTonFeeResult);
        return new Fee.TonFee(calculateTonFeeResult.amount, calculateTonFeeResult.fee);
    }
}
