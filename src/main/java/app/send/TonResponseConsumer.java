/*
 * Takes the TON fee calculation, stores its amount and fee on the presenter, and shows the TON
 * confirmation details with that fee as the total spent.
 */
package app.send;

import app.ton.transfer.CalculateTonFeeUseCase.CalculateTonFeeResult;
import app.wallet.model3.TonWallet;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public final class TonResponseConsumer<T> implements Consumer<CalculateTonFeeResult> {
    public final TransferConfirmPresenter presenter;
    public final TonWallet tonWallet;
    public final BigDecimal amount;
    public final String addressTo;
    public final String text;

    public TonResponseConsumer(TransferConfirmPresenter presenter, TonWallet tonWallet, BigDecimal amount, String addressTo, String text) {
        this.presenter = presenter;
        this.tonWallet = tonWallet;
        this.amount = amount;
        this.addressTo = addressTo;
        this.text = text;
    }

    @Override
    public void accept(CalculateTonFeeResult result) {
        // Any later reader of presenter.amount, such as ResponseMapper2's limit check, sees this
        // calculated amount, while the view call below still receives the amount given to the
        // constructor.
        this.presenter.amount = result.amount;
        this.presenter.totalSpent = result.fee;
        ((TxView) this.presenter.getView()).showTonTxInfo(this.tonWallet, this.amount, this.addressTo, this.text, this.presenter.totalSpent);
    }
}
