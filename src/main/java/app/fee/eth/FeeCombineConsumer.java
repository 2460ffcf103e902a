package app.fee.eth;

import app.fee.eth2.EthFee;
import app.wallet.model2.FiatCurrency;

public final class FeeCombineConsumer<T> implements o0.b.d0.d<r0.g<? extends FiatCurrency, ? extends EthFee>> {
    public final EthFeePresenter presenter;

    public FeeCombineConsumer(EthFeePresenter ethFeePresenter) {
        this.presenter = ethFeePresenter;
    }

    @Override
    public void c(r0.g<? extends FiatCurrency, ? extends EthFee> pair) {
        // Takes the fee from the second slot and the currency from the first, matching
        // CurrencyFeeZipper.
        EthFeePresenter.showFiatFee(this.presenter, (EthFee) pair.z, (FiatCurrency) pair.y);
    }
}
