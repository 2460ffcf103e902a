/*
 * Lists external, internal and unknown address kinds. Each keeps the string it was declared with
 * in the public label field.
 */
package app.wallet.address;

import java.util.HashMap;

public enum AddressKind {
    EXTERNAL("external"),
    INTERNAL("internal"),
    UNKNOWN("");

    AddressKind(String str) {
        this.label = str;
    }

    public final String label;

    // lookup table by label; built but not kept
    static {
        new HashMap<String, AddressKind>(){{
            // values() returns constants in declaration order, so a repeated label would map to
            // the later constant.
            for (AddressKind addressKind : AddressKind.values()) {
                put(addressKind.label, addressKind);
            }
        }};
    }

}
