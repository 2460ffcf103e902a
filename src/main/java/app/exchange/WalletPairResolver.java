/*
 * Resolves the from and to wallets for the exchange screen. Wallets the presenter holds as initial
 * choices take precedence over the defaults passed in, a same-coin pair is repaired, and each side
 * is then looked up among the exchangeable currencies by asset short name, ignoring case. A side
 * with no currency entry falls back to its default. When both sides are found, the to side is
 * dropped if r0.n.g.n over their processors lists gives an empty result.
 */
package app.exchange;

import app.exchange.model.DefaultWallets;
import app.exchange2.ExchangeCurrWithAsset;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;

import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

public final class WalletPairResolver<T, R> implements o0.b.d0.j {
    public final ExchangePresenter viewModel;
    /**
     * Holds ExchangeCurrWithAsset entries, searched below by asset short name for both sides.
     */
    public final List orders;

    public WalletPairResolver(ExchangePresenter exchangePresenter, List list) {
        this.viewModel = exchangePresenter;
        this.orders = list;
    }

    @Override
    public final Object apply(Object obj) {
        DefaultWallets defaultWallets = (DefaultWallets) obj;
        r0.s.c.j.e(defaultWallets, "default");
        Coin fromWallet = viewModel.initialFromWallet;
        if (fromWallet == null) {
            fromWallet = defaultWallets.walletFrom;
        }
        Coin toWallet = viewModel.initialToWallet;
        if (toWallet == null) {
            toWallet = defaultWallets.walletTo;
        }
        // With no wallet on either side, an empty pair is returned before any lookup.
        if (fromWallet == null && toWallet == null) {
            return new DefaultWallets((Coin) null, (Coin) null);
        }
        // The same coin on both sides is not a valid pair: replace the side that was not chosen by the user.
        if (r0.s.c.j.a(fromWallet != null ? fromWallet.getShortName() : null, toWallet != null ? toWallet.getShortName() : null)
                || (fromWallet instanceof BtcWallet) && (toWallet instanceof BtcWallet)) {
            // Example: the initial from is a BTC wallet, there is no initial to, and the defaults
            // are (ETH, BTC). to becomes BTC, the pair matches, so to is replaced by the default
            // from, giving BTC and ETH.
            if (viewModel.initialFromWallet == null) {
                fromWallet = defaultWallets.walletTo;
            } else {
                if (viewModel.initialToWallet != null) {
                    // When the user chose both sides and they clash, the default pair replaces
                    // them as a whole.
                    return new DefaultWallets(defaultWallets.walletFrom, defaultWallets.walletTo);
                }
                toWallet = defaultWallets.walletFrom;
            }
        }
        String str;
        Iterator it = this.orders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            String str2 = ((ExchangeCurrWithAsset) obj).asset.shortName;
            // A null wallet or short name is searched as the empty string, so the loop still runs.
            if (fromWallet == null || (str = fromWallet.getShortName()) == null) {
                str = "";
            }
            if (StringsKt.compareTo(str2, str, true) == 0) {
                break;
            }
        }
        ExchangeCurrWithAsset fromCurrency = (ExchangeCurrWithAsset) obj;
        Object obj2;
        Iterator it2 = this.orders.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it2.next();
            String str3 = ((ExchangeCurrWithAsset) obj2).asset.shortName;
            if (toWallet == null || (str = toWallet.getShortName()) == null) {
                str = "";
            }
            if (StringsKt.compareTo(str3, str, true) == 0) {
                break;
            }
        }
        ExchangeCurrWithAsset toCurrency = (ExchangeCurrWithAsset) obj2;
        // With one side missing, the currency checks are skipped and the other side is returned as
        // resolved.
        if (fromWallet == null) {
            return new DefaultWallets((Coin) null, toWallet);
        }
        if (toWallet == null) {
            return new DefaultWallets(fromWallet, (Coin) null);
        }
        if (fromCurrency != null && toCurrency != null) {
            // An empty r0.n.g.n result keeps the from wallet and drops only the to side.
            return r0.n.g.n(fromCurrency.processors, toCurrency.processors).isEmpty()
                    ? new DefaultWallets(fromWallet, (Coin) null)
                    : new DefaultWallets(fromWallet, toWallet);
        }
        // Example: from is found but to is not, which yields fromWallet and the default walletTo.
        return new DefaultWallets(fromCurrency == null ? defaultWallets.walletFrom : fromWallet,
                toCurrency == null ? defaultWallets.walletTo : toWallet);
    }
}
