/*
 * Handles a failed validation from EnterMnemonicPresenter.onSubmit. It prints the stack trace,
 * shows the wrong-mnemonic error, re-enables the submit button that onSubmit disabled, and logs
 * mnemonic_submit_failed.
 */
package app.mnemonic.enter;

import app.analytics.AppExtensionsKt;

public final class MnemonicSubmitErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final EnterMnemonicPresenter presenter;


    public MnemonicSubmitErrorConsumer(EnterMnemonicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        it.printStackTrace();
        presenter.view.showErrorWrongMnemonic();
        presenter.view.disableSubmitButton(false);
        AppExtensionsKt.logEvent(presenter.analytics, "mnemonic_submit_failed", null);
    }
}
