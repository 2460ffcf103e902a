/*
 * Final step of the chain. It ignores the required-keys reply and signs the transaction built by
 * BuildTorvaFenFunction with the account's private key against the chain id. It then sends the
 * signed transaction as a push_transaction proxy request.
 */
package app.eos.torvafen;

import app.chain.action.SignedTransaction;
import app.chain.action.TokenBalanceResponse;
import app.crypto.key.EosPrivateKey;
import app.eos.api.model.ProxyRequest;
import app.serial.action.Sha256Hex;

import o0.b.d0.j;

public final class PushTransactionFunction<T, R> implements j {
    public final BuildTorvaFenFunction torvaFenFunction;
    public final SignedTransaction transaction;

    public PushTransactionFunction(BuildTorvaFenFunction torvaFen, SignedTransaction signedTransaction) {
        this.torvaFenFunction = torvaFen;
        this.transaction = signedTransaction;
    }

    @Override
    public Object apply(Object obj) {
        SignedTransaction signedTransaction = this.transaction;
        EosPrivateKey eosPrivateKey = new EosPrivateKey(this.torvaFenFunction.account.getPrivateKey());
        BuildTorvaFenFunction buildTorvaFenFunction = this.torvaFenFunction;
        // Signing changes the shared transaction in place. The request on the next line reads
        // this.transaction, so this call must come first or an unsigned transaction is sent.
        signedTransaction.sign(eosPrivateKey, new Sha256Hex(buildTorvaFenFunction.chainInfo.getChainId()));
        return this.torvaFenFunction.abiToBin.deps.eosApiService.jsonToBin(new ProxyRequest("push_transaction", new TokenBalanceResponse(this.transaction, null, 2)));
    }
}
