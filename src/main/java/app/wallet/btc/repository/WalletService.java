package app.wallet.btc.repository;

import app.fee.btc.BtcFee;
import app.wallet.model2.BtcTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcAddress;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcWallet.AddressType;
import app.wallet.model3.TxOutput;

import java.math.BigInteger;
import java.util.List;

import o0.b.b_2;
import o0.b.g;
import o0.b.w;

/**
 * Most members take an AddressType, so the wallets, UTXOs and display settings of each address
 * type are read and written separately.
 */
public interface WalletService {

    w<List<BtcAddress>> getTransactionsByAddresses(List<String> addresses);

    o0.b.b_2 deleteAccount(int credentialId);

    w<BigInteger> getTotalBalance();

    w<BtcAddress.Transaction> getTransactionDetails(String hash);

    b_2 saveTransactions(List<BtcTransaction> transactions);

    b_2 saveWallet(BtcWallet wallet);

    g<Optional<BtcTransaction>> observeTransactions(String accountName, AddressType addressType);

    g<List<BtcTransaction>> observeAllTransactions();

    b_2 updateColorIndex(int colorIndex, AddressType addressType);

    b_2 updateItemSorting(int itemSorting, AddressType addressType);

    b_2 updateSorting(int sorting, AddressType addressType);

    /**
     * Unlike the other members, the UTXO pair returns a plain list and void rather than a wrapped
     * result.
     */
    List<TxOutput> getUtxos(AddressType addressType);

    void saveUtxos(List<TxOutput> addresses, AddressType addressType);

    g<Optional<BtcWallet>> observeWallets(AddressType addressType);

    b_2 updateWallet(BtcWallet btcWallet);

    b_2 removeWallets(AddressType addressType);

    b_2 updateLastSyncTime(long time, AddressType addressType);

    g<List<BtcWallet>> observeAllWallets();

    b_2 updateBlockHeight(BigInteger blockHeight, AddressType addressType);

    w<List<BtcFee>> getPriceHistory();
}
