/*
 * Renames an ETH account by index and then spreads the change. A blank name is ignored and
 * completes at once; otherwise renameWallet and updateWalletName run in sequence. When that chain
 * ends by success, error or disposal, an accounts upload is requested and the config loader is
 * asked to update.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;
import app.config.sync.ConfigLoader;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import kotlin.text.StringsKt;

public final class TokenRenameHolder {
    public final WalletApi ethereumGateway;
    public final SendEthAccountsUseCase sendEthAccountsUseCase;
    public final ConfigLoader sendConfigUseCase;

    public TokenRenameHolder(WalletApi walletApi, SendEthAccountsUseCase sendEthAccountsUseCase, ConfigLoader configLoader) {
        this.ethereumGateway = walletApi;
        this.sendEthAccountsUseCase = sendEthAccountsUseCase;
        this.sendConfigUseCase = configLoader;
    }

    public final Completable renameEthAccount(int index, String newName) {
        Completable result;
        if (StringsKt.isBlank(newName)) {
            result = CompletableEmpty.INSTANCE;
        } else {
            // updateWalletName runs only after renameWallet completes; if the first fails the
            // second is skipped, yet doFinally still fires.
            result = this.ethereumGateway.renameWallet(index, newName).andThen(this.ethereumGateway.updateWalletName(index, newName)).doFinally(new Action() {
                @Override
                public final void run() {
                    TokenRenameHolder.this.sendEthAccountsUseCase.accountsUpdates.onNext(Boolean.TRUE);
                    TokenRenameHolder.this.sendConfigUseCase.triggerUpdate();
                }
            });
        }
        return result;
    }
}
