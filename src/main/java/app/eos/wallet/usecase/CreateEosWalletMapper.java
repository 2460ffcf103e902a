/*
 * Turns an EosPrivateKey into a Completable that creates an EOS wallet for the account name fixed
 * at construction. It calls createEosWallet through the deps container with isActive false, and
 * the wallet that the Single emits is discarded.
 */
package app.eos.wallet.usecase;

import app.crypto.key.EosPrivateKey;
import app.wallet.model3.EosWallet;

// Create EOS wallet from private key
public final class CreateEosWalletMapper<T, R> implements o0.b.d0.j {
    public final EosWalletDeps deps;
    public final String accountName;

    public CreateEosWalletMapper(EosWalletDeps eosWalletDeps, String str) {
        this.deps = eosWalletDeps;
        this.accountName = str;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        EosPrivateKey eosPrivateKey2 = (EosPrivateKey) obj;
        r0.s.c.j.e(eosPrivateKey2, "it");
        io.reactivex.Single<EosWallet> wallet = this.deps.createEosWalletUseCase.createEosWallet(eosPrivateKey2, this.accountName, false);
        return new io.reactivex.internal.operators.completable.CompletableFromSingle(wallet);
    }
}
