/*
 * Empty view-state type that the withdraw provider returns; it declares no members of its own.
 */
package app.stake.withdraw.dialog;

import app.base.mvp.BaseView;

public class WithdrawTonStakeController extends b.c.a.l.a<b.c.a.f> implements BaseView {
}
