/*
 * RxJava Action that runs when logOut's reset completes; it calls showLoginView on the presenter's
 * view.
 */
package app.lock.screen;

import io.reactivex.functions.Action;

public final class ShowExitHintAction implements Action {

    public final LockScreenPresenter presenter;

    public ShowExitHintAction(LockScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.view.showLoginView();
    }
}
