/*
 * Finishes a successful signing. It stores the signature string in a new message object, publishes
 * that object as a "sign_message" event, then hides loading and shows the success panel.
 */
package app.sign.message;

import app.signtransaction.message.SignMessageManager;

public final class SignMessageSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final SignMessagePresenter presenter;

    public SignMessageSuccessConsumer(SignMessagePresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) {
        String value = (String)result;
        // Set before publishing, so that onDestroy no longer sends the cancel event.
        this.presenter.signed = true;
        SignMessageManager manager = this.presenter.signMessageManager;
        b.j.b.a.a<String> message = this.presenter.message;
        manager.publish(new kotlin.Pair<>("sign_message", new b.j.b.a.a<>(value, message.z, message.A)));
        this.presenter.view.hideLoading();
        this.presenter.view.showSendSuccessfully();
    }
}
