/*
 * Pairs a fiat currency with an Ethereum fee, so that combineLatest in EthFeePresenter can emit
 * both as one value; the shared INSTANCE holds no state.
 */
package app.fee.eth;

import app.fee.eth2.EthFee;
import app.wallet.model2.FiatCurrency;
import kotlin.Pair;

public final class CurrencyFeeZipper<T1, T2, R> implements io.reactivex.functions.BiFunction<FiatCurrency, EthFee, Pair<? extends FiatCurrency, ? extends EthFee>> {
    public static final CurrencyFeeZipper INSTANCE = new CurrencyFeeZipper();

    @Override
    public Pair<FiatCurrency, EthFee> apply(FiatCurrency fiatCurrency, EthFee ethFee) {
        return new Pair<>(fiatCurrency, ethFee);
    }
}
