package app.wallet.deploy;

import kotlin.Unit;
import r0.s.c.l;

/**
 * Stateless, so the single shared instance below serves every caller.
 */
public final class UnitAction extends l implements r0.s.b.a {
    public static final UnitAction instance = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override // r0.s.b.a
    public Object invoke() {
        // Takes no arguments and always returns the same m.a value.
        return Unit.INSTANCE;
    }
}
