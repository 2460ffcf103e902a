package app.wallet.address;

import java.util.HashMap;

/**
 * Declares the same three constant names as AddressKind, AddressOrigin and AddressSource.
 */
public enum AddressCategory {
    EXTERNAL("external"),
    INTERNAL("internal"),
    UNKNOWN("");

    AddressCategory(String str) {
    }

    // lookup table of AddressOrigin by label; built but not kept
    static {
        new HashMap<String, AddressOrigin>(){{
            for (AddressOrigin addressOrigin : AddressOrigin.values()) {
                put(addressOrigin.label, addressOrigin);
            }
        }};
    }

}
