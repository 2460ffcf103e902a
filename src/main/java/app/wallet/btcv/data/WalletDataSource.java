package app.wallet.btcv.data;

import app.fee.btcv.BtcvFee;
import app.wallet.model2.BtcvTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.AddressSummary;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.TxOutput;

import java.math.BigInteger;
import java.util.List;

import o0.b.g;
import o0.b.w;

/**
 * Storage and network access for BTCV wallets. Saving and removing an account use the whole wallet
 * or an account index. Balance, color, sync-time and UTXO calls pick the wallet by address type.
 */
public interface WalletDataSource {
    o0.b.b_2 saveAccount(BtcvWallet account);

    o0.b.b_2 updateAccount(int accountIndex, BtcvWallet.AddressType addressType);

    o0.b.b_2 removeAccount(int accountIndex);

    g<List<BtcvWallet>> observeAccounts();

    o0.b.b_2 updateBalance(BigInteger balance, BtcvWallet.AddressType addressType);

    o0.b.b_2 setColorIndex(int colorIndex, BtcvWallet.AddressType addressType);

    o0.b.b_2 updateLastSyncTime(long time, BtcvWallet.AddressType addressType);

    List<TxOutput> getTransactions(BtcvWallet.AddressType addressType);

    w<List<AddressSummary>> fetchAddressInfo(List<String> addresses);

    g<Optional<BtcvWallet>> observeUtxos(BtcvWallet.AddressType addressType);

    o0.b.b_2 clearUtxos(BtcvWallet.AddressType addressType);

    /**
     * Unlike the other writes here, this returns nothing and takes effect during the call.
     */
    void saveTransactions(List<TxOutput> transactions, BtcvWallet.AddressType addressType);

    w<BigInteger> getTotalBalance();

    w<List<BtcvFee>> getExchangeRates();

    g<List<BtcvTransaction>> observeFiats();

    o0.b.b_2 saveFiats(List<BtcvTransaction> transactions);
}
