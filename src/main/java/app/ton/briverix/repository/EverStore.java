package app.ton.briverix.repository;

import app.wallet.model2.Optional;
import app.wallet.model2.TonAccount;
import app.wallet.model2.TonTransaction;
import app.wallet.stake.Stake;
import app.briverix.info.BriveRixInfo;
import app.wallet.model3.TonWallet;

import java.math.BigInteger;
import java.util.List;

import o0.b.b_2;
import o0.b.g;
import o0.b.w;

/**
 * Each method yields what its declared type says, not what its name suggests: getBalance yields
 * pool info, getFiatBalance a stake, and getPoolInfo a transaction.
 */
public interface EverStore {
    g<List<TonTransaction>> getStakes();

    b_2 cancelStake(int transactionId);

    g<Optional<TonTransaction>> getPoolInfo(String poolAddress);

    g<Optional<BriveRixInfo>> getBalance();

    g<Optional<Stake>> getFiatBalance();

    b_2 saveStakeValue(BigInteger value);

    b_2 saveWallet(TonWallet wallet);

    b_2 deleteWallet(String uuid);

    b_2 updateWallet(TonWallet wallet);

    b_2 deleteOlderThan(long date);

    b_2 saveStakes(List<TonTransaction> entries);

    b_2 clearStakes();

    g<Optional<TonWallet>> getWallets();

    w<List<TonTransaction>> findStakes(String owner, String poolAddress);

    w<BriveRixInfo> findBalance(String owner, String poolAddress);

    b_2 saveBalance(BriveRixInfo info, TonWallet wallet);

    w<Optional<TonAccount>> getTransfers(String uuid);

    b_2 removeTransfersBefore(long date);

}
