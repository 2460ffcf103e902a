/*
 * RxJava Action that calls triggerUpdate on the sendConfigUseCase of the captured WalletOperation
 * each time it runs, and does nothing else.
 */
package app.wallet.usecase;

import io.reactivex.functions.Action;

public final class WalletRefreshAction implements Action {
    public final WalletOperation $viewModel;

    public WalletRefreshAction(WalletOperation walletViewModel) {
        this.$viewModel = walletViewModel;
    }

    @Override
    public final void run() {
        this.$viewModel.sendConfigUseCase.triggerUpdate();
    }
}
