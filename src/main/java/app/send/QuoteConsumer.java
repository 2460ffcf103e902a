package app.send;

import app.wallet.model3.ElbeVik;
import app.wallet.model2.Optional;

public final class QuoteConsumer<T> implements io.reactivex.functions.Consumer {

    public final TransferConfirmPresenter presenter;

    @Override
    public void accept(Object o) {
        // An Optional holding null skips the send silently; a non-ElbeVik value throws
        // ClassCastException.
        ElbeVik elbeVik = (ElbeVik) ((Optional) o).value;
        if (elbeVik != null) {
            presenter.dispatchSend(elbeVik);
        }
    }

    public QuoteConsumer(TransferConfirmPresenter presenter) {
        this.presenter = presenter;
    }
}
