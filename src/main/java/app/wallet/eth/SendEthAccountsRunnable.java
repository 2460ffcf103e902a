package app.wallet.eth;

import io.reactivex.functions.Action;

/**
 * When run, pushes true into the use case's accountsUpdates subject, which makes
 * SendEthAccountsUseCase fetch the current accounts and upload them again.
 */
public final class SendEthAccountsRunnable implements Action {
    public final SendEthAccountsHolder $sendEthAccounts;

    public SendEthAccountsRunnable(SendEthAccountsHolder sendEthAccountsHolder) {
        this.$sendEthAccounts = sendEthAccountsHolder;
    }

    @Override
    public final void run() {
        this.$sendEthAccounts.sendEthAccountsUseCase.accountsUpdates.onNext(Boolean.TRUE);
    }
}
