/*
 * Turns a fee, an amount and a destination address into a lazily built transaction. The values are
 * packed into a TransactionInfoBtc and passed, together with this factory, to
 * PrepareBchTransaction. When subscribed, that class reads the unspent outputs from bchGateway and
 * the change address from walletsRepository.
 */
package app.bch.transaction;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

import app.bch.wallet.repository.TransactionRepository;
import app.mainnet.transaction.HexDumpBuilder;
import app.model.tx.TransactionInfoBtc;
import app.ton.api.TonWalletApi;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class BchTransactionFactory {

    public final TonWalletApi walletsRepository;
    public final TransactionRepository bchGateway;


    public BchTransactionFactory(@NotNull final TonWalletApi walletsRepository,
                                 @NotNull final TransactionRepository bchGateway
    ) {
        this.walletsRepository = walletsRepository;
        this.bchGateway = bchGateway;
    }


    @NotNull
    public final Observable<HexDumpBuilder> buildTransaction(@NotNull final BigDecimal feeTxInBTC,
                                                             @NotNull final BigDecimal valueTxInBTC,
                                                             @NotNull final String destAddress) {
        TransactionInfoBtc info = new TransactionInfoBtc();
        // The destination is kept in the note field, and PrepareBchTransaction reads it back from
        // there.
        info.setNote(destAddress);
        TransactionInfoBtc.setFeeBtc(info, feeTxInBTC, null, 2);
        TransactionInfoBtc.setValueBtc(info, valueTxInBTC, null, 2);
        PrepareBchTransaction<?> observableBgPrepare = new PrepareBchTransaction<>(this, info);
        // Nothing is built yet: ObservableCreate runs the preparation on each subscription, so
        // every subscriber triggers a fresh output selection and signing.
        Observable<HexDumpBuilder> observable = new ObservableCreate<>(observableBgPrepare);
        return observable;
    }

}
