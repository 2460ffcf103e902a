/*
 * Error callback for a TorvaFenConfirmPresenter: prints the Throwable's stack trace and shows its
 * message as toast text, or the import_eos_activity_error string when the message is null. In both
 * cases it ends with hideLoading.
 */
package app.torvafen.confirm;

import com.dordeza.android.R;

public final class TorvaFenErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final TorvaFenConfirmPresenter presenter;

    public TorvaFenErrorConsumer(TorvaFenConfirmPresenter torvaFenConfirmPresenter) {
        this.presenter = torvaFenConfirmPresenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        th.printStackTrace();
        String message = th.getMessage();
        if (message != null) {
            this.presenter.view.showToastText(message);
        } else {
            this.presenter.view.showToastMessage(R.string.import_eos_activity_error);
        }
        this.presenter.view.hideLoading();
    }
}
