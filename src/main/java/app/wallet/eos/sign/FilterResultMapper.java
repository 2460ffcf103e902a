/*
 * After a successful order reply, waits for the next ValidationResult posted on the shared event
 * bus and emits it as a Single for SignatureRequestMapper.
 */
package app.wallet.eos.sign;

import app.model.dto.TimestampedBaseResponse;
import app.model.tx.ValidationResult;
import app.ui.IdentityFunction;

import java.util.Objects;

import o0.b.d0.j;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;

public final class FilterResultMapper<T, R> implements j {
    public final EosPaySigner upstream;

    public FilterResultMapper(EosPaySigner eosPaySigner) {
        this.upstream = eosPaySigner;
    }

    @Override
    public Object apply(Object o) {
        r0.s.c.j.e((TimestampedBaseResponse) o, "it");
        // Takes the ValidationResult events posted on the event bus
        io.reactivex.subjects.PublishSubject subject = this.upstream.$this_createEosWallet.rxEventBus.subject;
        Predicate isValidationResult = ValidationResult.class::isInstance;
        Objects.requireNonNull(subject);
        ObservableFilter filtered = new ObservableFilter<>(subject, isValidationResult);
        IdentityFunction identity = IdentityFunction.INSTANCE;
        ObservableMap mapped = new ObservableMap<>(filtered, identity);
        // The source is a PublishSubject, so only results posted after this subscription count,
        // and one posted earlier is missed. The Single fails only if the subject completes before
        // a match arrives.
        return mapped.firstOrError();
    }
}
