/*
 * Predicates over Coin values that pass the coin's short name and a fixed code to j.a and return
 * the negated result: kind 0 uses "BTC", kind 1 "ETH" and kind 2 "BCH". Unlike the class-based
 * filters, these depend only on the text that getShortName returns.
 */
package unnamed;

import app.wallet.model3.Coin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import r0.s.c.j;

public final class CurrencyCodeFilter extends Lambda implements Function1 {
  public static final CurrencyCodeFilter EXCLUDE_BTC = new CurrencyCodeFilter(0);
  public static final CurrencyCodeFilter EXCLUDE_ETH = new CurrencyCodeFilter(1);
  public static final CurrencyCodeFilter EXCLUDE_BCH = new CurrencyCodeFilter(2);
  public final int kind;

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!j.a(coin.getShortName(), "BTC"));
      }
      case 1: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!j.a(coin.getShortName(), "ETH"));
      }
      case 2: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!j.a(coin.getShortName(), "BCH"));
      }
      // Kinds other than 0, 1 and 2 throw a NullPointerException.
      default:
        throw null;
    }
  }

  public CurrencyCodeFilter(int kind) {
    super(1);
    this.kind = kind;
  }
}
