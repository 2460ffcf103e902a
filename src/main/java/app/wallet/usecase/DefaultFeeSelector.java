package app.wallet.usecase;

import app.fee.bch.BchFee;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class DefaultFeeSelector<T, R> implements o0.b.d0.j {

    public final WalletFeeCalculator feeCache;

    public final Integer apply(List feeTypes) throws IOException {
        // The full fee list is cached before the search, so it is stored even when the search then
        // fails.
        this.feeCache.feeData = new WalletFeeCalculator.FeeData.Bch(feeTypes);
        Iterator iterator = feeTypes.iterator();

        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            // Picks the first fee with level 1. An empty list or no level-1 entry throws
            // IOException.
            element = iterator.next();
        } while(((BchFee)element).level != 1);

        BchFee selected = (BchFee)element;
        if (selected == null) {
            throw new IOException();
        } else {
            return selected.feePerByte;
        }
    }

    public DefaultFeeSelector(WalletFeeCalculator feeCache) {
        this.feeCache = feeCache;
    }

    public Object apply(Object value) throws IOException {
        return this.apply((List) value);
    }
}
