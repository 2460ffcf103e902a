package app.send.success;

import app.wallet.model2.Optional;
import app.wallet.model3.ElbeVik;

public final class ElbeVikConsumer<T> implements io.reactivex.functions.Consumer {
    public final app.send.success.TxInfoPresenter owner;

    @Override
    public void accept(final Object token) {
        // The argument must be an Optional holding an ElbeVik or null, or the casts throw.
        final ElbeVik it = (ElbeVik) ((app.wallet.model2.Optional) token).value;
        // An empty result shows nothing new.
        if (it != null) {
            app.send.success.TxInfoPresenter.showTxInfo2(this.owner, it);
        }
    }

    public ElbeVikConsumer(final app.send.success.TxInfoPresenter owner) {
        this.owner = owner;
    }
}
