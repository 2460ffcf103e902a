/*
 * Lists external, internal and unknown address origins. Each keeps the string it was declared with
 * in the public label field.
 */
package app.wallet.address;

import java.util.HashMap;

public enum AddressOrigin {
    EXTERNAL("external"),
    INTERNAL("internal"),
    UNKNOWN("");

    AddressOrigin(String str) {
        this.label = str;
    }

    public final String label;

    // lookup table by label; built but not kept
    static {
        new HashMap<String, AddressOrigin>(){{
            // put replaces any earlier entry with the same label, so the last constant declared
            // with a given label wins.
            for (AddressOrigin addressOrigin : AddressOrigin.values()) {
                put(addressOrigin.label, addressOrigin);
            }
        }};
    }

}
