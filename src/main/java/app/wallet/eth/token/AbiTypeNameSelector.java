/*
 * Maps a web3j ABI Type to its getTypeAsString text, such as address or uint256.
 * SignedTransferFunction uses the shared INSTANCE to build the transfer function signature from
 * these names.
 */
package app.wallet.eth.token;

import r0.s.c.j;
import org.web3j.abi.datatypes.Type;

public final class AbiTypeNameSelector extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<Type, CharSequence> {
    public static final AbiTypeNameSelector INSTANCE = new AbiTypeNameSelector();

    public AbiTypeNameSelector() {
        super(1);
    }

    @Override // r0.s.b.l
    public CharSequence invoke(Type type) {
        j.e(type, "it");
        String typeName = type.getTypeAsString();
        j.d(typeName, "it.typeAsString");
        return typeName;
    }
}
