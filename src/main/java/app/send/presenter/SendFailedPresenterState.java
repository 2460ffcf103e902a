/*
 * Presenter built from a Coin that passes the wallet to j.e and keeps no reference to it.
 */
package app.send.presenter;

import app.base.mvp.BasePresenter;
import app.wallet.model3.Coin;

import r0.s.c.j;

public final class SendFailedPresenterState extends BasePresenter<Object> {
    public SendFailedPresenterState(Coin baseWallet) {
        j.e(baseWallet, "baseWallet");
    }
}
