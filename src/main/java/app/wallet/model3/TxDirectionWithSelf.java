/*
 * Lists three transaction directions, each holding a lowercase text label in a public field that
 * the constructor sets once per constant; no method here looks a constant up by that label.
 */
package app.wallet.model3;

import java.util.HashMap;

public enum TxDirectionWithSelf {
    INCOMING("incoming"),
    OUTGOING("outgoing"),
    MYSELF("myself");


    public String label;

    TxDirectionWithSelf(String label) {
        this.label = label;
    }


    // Builds a label-to-constant lookup map; the result is not kept.
    static {
        new HashMap<String, TxDirectionWithSelf>() {{
            for (TxDirectionWithSelf txDirection : TxDirectionWithSelf.values()) {
                put(txDirection.label, txDirection);
            }
        }};
    }
}
