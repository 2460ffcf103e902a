/*
 * RxJava error consumer for the private key import: it prints the stack trace, shows the
 * eos_import_error toast on the presenter's view and logs screen_eos_private_key_fail.
 */
package miletro;

import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

public final class PrivateKeyErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final MileTroPresenter presenter;

    public PrivateKeyErrorHandler(MileTroPresenter mileTroPresenter) {
        this.presenter = mileTroPresenter;
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        error.printStackTrace();
        this.presenter.view.showToastMessage(R.string.eos_import_error);
        AppExtensionsKt.trackEvent(this.presenter.getAnalytics(), "screen_eos_private_key_fail");
    }
}
