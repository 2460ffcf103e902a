/*
 * First step of a reactive chain that issues an eosio buyrambytes action for the stored EOS
 * account. It receives chain info and asks the API proxy to serialise the action's arguments. It
 * then hands the serialised reply, the account and the chain info to BuildTorvaFenFunction. The
 * criteria's byte count is the only amount that enters the request.
 */
package app.eos.torvafen;

import app.eos.api.model.EosTorvaFenTransaction;
import app.eos.api.model.JsonToBinRequest;
import app.eos.api.model.ProxyRequest;
import app.eos.model.EosAccount;
import chain.rpc.response.EosChainInfoModel;
import wallet.error.InvalidSeedException;

import o0.b.d0.j;

public final class AbiToBinFunction<T, R> implements j {
    public final TorvaFenDependencies deps;
    public final TorvaFenCriteria criteria;

    public AbiToBinFunction(TorvaFenDependencies deps, TorvaFenCriteria criteria) {
        this.deps = deps;
        this.criteria = criteria;
    }

    @Override
    public Object apply(Object obj) throws InvalidSeedException {
        EosChainInfoModel chainInfo = (EosChainInfoModel) obj;
        EosAccount eosAccount = this.deps.dbHelper.getAccount();
        // With no stored account, the step throws InvalidSeedException instead of contacting the
        // API.
        if (eosAccount != null) {
            EosAccount account = eosAccount;
            // The account name fills both name arguments of EosTorvaFenTransaction. The request
            // goes out through pushTransaction as an abi_json_to_bin proxy call.
            ProxyRequest info = new ProxyRequest("abi_json_to_bin", new JsonToBinRequest("buyrambytes", new EosTorvaFenTransaction(account.getAccountName(), account.getAccountName(), this.criteria.bytes), "eosio"));
            return this.deps.eosApiService.pushTransaction(info).flatMap(new BuildTorvaFenFunction<>(this, account, chainInfo));
        }
        throw new InvalidSeedException(false);
    }
}
