package app.wallet.usecase;

import app.fee.doge.DogeFee;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class MinFeeSelector<T, R> implements o0.b.d0.j {

    public final WalletFeeCalculator feeCalculator;

    public final Long apply(List feeTypes) throws IOException {
        // The full fee list is cached before searching, so it is kept even if selection throws.
        this.feeCalculator.feeData = new WalletFeeCalculator.FeeData.Doge(feeTypes);
        Iterator iterator = feeTypes.iterator();

        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            // Selects the first fee with level 1. An empty list or no level-1 entry throws
            // IOException.
            element = iterator.next();
        } while(((DogeFee)element).level != 1);

        DogeFee selected = (DogeFee)element;
        if (selected == null) {
            throw new IOException();
        } else {
            return selected.feePerByte;
        }
    }

    public MinFeeSelector(WalletFeeCalculator feeCalculator) {
        this.feeCalculator = feeCalculator;
    }

    public Object apply(Object value) throws IOException {
        return this.apply((List)value);
    }
}
