/*
 * Chooses the wallet to buy into from the user's wallets and the buyable assets, and emits it as a
 * Single. The initial wallet is chosen when an owned wallet isSameAs it and an asset's shortName
 * equals its short name. Otherwise the wallets are sorted and the first one matching any asset is
 * used. If none matches, including when either list is empty, a new BTC wallet is created.
 */
package app.buy.paycard;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.bitcoin.send.BitcoinWalletCreator;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Asset;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CurrencyCodeFilter;

public final class WalletSelector<T, R> implements Function {
  public final BuyPresenter this$0;
  public final List $currencies;

  public WalletSelector(BuyPresenter presenter, List currencies) {
    this.this$0 = presenter;
    this.$currencies = currencies;
  }

  // Keeps the initial wallet when it is among the user's wallets and can be bought; otherwise
  // takes the first wallet that can be bought, or creates a BTC wallet.
  @Override
  public Object apply(Object wallets) {
    List wallets2 = (List) wallets;
    Intrinsics.checkNotNullParameter(wallets2, "wallets");
    // Example: an initial ETH wallet, owned wallets BTC and ETH, and an asset named ETH give
    // Single.just of the initial wallet. With no ETH asset, the search below runs instead.
    if (this.this$0.initialWallet != null) {
      boolean owned = false;
      if (!wallets2.isEmpty()) {
        Iterator walletIterator = wallets2.iterator();
        while (true) {
          if (!walletIterator.hasNext()) {
            break;
          }
          Coin ownedWallet = (Coin) walletIterator.next();
          if (this.this$0.initialWallet.isSameAs(ownedWallet)) {
            owned = true;
            break;
          }
        }
      }
      if (owned) {
        List currencies = this.$currencies;
        boolean supported = false;
        if (!(currencies instanceof Collection) || !currencies.isEmpty()) {
          Iterator currencyIterator = currencies.iterator();
          while (true) {
            if (!currencyIterator.hasNext()) {
              break;
            }
            Asset asset = (Asset) currencyIterator.next();
            // This short-name test is an exact, case-sensitive equality, while the fallback search
            // uses Coin.matches, so the two tests can accept different wallets.
            if (Intrinsics.areEqual(this.this$0.initialWallet.getShortName(), asset.shortName)) {
              supported = true;
              break;
            }
          }
        }
        if (supported) {
          Single<Coin> single = Single.just(this.this$0.initialWallet);
          Intrinsics.checkNotNullExpressionValue(single, "Single.just(initialWallet)");
          return single;
        }
      }
    }
    // sortedWith returns a new sorted list and leaves the input list unchanged. The sort is
    // stable, so wallets the comparator ranks as equal keep their original order.
    Iterable sortedWallets = CollectionsKt.sortedWith(wallets2, AppExtensionsKt.compareBySelectors(CurrencyCodeFilter.EXCLUDE_BTC, CurrencyCodeFilter.EXCLUDE_ETH, CurrencyCodeFilter.EXCLUDE_BCH));
    Iterator it = sortedWallets.iterator();
    Object found = null;
    while (true) {
      if (!it.hasNext()) {
        break;
      }
      Object next = it.next();
      Coin coin = (Coin) next;
      List currencies2 = this.$currencies;
      boolean matches = false;
      if (!(currencies2 instanceof Collection) || !currencies2.isEmpty()) {
        Iterator it2 = currencies2.iterator();
        while (true) {
          if (!it2.hasNext()) {
            break;
          } else if (coin.matches((Asset) it2.next())) {
            matches = true;
            break;
          }
        }
      }
      if (matches) {
        found = next;
        break;
      }
    }
    Coin wallet = (Coin) found;
    if (wallet == null) {
      // feeUseCase is late-initialized. If it is null, the code throws
      // UninitializedPropertyAccessException rather than returning any wallet.
      BitcoinWalletCreator bitcoinWalletCreator = this.this$0.feeUseCase;
      if (bitcoinWalletCreator != null) {
        return BitcoinWalletCreator.createWalletWithDefaults(bitcoinWalletCreator, BtcWallet.AddressType.P2PKH, 0, 0, false, 14);
      }
      Intrinsics.throwUninitializedPropertyAccessException("createBtcWalletUseCase");
      throw null;
    }
    Single single = new SingleJust<>(wallet);
    Intrinsics.checkNotNullExpressionValue(single, "Single.just(availableWallet)");
    return single;
  }
}
