/*
 * Moves delivery of a memo's fee result to Android's main thread, so ValueUpdateHandler, which may
 * call applyMaxAmount and update the view, runs there. It is used through compose in memoChanged.
 */
package app.send.amount5;

import app.ton.transfer.CalculateTonFeeUseCase.CalculateTonFeeResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadTransformer<Upstream, Downstream> implements SingleTransformer<CalculateTonFeeResult, CalculateTonFeeResult> {

    public static final MainThreadTransformer INSTANCE = new MainThreadTransformer();

    // Delivers the fee result on the main thread.
    @Override
    public final SingleSource<CalculateTonFeeResult> apply(Single<CalculateTonFeeResult> it) {
        // The computing thread is left to the upstream Single; only the thread on which the result
        // is delivered changes.
        return it.observeOn(AndroidSchedulers.mainThread());
    }
}
