package app.doge.tx.model;

import app.codec.base.number.UInt;

import java.util.LinkedList;

/** Inputs, outputs, fee and change address of a transaction being built. */
public final class TransactionBuilder {
    public static final UInt VERSION = new UInt(1);
    public static final UInt LOCK_TIME = new UInt(0);

    public final LinkedList<TxInput> inputs = new LinkedList<>();
    public final LinkedList<TransactionOutput> outputs = new LinkedList<>();
    public long fee;
    public String changeAddress;

    public TransactionBuilder(String changeAddress) {
        this.changeAddress = changeAddress;
    }

    /** What the inputs hold beyond the outputs and the fee. */
    public long changeAmount() {
        long amount = -fee;
        for (TxInput input : inputs) {
            amount += input.value;
        }
        for (TransactionOutput output : outputs) {
            amount -= output.value;
        }
        return amount;
    }
}
