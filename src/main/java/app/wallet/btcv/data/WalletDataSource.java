/*
 * Declares the BTCV wallet data contract. Writes return Completable, one-shot reads return Single
 * and data that can change is exposed as Flowable, with most calls keyed by a
 * BtcvWallet.AddressType or an account index.
 */
package app.wallet.btcv.data;

import app.fee.btcv.BtcvFee;
import app.wallet.model2.BtcvTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.AddressSummary;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.TxOutput;

import java.math.BigInteger;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface WalletDataSource {
    Completable saveAccount(BtcvWallet account);

    Completable updateAccount(int accountIndex, BtcvWallet.AddressType addressType);

    Completable removeAccount(int accountIndex);

    Flowable<List<BtcvWallet>> observeAccounts();

    Completable updateBalance(BigInteger balance, BtcvWallet.AddressType addressType);

    Completable setColorIndex(int colorIndex, BtcvWallet.AddressType addressType);

    /** The change chain's index (setColorIndex sets the receive chain's), as the BTCV sync sets it. */
    Completable setWalletOutIndex(int outIndex, BtcvWallet.AddressType addressType);

    Completable updateLastSyncTime(long time, BtcvWallet.AddressType addressType);

    /**
     * Synchronous, like saveTransactions: TxOutput lists are passed directly without a reactive
     * wrapper, so the caller picks the thread.
     */
    List<TxOutput> getTransactions(BtcvWallet.AddressType addressType);

    Single<List<AddressSummary>> fetchAddressInfo(List<String> addresses);

    /**
     * Emits the wallet for the address type, not UTXOs, wrapped in the app's Optional type.
     */
    Flowable<Optional<BtcvWallet>> observeUtxos(BtcvWallet.AddressType addressType);

    Completable clearUtxos(BtcvWallet.AddressType addressType);

    void saveTransactions(List<TxOutput> transactions, BtcvWallet.AddressType addressType);

    Single<BigInteger> getTotalBalance();

    Single<List<BtcvFee>> getExchangeRates();

    /**
     * Works on BtcvTransaction lists, the same type that saveFiats accepts.
     */
    Flowable<List<BtcvTransaction>> observeFiats();

    Completable saveFiats(List<BtcvTransaction> transactions);
}
