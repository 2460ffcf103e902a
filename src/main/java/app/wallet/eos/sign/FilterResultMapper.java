package app.wallet.eos.sign;

import app.model.dto.TimestampedBaseResponse;
import app.model.tx.ValidationResult;
import app.ui.IdentityFunction;

import java.util.Objects;

import io.reactivex.functions.Function;
import o0.b.d0.k;
import o0.b.e0.e.e.b0;
import o0.b.e0.e.e.m;
import o0.b.e0.e.e.v;

/**
 * Discards the order response and switches to ValidationResult events published on the shared
 * event bus subject of the signer's components.
 */
public final class FilterResultMapper<T, R> implements Function {
    public final EosPaySigner upstream;

    public FilterResultMapper(EosPaySigner eosPaySigner) {
        this.upstream = eosPaySigner;
    }

    @Override
    public Object apply(Object o) {
        r0.s.c.j.e((TimestampedBaseResponse) o, "it");
        // Takes the ValidationResult events posted on the event bus
        o0.b.i0.b_2 subject = this.upstream.$this_createEosWallet.rxEventBus.subject;
        // The predicate accepts only ValidationResult instances, so other bus events never reach
        // SignatureRequestMapper.
        k isValidationResult = ValidationResult.class::isInstance;
        Objects.requireNonNull(subject);
        m filtered = new m<>(subject, isValidationResult);
        IdentityFunction identity = IdentityFunction.INSTANCE;
        v mapped = new v<>(filtered, identity);
        return new b0<>(mapped, null);
    }
}
