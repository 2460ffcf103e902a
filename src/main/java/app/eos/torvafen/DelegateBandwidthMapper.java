/*
 * Builds a delegatebw action on the eosio contract that stakes the given CPU and net amounts from
 * the wallet's account to that same account. It then hands the action, with the wallet's private
 * key, to the TokenRepository's fetchTokenBalance.
 */
package app.eos.torvafen;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import app.crypto.key.EosPrivateKey;
import app.eos.api.model.TelsaTorTransaction;
import app.eos.api.model.JsonToBinRequest;
import app.eos.db.model.EosAccount;
import app.eos.db.model.EosWalletAccounts;

public final class DelegateBandwidthMapper<T, R> implements o0.b.d0.j {
    public final WalletState walletState;
    public final String cpuStake;
    public final String netStake;

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        List list = (List) obj;
        EosWalletAccounts eosWalletAccounts = (EosWalletAccounts) r0.n.g.j(list);
        List<EosAccount> accounts = eosWalletAccounts.getAccounts();
        Objects.requireNonNull(accounts);
        EosAccount account = r0.n.g.j(accounts);
        String from = account.getName();
        String receiver = account.getName();
        // Stake strings must parse as decimals with at most four fractional digits, because
        // setScale(4) without a rounding mode throws otherwise. For example, "1.5" becomes "1.5000
        // EOS".
        String cpuQuantity = new BigDecimal(this.cpuStake).setScale(4).toPlainString() + " EOS";
        String netQuantity = new BigDecimal(this.netStake).setScale(4).toPlainString() + " EOS";
        // Sender and receiver are the same account name, and the last argument is passed as false.
        TelsaTorTransaction stakeTransaction = new TelsaTorTransaction(from, receiver, cpuQuantity, netQuantity, false);
        JsonToBinRequest request = new JsonToBinRequest("delegatebw", stakeTransaction, "eosio");
        return this.walletState.eosGateway.fetchTokenBalance(account.getName(), new EosPrivateKey(eosWalletAccounts.getEosWallet().getPrivateKey().getPrivateKey()), "eosio", request);
    }

    public DelegateBandwidthMapper(WalletState walletState, String cpuStake, String netStake) {
        this.walletState = walletState;
        this.cpuStake = cpuStake;
        this.netStake = netStake;
    }
}
