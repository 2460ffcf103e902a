/*
 * Adds nothing to BasePresenter; WithdrawDialogProviders creates it for WithdrawWaitDialog.
 */
package app.stake.withdraw;

import app.base.mvp.BasePresenter;

public final class WithdrawDialogPresenter extends BasePresenter<Object> {
}
