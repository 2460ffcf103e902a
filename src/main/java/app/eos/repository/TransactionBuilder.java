/*
 * Builds and signs a single-action transaction once the packed arguments and the chain info have
 * both arrived. It is the zip function that fetchTokenBalance uses. The packed arguments become
 * the action data, and the chain info supplies the reference block, expiration and chain id.
 */
package app.eos.repository;

import app.chain.action.Action;
import app.chain.action.SignedTransaction;
import app.chain.action.TokenBalanceResponse;
import app.serial.action.Sha256Hex;
import app.crypto.key.EosPrivateKey;
import app.eos.api.model.JsonToBinRequest;
import chain.rpc.response.EosChainInfoModel;

import java.util.ArrayList;

import io.reactivex.functions.BiFunction;

public final class TransactionBuilder<T1, T2, R> implements BiFunction<String, EosChainInfoModel, TokenBalanceResponse> {
    public final String $code;
    public final JsonToBinRequest $transaction;
    public final String $accountName;
    public final EosPrivateKey $privateKey;

    @Override
    public TokenBalanceResponse apply(String binargs, EosChainInfoModel chainInfo) {
        Action action = new Action(this.$code, this.$transaction.getAction(), null, null);
        action.setData(binargs);
        // The action is authorized by the account's active permission: for account x the entry is
        // "x@active".
        action.addAuthorizations(new String[]{this.$accountName + "@active"});
        SignedTransaction signedTransaction = new SignedTransaction();
        signedTransaction.addAction(action);
        // Starts with an empty signature list.
        signedTransaction.setSignatures(new ArrayList<>());
        signedTransaction.setRefBlockId(chainInfo.getHeadBlockId());
        signedTransaction.setExpiration(chainInfo.getHeadBlockTimeOffset(30000));
        // Reference block and expiration are set before sign so that the signature is computed
        // over the finished transaction. The chain id is wrapped as Sha256Hex for signing.
        signedTransaction.sign(this.$privateKey, new Sha256Hex(chainInfo.getChainId()));
        return new TokenBalanceResponse(signedTransaction, null, 2);
    }

    public TransactionBuilder(String code, JsonToBinRequest transaction, String accountName, EosPrivateKey privateKey) {
        this.$code = code;
        this.$transaction = transaction;
        this.$accountName = accountName;
        this.$privateKey = privateKey;
    }
}
