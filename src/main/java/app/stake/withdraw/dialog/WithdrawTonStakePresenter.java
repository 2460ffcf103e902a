/*
 * Presenter for the withdrawal dialog; it declares no state or methods of its own.
 */
package app.stake.withdraw.dialog;

import app.base.mvp.BasePresenter;

public final class WithdrawTonStakePresenter extends BasePresenter<Object> {
}
