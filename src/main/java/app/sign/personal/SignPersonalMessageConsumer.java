/*
 * Receives the finished signature and marks the presenter as signing, so cancelSigning stops
 * sending a cancel. It sends a reply holding the signature, with the request's z and A, under
 * "sign_personal_message". Then it hides the loading bar and shows the success panel.
 */
package app.sign.personal;

import app.signtransaction.message.SignMessageManager;

import r0.s.c.j;

public final class SignPersonalMessageConsumer<T> implements io.reactivex.functions.Consumer {
    public final SignPersonalMessagePresenter presenter;

    public SignPersonalMessageConsumer(SignPersonalMessagePresenter signPersonalMessagePresenter) {
        this.presenter = signPersonalMessagePresenter;
    }

    @Override
    public void accept(Object obj) {
        String str = (String) obj;
        SignPersonalMessagePresenter signPersonalMessagePresenter = this.presenter;
        // Set before the send, so the flag is already true even if the null-manager branch below
        // throws.
        signPersonalMessagePresenter.signing = true;
        SignMessageManager signMessageManager = signPersonalMessagePresenter.signMessageManager;
        if (signMessageManager != null) {
            b.j.b.a.a message = signPersonalMessagePresenter.message;
            signMessageManager.send(new kotlin.Pair<>("sign_personal_message", new b.j.b.a.a<>(str, message.z, message.A)));
            this.presenter.view.hideLoading();
            this.presenter.view.onSendSuccessfully();
            return;
        }
        j.k("signMessageManager");
        throw null;
    }
}
