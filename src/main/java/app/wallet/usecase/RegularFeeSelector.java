package app.wallet.usecase;

import app.fee.btcv.BtcvFee;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class RegularFeeSelector<T, R> implements o0.b.d0.j {

    public final WalletFeeCalculator feeCalculator;

    public final Long apply(List feeTypes) throws IOException {
        // The full fee list is cached before searching, so it is kept even when selection fails.
        this.feeCalculator.feeData = new WalletFeeCalculator.FeeData.Btcv(feeTypes);
        Iterator iterator = feeTypes.iterator();

        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            // Selects the first fee with level 1, returned as a Long. An empty list or no level-1
            // entry throws IOException.
            element = iterator.next();
        } while(((BtcvFee)element).level != 1);

        BtcvFee selected = (BtcvFee)element;
        if (selected == null) {
            throw new IOException();
        } else {
            return selected.feePerByte;
        }
    }

    public RegularFeeSelector(WalletFeeCalculator feeCalculator) {
        this.feeCalculator = feeCalculator;
    }

    public Object apply(Object value) throws IOException {
        return this.apply((List)value);
    }

}
