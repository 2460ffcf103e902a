/*
 * Success handler for the signing Single. A non-null signed string is published through the
 * presenter's SignMessageManager under the key "sign_transaction_message", and the view then shows
 * success. A null result is handled like a failure.
 */
package app.dapp.sign;

import io.reactivex.functions.Consumer;

public final class SignMessageSuccessConsumer<T> implements Consumer {

    public final SignTransactionPresenter presenter;

    public SignMessageSuccessConsumer(SignTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        String message = (String)o;
        if(message != null){
            // The presenter is marked cancelled before the message is published, so the flag is
            // already set when the pair goes out.
            presenter.setCancelled(true);
            // The published value wraps the signed string together with the z and A values read
            // from the presenter's message flow.
            presenter.getSignMessageManager().publish(new kotlin.Pair<>("sign_transaction_message", new b.j.b.a.a<>(message, presenter.getMessageFlow().z, presenter.getMessageFlow().A)));
            presenter.getView().hideLoading();
            presenter.getView().showSignSuccess();
        }else{
            // An empty string is not null and takes the success path, so only a null result
            // reaches this branch.
            presenter.getView().hideLoading();
            presenter.getView().showSignError();
        }
    }
}
