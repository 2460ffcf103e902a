package app.wallet.deploy;

import kotlin.Unit;
import r0.s.c.l;

/**
 * Stateless, so the single shared instance below serves every caller.
 */
public final class UnitAction extends l implements kotlin.jvm.functions.Function0 {
    public static final UnitAction instance = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Takes no arguments and always returns the same Unit.INSTANCE value.
        return Unit.INSTANCE;
    }
}
