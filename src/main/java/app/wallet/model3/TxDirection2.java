package app.wallet.model3;

import java.util.HashMap;

public enum TxDirection2 {
    INCOMING("incoming"),
    OUTGOING("outgoing");


    /**
     * Lowercase text, "incoming" or "outgoing"; this enum has no MYSELF constant, unlike
     * TxDirectionWithSelf.
     */
    public String label;

    TxDirection2(String label) {
        this.label = label;
    }


    // Builds a label-to-constant lookup map; the result is not kept.
    static {
        new HashMap<String, TxDirection2>() {{
            for (TxDirection2 txDirection2 : TxDirection2.values()) {
                put(txDirection2.label, txDirection2);
            }
        }};
    }
}
