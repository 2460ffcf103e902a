package app.send.amount5;

import app.ton.transfer.CalculateTonFeeUseCase.CalculateTonFeeResult;

import o0.b.w;
import o0.b.y;
import o0.b.z;

public final class IoToMainTransformer<Upstream, Downstream> implements z<CalculateTonFeeResult, CalculateTonFeeResult> {

    /**
     * Holds no state, so this one shared instance is reused for every fee calculation.
     */
    public static final IoToMainTransformer INSTANCE = new IoToMainTransformer();

    // Delivers the fee result on the main thread.
    @Override
    public final y<CalculateTonFeeResult> a(w<CalculateTonFeeResult> it) {
        return it.k(o0.b.a0.a.a.a());
    }
}
