package app.stake.withdraw;

import app.base.mvp.BaseView;

/**
 * Empty view, created fresh by WithdrawDialogModule on every call.
 */
public class WithdrawDialogView extends com.arellomobile.mvp.viewstate.MvpViewState<Object> implements BaseView {
}
