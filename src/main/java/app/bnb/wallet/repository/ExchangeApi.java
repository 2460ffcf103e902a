package app.bnb.wallet.repository;

import app.fee.bnb.BnbFee;
import app.wallet.model2.BnbTransaction;
import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;

import java.math.BigInteger;
import java.util.List;

import o0.b.g;
import o0.b.w;

/**
 * Access to BNB wallet, fee and transaction data. Results that may be absent come wrapped in
 * Optional instead of null.
 */
public interface ExchangeApi {

    o0.b.b_2 cancelTransaction(int id);
    g<Optional<BnbTransaction>> getWalletBalance(String addressFrom);
    w<BnbFee> getAccountInfo();
    w<BigInteger> getFeeEstimate(String addressTo);
    o0.b.b_2 updateFee(BigInteger fee);
    g<Optional<BnbWallet>> getNetworkStatus();
    o0.b.b_2 clearCache();
    w<List<BnbTransaction>> getTransactions(String address);
    g<List<BnbTransaction>> getAllTransactions();
    o0.b.b_2 removeOldTransactions(long timestamp);
    o0.b.b_2 saveTransactions(List<app.wallet.model2.BnbTransaction> transactions);
    o0.b.b_2 saveTransaction(BnbWallet bnbWallet);

}
