package app.doge.wallet.repository;

import app.fee.doge.DogeFee;
import app.wallet.model2.DogeTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeAddress;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.TxOutput;

import java.math.BigInteger;
import java.util.List;

import o0.b.g;
import o0.b.w;

/**
 * Storage and network access for DOGE wallets. Deletion and color or sorting updates take an
 * account index. Balance, sync time and UTXO calls pick the wallet by address type.
 */
public interface HistoryDataSource {
    o0.b.b_2 saveAccount(DogeWallet account);

    o0.b.b_2 updateColorIndex(int accountIndex, DogeWallet.AddressType addressType);

    o0.b.b_2 updateSorting(int accountIndex, DogeWallet.AddressType addressType);

    o0.b.b_2 deleteAccount(int accountIndex);

    List<TxOutput> getUtxos(DogeWallet.AddressType addressType);

    o0.b.b_2 updateBalance(BigInteger balance, DogeWallet.AddressType addressType);

    o0.b.b_2 updateLastSyncTime(long time, DogeWallet.AddressType addressType);

    o0.b.b_2 saveTransactions(List<DogeTransaction> transactions);

    o0.b.b_2 deleteUtxos(DogeWallet.AddressType addressType);

    /**
     * The only write here that returns nothing; it takes effect during the call.
     */
    void saveUtxos(List<TxOutput> transactions, DogeWallet.AddressType addressType);

    g<Optional<DogeWallet>> observeAccountTransactions(DogeWallet.AddressType addressType);

    w<BigInteger> getBlockHeight();

    /**
     * The result is wrapped in Optional, so a transaction that is absent for this address and type
     * can still be emitted.
     */
    g<Optional<DogeTransaction>> observeTransactions(String address, DogeWallet.AddressType addressType);

    g<List<DogeTransaction>> observeAllTransactions();

    w<List<DogeAddress>> fetchUtxos(List<String> addresses);

    w<DogeAddress.Transaction> getAddressInfo(String address);

    w<List<DogeFee>> getBalanceHistory();

    w<DogeWallet> getAccount(int index, DogeWallet.AddressType addressType);
}
