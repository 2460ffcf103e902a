/*
 * Reacts to every wallet list emitted to the settings presenter: an empty list hides the EOS
 * settings section on the presenter's view, and any other list shows it.
 */
package app.account.settings;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class EosWalletsConsumer<T> implements Consumer {
    public final SettingsPresenter presenter;

    @Override
    public void accept(Object wallets) {
        if (((List) wallets).isEmpty()) {
            this.presenter.view.hideEosSettings();
        } else {
            this.presenter.view.showEosSettings();
        }

    }

    public EosWalletsConsumer(SettingsPresenter presenter) {
        this.presenter = presenter;
    }
}
