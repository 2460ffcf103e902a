/*
 * Turns an account name into a Completable that creates an EOS wallet for the private key fixed at
 * construction, calling createEosWallet with isActive true. CreateEosWalletMapper works the other
 * way round: it fixes the name, takes the key as input and passes false. The emitted wallet is
 * dropped.
 */
package app.eos.wallet.usecase;

import app.crypto.key.EosPrivateKey;
import app.wallet.model3.EosWallet;

// Import EOS wallet from private key and name
public final class ImportEosWalletMapper<T, R> implements o0.b.d0.j {
    public final EosWalletDependencies importUseCase;
    public final EosPrivateKey privateKey;

    public ImportEosWalletMapper(EosWalletDependencies eosWalletDependencies, EosPrivateKey eosPrivateKey) {
        this.importUseCase = eosWalletDependencies;
        this.privateKey = eosPrivateKey;
    }

    @Override 
    public Object apply(Object obj) {
        String str = (String) obj;
        r0.s.c.j.e(str, "it");
        io.reactivex.Single<EosWallet> wallet = this.importUseCase.createEosWalletUseCase.createEosWallet(this.privateKey, str, true);
        return new io.reactivex.internal.operators.completable.CompletableFromSingle(wallet);
    }
}
