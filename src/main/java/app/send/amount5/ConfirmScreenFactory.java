/*
 * Supplies a new SendPresenter as the view state each time getViewState is called.
 */
package app.send.amount5;

import b.c.a.l.a;

public class ConfirmScreenFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new SendPresenter();
    }
}
