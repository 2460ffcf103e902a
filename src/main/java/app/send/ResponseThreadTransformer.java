/*
 * Stateless shared transformer that moves delivery of a TON fee result to the Android main thread,
 * so consumers such as TonResponseConsumer can touch the view; upstream work keeps its own
 * scheduler.
 */
package app.send;

import app.ton.transfer.CalculateTonFeeUseCase.CalculateTonFeeResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ResponseThreadTransformer<Upstream, Downstream> implements SingleTransformer<CalculateTonFeeResult, CalculateTonFeeResult> {
    public static final app.send.ResponseThreadTransformer INSTANCE = new app.send.ResponseThreadTransformer();

    @Override
    public final SingleSource<CalculateTonFeeResult> apply(Single<CalculateTonFeeResult> it) {
        return it.observeOn(AndroidSchedulers.mainThread());
    }
}
