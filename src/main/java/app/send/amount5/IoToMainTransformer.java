/*
 * Moves delivery of the first fee result to Android's main thread, so FeeConsumer writes presenter
 * state there. Its single shared INSTANCE is applied with compose in onFirstViewAttach.
 */
package app.send.amount5;

import app.ton.transfer.CalculateTonFeeUseCase.CalculateTonFeeResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class IoToMainTransformer<Upstream, Downstream> implements SingleTransformer<CalculateTonFeeResult, CalculateTonFeeResult> {

    public static final IoToMainTransformer INSTANCE = new IoToMainTransformer();

    // Delivers the fee result on the main thread.
    @Override
    public final SingleSource<CalculateTonFeeResult> apply(Single<CalculateTonFeeResult> it) {
        // Only observeOn is applied, so the thread on which the fee is computed is left to the
        // upstream Single.
        return it.observeOn(AndroidSchedulers.mainThread());
    }
}
