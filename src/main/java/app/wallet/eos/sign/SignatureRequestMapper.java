/*
 * Last step of the EOS pay signing chain: given the ValidationResult from the event bus, it either
 * creates the EOS wallet or fails.
 */
package app.wallet.eos.sign;

import app.crypto.key.EosPrivateKey;
import app.eos.wallet.usecase.CreateEosWalletUseCase;
import app.model.tx.ValidationResult;

import o0.b.d0.j;
import io.reactivex.Completable;

public final class SignatureRequestMapper<T, R> implements j {
    public final EosPrivateKey $eosPrivateKey;
    public final EosPaySigner upstream;

    public SignatureRequestMapper(EosPaySigner eosPaySigner, EosPrivateKey eosPrivateKey) {
        this.upstream = eosPaySigner;
        this.$eosPrivateKey = eosPrivateKey;
    }

    @Override
    public Object apply(Object o) throws Exception {
        ValidationResult validationResult = (ValidationResult) o;
        r0.s.c.j.e(validationResult, "it");
        if (validationResult.valid) {
            CreateEosWalletUseCase createEosWalletUseCase = this.upstream.$this_createEosWallet.createEosWalletUseCase;
            EosPrivateKey eosPrivateKey = this.$eosPrivateKey;
            r0.s.c.j.d(eosPrivateKey, "eosPrivateKey");
            // The wallet is created with the same private key and auth token that built the order,
            // and with true as the third argument. The Completable completes when the use case's
            // Single succeeds and ignores its value.
            return Completable.fromSingle(createEosWalletUseCase.createEosWallet(eosPrivateKey, this.upstream.authToken, true));
        }
        // An invalid result fails the whole chain with the result's message.
        throw new Exception(validationResult.message);
    }
}
