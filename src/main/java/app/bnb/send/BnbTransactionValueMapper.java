package app.bnb.send;

import app.wallet.model2.BnbTransaction;
import app.wallet.model2.Optional;

import io.reactivex.functions.Function;

/** The BNB transaction that the store's Optional holds, for the transaction details' reload (TxPresenter). */
public final class BnbTransactionValueMapper implements Function<Optional<BnbTransaction>, BnbTransaction> {
    public static final BnbTransactionValueMapper INSTANCE = new BnbTransactionValueMapper();

    @Override
    public BnbTransaction apply(Optional<BnbTransaction> optional) {
        return optional.value;
    }
}
