/*
 * Success callback for a TorvaFenConfirmPresenter: hides loading, then calls
 * navigateToTorvaFenSuccess with the presenter's bytes and eos fields, read at the moment the
 * result arrives. An item that is not a PushTransactionModel makes the cast throw.
 */
package app.torvafen.confirm;

import app.eos.model2.PushTransactionModel;

public final class TorvaFenSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final TorvaFenConfirmPresenter presenter;

    public TorvaFenSuccessConsumer(TorvaFenConfirmPresenter torvaFenConfirmPresenter) {
        this.presenter = torvaFenConfirmPresenter;
    }

    @Override
    public void accept(Object obj) {
        PushTransactionModel pushTransactionModel = (PushTransactionModel) obj;
        this.presenter.view.hideLoading();
        TorvaFenConfirmPresenter torvaFenConfirmPresenter = this.presenter;
        torvaFenConfirmPresenter.view.navigateToTorvaFenSuccess(torvaFenConfirmPresenter.bytes, torvaFenConfirmPresenter.eos);
    }
}
