/*
 * Stores each wallet update in the presenter, including null from an empty update, which makes
 * ConfirmAction skip the confirmation.
 */
package app.send.amount7;

import app.wallet.model2.Optional;
import app.wallet.model3.EthWallet;

public final class WalletConsumer<T> implements io.reactivex.functions.Consumer<Optional<EthWallet>> {

    public final ConfirmPresenter presenter;

    public WalletConsumer(ConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Optional<EthWallet> wo) {
        this.presenter.ethWallet = wo.value;
    }

}
