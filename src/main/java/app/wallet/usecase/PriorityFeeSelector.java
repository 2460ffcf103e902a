package app.wallet.usecase;

import app.fee.btc.BtcFee;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class PriorityFeeSelector<T, R> implements o0.b.d0.j {

    public final WalletFeeCalculator feeCalculator;

    public final Integer apply(List feeTypes) throws IOException {
        // The full fee list is cached before the search, so it is stored even if no entry
        // qualifies.
        this.feeCalculator.feeData = new WalletFeeCalculator.FeeData.Btc(feeTypes);
        Iterator iterator = feeTypes.iterator();

        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            // Selects the first fee with level 2, not level 1. An empty list or a missing level-2
            // entry throws IOException.
            element = iterator.next();
        } while(((BtcFee)element).level != 2);

        BtcFee selected = (BtcFee)element;
        if (selected == null) {
            throw new IOException();
        } else {
            return selected.feePerByte;
        }
    }

    public PriorityFeeSelector(WalletFeeCalculator feeCalculator) {
        this.feeCalculator = feeCalculator;
    }

    public Object apply(Object value) throws IOException {
        return this.apply((List)value);
    }

}
