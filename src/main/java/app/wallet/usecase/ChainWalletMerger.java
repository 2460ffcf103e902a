/*
 * Merges the BNB, TON and XDC Optionals into one Optional for a given key, and is used when
 * WalletAggregator's first lookup finds nothing.
 */
package app.wallet.usecase;

import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;
import java.util.ArrayList;

public final class ChainWalletMerger<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public final String key;

    public ChainWalletMerger(String str) {
        this.key = str;
    }

    @Override // io.reactivex.functions.Function3
    public final Object apply(Object t1, Object t2, Object t3) {
        // Arguments come in BNB, TON, XDC order, as zipped in WalletAggregator; another order
        // makes the value casts below throw ClassCastException.
        Optional optional = (Optional) t1;
        Optional optional2 = (Optional) t2;
        Optional optional3 = (Optional) t3;
        r0.s.c.j.e(optional, "bnb");
        r0.s.c.j.e(optional2, "ton");
        r0.s.c.j.e(optional3, "xdc");
        // Wallets are appended in BNB, TON, XDC order; a null value, or a key that r0.s.c.j.a
        // rejects, adds nothing, so the list can be empty.
        ArrayList arrayList = new ArrayList();
        BnbWallet bnbWallet2 = (BnbWallet) optional.value;
        if (bnbWallet2 != null && r0.s.c.j.a(bnbWallet2.getKey(), this.key)) {
            arrayList.add(bnbWallet2);
        }
        TonWallet tonWallet2 = (TonWallet) optional2.value;
        if (tonWallet2 != null && r0.s.c.j.a(tonWallet2.getKey(), this.key)) {
            arrayList.add(tonWallet2);
        }
        XdcWallet xdcWallet2 = (XdcWallet) optional3.value;
        if (xdcWallet2 != null && r0.s.c.j.a(xdcWallet2.getKey(), this.key)) {
            arrayList.add(xdcWallet2);
        }
        return new Optional(r0.n.g.k(arrayList));
    }
}
