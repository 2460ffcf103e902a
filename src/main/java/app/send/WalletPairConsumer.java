/*
 * Receives the pairs built by the token branch of attachView and unwraps both Optional values;
 * when the token and the ETH wallet are both present, it refreshes the presenter's ETH wallet and
 * redraws the token preview.
 */
package app.send;

import app.wallet.model2.Optional;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class WalletPairConsumer<T> implements Consumer<T> {
    public final TransferConfirmPresenter presenter;

    public WalletPairConsumer(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(T obj) {
        EthToken ethToken = (EthToken) ((Optional) ((Pair) obj).getFirst()).value;
        EthWallet ethWallet = (EthWallet) ((Optional) ((Pair) obj).getSecond()).value;
        if (ethToken != null && ethWallet != null) {
            TransferConfirmPresenter presenter = this.presenter;
            // Set before dispatchSend, whose token branch reads presenter.ethWallet.
            presenter.ethWallet = ethWallet;
            presenter.dispatchSend(ethToken);
        }
    }
}
