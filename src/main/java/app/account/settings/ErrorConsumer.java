/*
 * Handles a failed wallet load for the settings presenter by printing the stack trace and hiding
 * the EOS settings section, as for an empty list.
 */
package app.account.settings;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {
    public final SettingsPresenter presenter;

    @Override
    public void accept(Object throwable) {
        ((Throwable) throwable).printStackTrace();
        this.presenter.view.hideEosSettings();
    }

    public ErrorConsumer(SettingsPresenter presenter) {
        this.presenter = presenter;
    }
}
