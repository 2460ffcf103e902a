/*
 * Finishes a successful submission from EnterMnemonicPresenter.onSubmit. It re-enables the submit
 * button, passes the normalized word list that was validated to view.showValidMnemonic, and logs
 * mnemonic_submit_success.
 */
package app.mnemonic.enter;

import app.analytics.AppExtensionsKt;

import java.util.List;

public final class MnemonicSubmitSuccessAction implements io.reactivex.functions.Action {

    public final EnterMnemonicPresenter presenter;

    public final List mnemonics;

    @Override
    public final void run() {
            presenter.view.disableSubmitButton(false);
            presenter.view.showValidMnemonic(mnemonics);
            AppExtensionsKt.logEvent(presenter.analytics, "mnemonic_submit_success", null);
    }

    public MnemonicSubmitSuccessAction(EnterMnemonicPresenter presenter, List mnemonics) {
        this.presenter = presenter;
        this.mnemonics = mnemonics;
    }
}
