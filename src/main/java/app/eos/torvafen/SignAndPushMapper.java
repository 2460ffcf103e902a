/*
 * Final network step of a transfer: it ignores the get_required_keys response and signs the
 * transaction built by RequiredKeysMapper with the account's private key and the chain id. It then
 * sends the signed transaction as a push_transaction proxy request through jsonToBin.
 */
package app.eos.torvafen;

import app.chain.action.SignedTransaction;
import app.chain.action.TokenBalanceResponse;
import app.crypto.key.EosPrivateKey;
import app.eos.api.model.ProxyRequest;
import app.eos.model.EosAccount;
import app.serial.action.Sha256Hex;

public final class SignAndPushMapper<T, R> implements o0.b.d0.j {
    public final RequiredKeysMapper requiredKeysMapper;
    public final SignedTransaction transaction;
    public final EosAccount account;

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        // Signing must happen before the request below is built, because the same transaction
        // object is the one that gets sent.
        transaction.sign(new EosPrivateKey(account.getPrivateKey()), new Sha256Hex(requiredKeysMapper.chainInfo.getChainId()));
        return requiredKeysMapper.chainInfoMapper.repository.eosApiService.jsonToBin(new ProxyRequest("push_transaction", new TokenBalanceResponse(transaction, null, 2)));
    }

    public SignAndPushMapper(RequiredKeysMapper requiredKeysMapper, SignedTransaction transaction, EosAccount account) {
        this.requiredKeysMapper = requiredKeysMapper;
        this.transaction = transaction;
        this.account = account;
    }
}
