/*
 * Stores a balance fetched for one wallet under that wallet's account index; onErrorComplete turns
 * a failed store into completion, so a storage error does not fail the wallet sync in
 * SyncDependencies that uses this mapper.
 */
package app.wallet.eth;

import app.wallet.model3.EthWallet;

import io.reactivex.functions.Function;

import java.math.BigInteger;

public final class BalanceToSyncMapper<T, R> implements Function {
    public final SyncDependencies $syncDeps;
    public final EthWallet $wallet;

    public BalanceToSyncMapper(SyncDependencies syncDependencies, EthWallet ethWallet) {
        this.$syncDeps = syncDependencies;
        this.$wallet = ethWallet;
    }

    @Override
    public Object apply(Object o) {
        BigInteger balance = (BigInteger) o;
        return this.$syncDeps.ethereumGateway.updateAccountBalance(this.$wallet.accountIndex, balance).onErrorComplete();
    }
}
