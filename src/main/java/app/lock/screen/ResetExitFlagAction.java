/*
 * Zero-argument Kotlin function that clears the presenter's exitRequested flag. After the
 * back-press timeout, the next press shows the exit message again instead of closing the app.
 */
package app.lock.screen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetExitFlagAction extends Lambda implements Function0 {

    public final LockScreenPresenter presenter;

    public ResetExitFlagAction(LockScreenPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        presenter.exitRequested = false;
        return kotlin.Unit.INSTANCE;
    }
}
