/*
 * Takes each currency-and-fee pair emitted by combineLatest in EthFeePresenter.onFirstViewAttach
 * and passes the fee and currency to showFiatFee, in that method's argument order.
 */
package app.fee.eth;

import app.fee.eth2.EthFee;
import app.wallet.model2.FiatCurrency;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class FeeCombineConsumer<T> implements Consumer<Pair<? extends FiatCurrency, ? extends EthFee>> {
    public final EthFeePresenter presenter;

    public FeeCombineConsumer(EthFeePresenter ethFeePresenter) {
        this.presenter = ethFeePresenter;
    }

    @Override
    public void accept(Pair<? extends FiatCurrency, ? extends EthFee> pair) {
        EthFeePresenter.showFiatFee(this.presenter, (EthFee) pair.getSecond(), (FiatCurrency) pair.getFirst());
    }
}
