package app.exchange.ui;

import app.wallet.model3.Coin;

import o0.b.w;
import o0.b.y;
import o0.b.z;

/**
 * Has no fields, so one shared INSTANCE serves every caller. Upstream and Downstream are never
 * used, and it always maps Coin to Coin.
 */
public final class MainThreadTransformer<Upstream, Downstream> implements z<Coin, Coin> {
    public static final MainThreadTransformer INSTANCE = new MainThreadTransformer<>();

    @Override
    public final y<Coin> a(w<Coin> upstream) {
        r0.s.c.j.e(upstream, "it");
        return upstream.k(o0.b.a0.a.a.a());
    }

}
