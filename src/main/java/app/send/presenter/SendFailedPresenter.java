package app.send.presenter;

import app.base.mvp.BaseView;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Has no members and is created by SendFailedComponentFactory.
 */
public class SendFailedPresenter extends b.c.a.l.a<Object> implements BaseView {
}
