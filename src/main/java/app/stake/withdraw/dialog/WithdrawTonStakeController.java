package app.stake.withdraw.dialog;

import app.base.mvp.BaseView;

/**
 * Adds nothing beyond its superclass and BaseView.
 */
public class WithdrawTonStakeController extends com.arellomobile.mvp.viewstate.MvpViewState<Object> implements BaseView {
}
