package app.wallet.xdc.mapping;

import app.model.tx.option.BlockTag;
import app.wallet.model2.Optional;
import app.wallet.core.domain.model.XdcTransaction;
import app.wallet.model3.XdcWallet;

import java.math.BigInteger;
import java.util.List;

import o0.b.b_2;
import o0.b.g;
import o0.b.w;

/**
 * Persistence and lookup contract for XDC wallets, balances, fees and transactions. Several reads
 * and deletes are keyed by accountIndex.
 */
public interface XdcStore {
    w<String> getAddress(String name);

    b_2 cancelTransfer(int transactionId);

    b_2 saveTransferValue(BigInteger weiValue);

    w<BigInteger> getXdcBalance();

    b_2 saveXdcWallet(XdcWallet wallet);

    g<Optional<XdcTransaction>> getTransactions(String address, int accountIndex);

    b_2 clearTransactions();

    b_2 saveFee(int accountIndex, BigInteger fee);

    w<BigInteger> getTokenBalance(BlockTag blockTag, String address);

    b_2 saveTransactions(List<XdcTransaction> transactions);

    w<List<XdcTransaction>> getXdcTransactions2(XdcWallet wallet);

    w<BigInteger> findXdcBalance(String address);

    g<Optional<XdcWallet>> getXdcWallets();

    b_2 deleteXdcBefore(int accountIndex, long date);

    g<List<XdcTransaction>> getAllTransactions();

}
