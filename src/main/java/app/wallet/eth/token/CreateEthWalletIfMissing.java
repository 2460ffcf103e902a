/*
 * Turns an "is the ETH wallet added" flag into a completion. A true flag completes at once. A
 * false flag creates a wallet through CreateEthWalletUseCase for the token's account index and
 * title, and completes when that creation finishes. The token and the dependency bundle are fixed
 * at construction.
 */
package app.wallet.eth.token;

import app.wallet.eth.CreateEthWalletUseCase;
import app.wallet.model3.EthToken;

import o0.b.w;
import r0.s.c.j;

public final class CreateEthWalletIfMissing<T, R> implements o0.b.d0.j {
    public final EthTokenTransferDeps deps;
    public final EthToken token;

    @Override
    public Object apply(Object added) {
        o0.b.b_2 result;
        Boolean isAdded = (Boolean) added;
        j.e(isAdded, "added");
        // When the flag is true, CreateEthWalletUseCase is never called.
        if (isAdded.booleanValue()) {
            result = io.reactivex.Completable.complete();
        } else {
            CreateEthWalletUseCase createEthWalletUseCase = this.deps.createEthWalletUseCase;
            EthToken ethToken = this.token;
            w createWallet = CreateEthWalletUseCase.createWalletDefaults(createEthWalletUseCase, ethToken.accountIndex, ethToken.title, 0, 0, false, 28);
            result = io.reactivex.Completable.fromSingle(createWallet);
        }
        return result;
    }

    public CreateEthWalletIfMissing(EthTokenTransferDeps ethTokenTransferDeps, EthToken ethToken) {
        this.deps = ethTokenTransferDeps;
        this.token = ethToken;
    }
}
