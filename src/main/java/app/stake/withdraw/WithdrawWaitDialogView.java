/*
 * View state with no members beyond its superclass and BaseView.
 */
package app.stake.withdraw;

import app.base.mvp.BaseView;

public class WithdrawWaitDialogView extends b.c.a.l.a<b.c.a.f> implements BaseView {
}
