package app.send.amount5;

import app.ton.transfer.CalculateTonFeeUseCase.CalculateTonFeeResult;

import o0.b.w;
import o0.b.y;
import o0.b.z;

public final class MainThreadTransformer<Upstream, Downstream> implements z<CalculateTonFeeResult, CalculateTonFeeResult> {

    /**
     * Same as IoToMainTransformer; neither keeps state, so either shared instance can serve a fee
     * request.
     */
    public static final MainThreadTransformer INSTANCE = new MainThreadTransformer();

    // Delivers the fee result on the main thread.
    @Override
    public final y<CalculateTonFeeResult> a(w<CalculateTonFeeResult> it) {
        return it.k(o0.b.a0.a.a.a());
    }
}
