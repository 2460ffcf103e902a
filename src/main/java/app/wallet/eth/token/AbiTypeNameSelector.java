package app.wallet.eth.token;

import r0.s.c.j;
import w0.c.a.a.k;

/**
 * Stateless singleton that gives each parameter type's name for the call signature text.
 */
public final class AbiTypeNameSelector extends r0.s.c.l implements r0.s.b.l<k, CharSequence> {
    public static final AbiTypeNameSelector INSTANCE = new AbiTypeNameSelector();

    public AbiTypeNameSelector() {
        super(1);
    }

    @Override // r0.s.b.l
    public CharSequence invoke(k type) {
        j.e(type, "it");
        String typeName = type.a();
        j.d(typeName, "it.typeAsString");
        return typeName;
    }
}
