/*
 * Flat-map step of the fee-estimate chain: saves the incoming wallet through the service's gateway
 * and, once that save completes, emits the same wallet as a Single.
 */
package app.brilenor.tx.build;

import app.wallet.model3.BtcvWallet;
import io.reactivex.functions.Function;

public final class BtcvFeeEstimateMapper<T, R> implements Function {
    public final BtcvFeeService feeService;

    @Override
    public Object apply(Object o) {
        BtcvWallet t = (BtcvWallet) o;
        r0.s.c.j.e(t, "wallet");
        return feeService.btcvGateway.saveAccount(t).toSingleDefault(t);
    }

    public BtcvFeeEstimateMapper(BtcvFeeService feeService) {
        this.feeService = feeService;
    }
}
