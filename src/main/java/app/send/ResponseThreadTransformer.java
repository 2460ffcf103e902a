package app.send;

import app.ton.transfer.CalculateTonFeeUseCase.CalculateTonFeeResult;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shared stateless instance that passes each fee-result stream to k with the Android main-thread
 * scheduler.
 */
public final class ResponseThreadTransformer<Upstream, Downstream> implements o0.b.z<CalculateTonFeeResult, CalculateTonFeeResult> {
    public static final app.send.ResponseThreadTransformer INSTANCE = new app.send.ResponseThreadTransformer();

    @Override
    public final o0.b.y<CalculateTonFeeResult> a(o0.b.w<CalculateTonFeeResult> it) {
        return it.k(AndroidSchedulers.mainThread());
    }
}
