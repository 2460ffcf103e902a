/*
 * View state class with no members beyond its superclass and BaseView.
 */
package app.stake.withdraw;

import app.base.mvp.BaseView;

public class WithdrawDialogView extends b.c.a.l.a<b.c.a.f> implements BaseView {
}
