/*
 * RxJava completion action for the import: it tells the presenter's view to finish with a success
 * result, then logs screen_eos_private_key_success.
 */
package miletro;

import app.analytics.AppExtensionsKt;

public final class PrivateKeySuccessAction implements io.reactivex.functions.Action {
    public final MileTroPresenter presenter;

    public PrivateKeySuccessAction(MileTroPresenter mileTroPresenter) {
        this.presenter = mileTroPresenter;
    }

    @Override
    public final void run() {
        this.presenter.view.finishWithSuccessResult();
        AppExtensionsKt.trackEvent(this.presenter.getAnalytics(), "screen_eos_private_key_success");
    }
}
