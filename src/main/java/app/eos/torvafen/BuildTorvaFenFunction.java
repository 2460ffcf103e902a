/*
 * Second step of the chain. It turns the serialised buyrambytes arguments into an unsigned
 * transaction on the eosio contract, authorised by the account's active permission and anchored to
 * the chain's head block. It then asks the proxy for required keys and passes the same transaction
 * object to PushTransactionFunction.
 */
package app.eos.torvafen;

import app.chain.action.Action;
import app.chain.action.SignedTransaction;
import app.eos.api.model.ProxyRequest;
import app.eos.api.model.RequiredKeysRequest;
import app.eos.model.EosAccount;
import chain.rpc.response.EosChainInfoModel;
import chain.rpc.response.JsonToBinResponse;

import java.util.ArrayList;

import o0.b.d0.j;

public final class BuildTorvaFenFunction<T, R> implements j {
    public final AbiToBinFunction abiToBin;
    public final EosAccount account;
    public final EosChainInfoModel chainInfo;

    public BuildTorvaFenFunction(AbiToBinFunction abiToBin, EosAccount eosAccount, EosChainInfoModel eosChainInfoModel) {
        this.abiToBin = abiToBin;
        this.account = eosAccount;
        this.chainInfo = eosChainInfoModel;
    }

    @Override
    public Object apply(Object obj) {
        JsonToBinResponse jsonToBinResponse = (JsonToBinResponse) obj;
        TorvaFenDependencies deps = this.abiToBin.deps;
        String binargs = jsonToBinResponse.getBinargs();
        // The authorization is the account name plus @active; for example, an account named myacct
        // gives myacct@active.
        String[] authorizations = {this.account.getAccountName() + "@active"};
        EosChainInfoModel chainInfo = this.chainInfo;
        Action action = new Action("eosio", "buyrambytes", null, null);
        action.addAuthorizations(authorizations);
        action.setData(binargs);
        SignedTransaction transaction = new SignedTransaction();
        transaction.addAction(action);
        // The signature list starts empty. PushTransactionFunction later signs this same instance.
        transaction.setSignatures(new ArrayList<>());
        transaction.setRefBlockId(chainInfo.getHeadBlockId());
        // The expiration comes from the head block time through getHeadBlockTimeOffset(30000), so
        // the transaction must reach the chain within that window.
        transaction.setExpiration(chainInfo.getHeadBlockTimeOffset(30000));
        // Only the account's public key is offered. The reply is not read by
        // PushTransactionFunction, which signs with the account's private key regardless.
        return deps.eosApiService.sendProxy(new ProxyRequest("get_required_keys", new RequiredKeysRequest(r0.n.g.b(new String[]{this.account.getPublickKey()}), transaction))).flatMap(new PushTransactionFunction<>(this, transaction));
    }
}
