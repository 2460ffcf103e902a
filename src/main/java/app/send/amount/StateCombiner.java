/*
 * Zip combiner that packs the wallet list and the unboxed bitcoin and eth description flags into
 * one WalletsState; SendAmountPresenter.attachView uses the shared instance through
 * Functions.toFunction.
 */
package app.send.amount;

import app.wallet.model3.Coin;

import java.util.List;

import io.reactivex.functions.Function3;

import r0.s.c.j;

public final class StateCombiner<T1, T2, T3, R> implements Function3<List<? extends Coin>, Boolean, Boolean, SendAmountPresenter.WalletsState> {
    public static final StateCombiner instance = new StateCombiner<>();

    @Override
    public SendAmountPresenter.WalletsState apply(List<? extends Coin> wallets, Boolean btcDesc, Boolean ethDesc) {
        j.e(wallets, "wallets");
        j.e(btcDesc, "btcDesc");
        j.e(ethDesc, "ethDesc");
        return new SendAmountPresenter.WalletsState(wallets, btcDesc.booleanValue(), ethDesc.booleanValue());
    }
}
