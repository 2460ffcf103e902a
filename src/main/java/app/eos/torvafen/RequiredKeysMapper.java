/*
 * Third step of a token transfer: it takes the binary action data returned by abi_json_to_bin and
 * builds an unsigned transfer transaction for the stored account. It then asks the node, through
 * get_required_keys, which keys that transaction needs, and hands the transaction to
 * SignAndPushMapper to be signed and pushed. The contract and repository come from the
 * ChainInfoMapper, and the reference block comes from the chain info of the first step.
 */
package app.eos.torvafen;

import java.util.ArrayList;
import java.util.Objects;

import app.chain.action.Action;
import app.chain.action.SignedTransaction;
import app.eos.api.model.ProxyRequest;
import app.eos.api.model.RequiredKeysRequest;
import app.eos.model.EosAccount;
import chain.rpc.response.EosChainInfoModel;
import chain.rpc.response.JsonToBinResponse;

public final class RequiredKeysMapper<T, R> implements o0.b.d0.j {
    public final TransferRepository.ChainInfoMapper chainInfoMapper;
    public final EosChainInfoModel chainInfo;

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        JsonToBinResponse jsonToBinResponse = (JsonToBinResponse) obj;
        EosAccount account = this.chainInfoMapper.repository.dbHelper.getAccount();
        String contract = this.chainInfoMapper.contract;
        String binargs = jsonToBinResponse.getBinargs();
        String[] permissions = new String[1];
        Objects.requireNonNull(account);
        // The action is authorised by the account's active permission, giving a string of the form
        // "name@active".
        permissions[0] = account.getAccountName() + "@active";
        EosChainInfoModel chainInfo = this.chainInfo;
        Action action = new Action(contract, "transfer", null, null);
        action.addAuthorizations(permissions);
        action.setData(binargs);
        SignedTransaction signedTransaction = new SignedTransaction();
        signedTransaction.addAction(action);
        // Signatures start as an empty list. Signing happens later in SignAndPushMapper on this
        // same object.
        signedTransaction.setSignatures(new ArrayList<>());
        signedTransaction.setRefBlockId(chainInfo.getHeadBlockId());
        signedTransaction.setExpiration(chainInfo.getHeadBlockTimeOffset(30000));
        return this.chainInfoMapper.repository.eosApiService.sendProxy(new ProxyRequest("get_required_keys",
                new RequiredKeysRequest(r0.n.g.b(new String[]{account.getPublickKey()}), signedTransaction))).flatMap(new SignAndPushMapper<>(this, signedTransaction, account));
    }

    public RequiredKeysMapper(TransferRepository.ChainInfoMapper chainInfoMapper, EosChainInfoModel chainInfo) {
        this.chainInfoMapper = chainInfoMapper;
        this.chainInfo = chainInfo;
    }
}
