package app.buy.repository;

import app.buy.model2.BuyEvent;
import app.buy.model2.BuyLimits;
import app.buy.model2.BuyPayment;
import app.buy.model2.BuyQuote;
import app.buy.model2.BuyTransaction;

import java.math.BigDecimal;
import java.util.List;

import o0.b.b_2;
import o0.b.g;
import o0.b.w;

/**
 * Amounts cross this interface as BigDecimal, so currency values keep exact decimal digits rather
 * than binary floating point.
 */
public interface WalletRepository {

    void setEnabled(boolean enabled);

    boolean isEnabled();

    w<List<BuyLimits>> observeWallets();

    w<BuyQuote> createWallet(String digitalCurrency, String fiatCurrency,
                             String walletAddress, BigDecimal xemAmount, String mode);

    w<List<String>> getWalletIds();

    /**
     * Both digital and fiat amounts are passed, along with status, mode and createdAt as plain
     * strings; no format is checked here.
     */
    w<BuyPayment> updateWallet(String walletId, String digitalCurrency, String fiatCurrency,
                               BigDecimal digitalAmount, BigDecimal fiatAmount, String status,
                               String mode, String createdAt);

    b_2 deleteWallets(List<String> walletIds);

    w<List<BuyEvent>> getTransactions(String walletId, String email);

    g<List<BuyTransaction>> observeEntries();

    b_2 saveTransactions(List<BuyEvent> events);
}
