package app.wallet.tx.model;

import app.codec.base.number.UInt;

import java.util.LinkedList;

/** A Bitcoin transaction being built: the inputs it spends, the outputs it pays, the fee and where change goes. */
public final class TxBuilderParams {
    public static final UInt VERSION = new UInt(1);
    public static final UInt LOCK_TIME = new UInt(0);
    /** The segwit flag byte that follows the marker. */
    public static final byte FLAG = 1;

    public final LinkedList<TxInput> inputs = new LinkedList<>();
    public final LinkedList<TxOutput> outputs = new LinkedList<>();
    public long fee;
    public String changeAddress;

    public TxBuilderParams(String changeAddress) {
        this.changeAddress = changeAddress;
    }

    /** What the inputs hold beyond the outputs and the fee. */
    public long changeAmount() {
        long amount = -fee;
        for (TxInput input : inputs) {
            amount += input.amount;
        }
        for (TxOutput output : outputs) {
            amount -= output.amount;
        }
        return amount;
    }

    /** Whether any input is spent with a witness, which puts the marker, flag and witnesses in the transaction. */
    public boolean hasSegwitInputs() {
        for (TxInput input : inputs) {
            if (input.isSegwit) {
                return true;
            }
        }
        return false;
    }
}
