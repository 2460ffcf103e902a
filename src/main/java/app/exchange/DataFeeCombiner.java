/*
 * Joins one ExchangeData and one Fee into a kotlin Pair, data first and fee second, so two Singles
 * can be zipped into one value.
 */
package app.exchange;

import kotlin.Pair;

public final class DataFeeCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    /**
     * One shared instance; the combiner keeps no state.
     */
    public static final app.exchange.DataFeeCombiner INSTANCE = new app.exchange.DataFeeCombiner();

    public DataFeeCombiner() {
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object o, Object o1) {
        app.exchange.model.ExchangeData data = (app.exchange.model.ExchangeData) o;
        app.wallet.fee.Fee fees = (app.wallet.fee.Fee) o1;
        r0.s.c.j.e(data, "data");
        r0.s.c.j.e(fees, "fees");
        return new Pair<>(data, fees);
    }
}
