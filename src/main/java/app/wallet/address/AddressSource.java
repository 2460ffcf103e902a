/*
 * Lists external, internal and unknown address sources. Each keeps the string it was declared with
 * in the public label field.
 */
package app.wallet.address;

import java.util.HashMap;

public enum AddressSource {
    EXTERNAL("external"),
    INTERNAL("internal"),
    UNKNOWN("");

    AddressSource(String str) {
        this.label = str;
    }

    public final String label;

    // lookup table by label; built but not kept
    static {
        new HashMap<String, AddressSource>(){{
            // put replaces any earlier entry with the same label, so the last constant declared
            // with a given label wins.
            for (AddressSource addressSource : AddressSource.values()) {
                put(addressSource.label, addressSource);
            }
        }};
    }

}
