/*
 * Declares the storage and lookup contract for EVER wallet data: wallets, stakes, balances and
 * transfers. Reads that should follow changes return Flowable streams, many wrapping Optional so
 * an absent value can still be emitted. One-shot lookups return Single. Writes and deletions
 * return Completable so callers can chain them in order.
 */
package app.ton.briverix.repository;

import app.wallet.model2.Optional;
import app.wallet.model2.TonAccount;
import app.wallet.model2.TonTransaction;
import app.wallet.stake.Stake;
import app.briverix.info.BriveRixInfo;
import app.wallet.model3.TonWallet;

import java.math.BigInteger;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface EverStore {
    Flowable<List<TonTransaction>> getStakes();

    Completable cancelStake(int transactionId);

    Flowable<Optional<TonTransaction>> getPoolInfo(String poolAddress);

    Flowable<Optional<BriveRixInfo>> getBalance();

    Flowable<Optional<Stake>> getFiatBalance();

    Completable saveStakeValue(BigInteger value);

    Completable saveWallet(TonWallet wallet);

    Completable deleteWallet(String uuid);

    Completable updateWallet(TonWallet wallet);

    Completable deleteOlderThan(long date);

    Completable saveStakes(List<TonTransaction> entries);

    Completable clearStakes();

    Flowable<Optional<TonWallet>> getWallets();

    Single<List<TonTransaction>> findStakes(String owner, String poolAddress);

    Single<BriveRixInfo> findBalance(String owner, String poolAddress);

    /**
     * The info is stored together with the wallet it belongs to, not on its own.
     */
    Completable saveBalance(BriveRixInfo info, TonWallet wallet);

    Single<Optional<TonAccount>> getTransfers(String uuid);

    Completable removeTransfersBefore(long date);

}
