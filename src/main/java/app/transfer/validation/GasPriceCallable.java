package app.transfer.validation;

import app.fee.gas2.GasFee;

import java.math.BigInteger;
import java.util.concurrent.Callable;

/** The XDC gas price: the fixed default of the XDC fee. */
public final class GasPriceCallable implements Callable<BigInteger> {
    public static final GasPriceCallable INSTANCE = new GasPriceCallable();

    @Override
    public BigInteger call() {
        return GasFee.DEFAULT_GAS_PRICE;
    }
}
