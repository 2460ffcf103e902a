package app.wallet.usecase;

import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

/**
 * Finds the first coin whose short name matches walletName.
 */
public final class WalletNameFinder<T, R> implements o0.b.d0.j {

    public final String walletName;

    /**
     * An empty list or no match gives an Optional holding null, not an exception.
     */
    public Optional<Coin> apply(final List<? extends Coin> wallets) {
        Iterator iterator = wallets.iterator();

        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
            // case-insensitive comparison of the short name
        } while(StringsKt.compareTo(((Coin)element).getShortName(), walletName, true) != 0);

        return new Optional<>(((Coin)element));
    }

    public WalletNameFinder(String walletName) {
        this.walletName = walletName;
    }

    public Object apply(Object value) {
        return apply((List<? extends Coin>) value);
    }
}
