/*
 * Has no members; it extends b.c.a.l.a typed to BaseView and also implements BaseView.
 */
package app.send.presenter;

import app.base.mvp.BaseView;

public class SendFailedPresenter extends b.c.a.l.a<BaseView> implements BaseView {
}
