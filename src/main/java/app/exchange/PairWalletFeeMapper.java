package app.exchange;

import io.reactivex.functions.Function;
import kotlin.Pair;

public final class PairWalletFeeMapper<T, R> implements Function {
    public final app.exchange.DefaultWalletFeeMapper mapper;
    public final app.exchange.model.DefaultWallets defaultWallets;

    public PairWalletFeeMapper(app.exchange.DefaultWalletFeeMapper defaultWalletFeeMapper, app.exchange.model.DefaultWallets defaultWalletsVar) {
        this.mapper = defaultWalletFeeMapper;
        this.defaultWallets = defaultWalletsVar;
    }

    @Override // Function
    public final Object apply(Object o) {
        Pair pair = (Pair) o;
        r0.s.c.j.e(pair, "pair");
        // The exchange data is applied to the presenter here; only the remaining element and the
        // captured default wallets go on downstream.
        app.exchange.ExchangePresenter.applyExchangeData(this.mapper.outer.presenter, (app.exchange.model.ExchangeData) pair.getFirst());
        return new Pair<>(pair.getSecond(), this.defaultWallets);
    }
}
