package app.mainnet.transaction;

import java.util.LinkedList;

import app.codec.base.number.UInt;

/** A Bitcoin Cash transaction being built: inputs to spend, outputs to pay, the fee and where change goes. */
public final class TransactionDraft {
    public static final UInt VERSION = new UInt(1);
    public static final UInt LOCK_TIME = new UInt(0);

    public final LinkedList<SpendableInput> inputs = new LinkedList<>();
    public final LinkedList<TransactionOutput> outputs = new LinkedList<>();
    public long fee;
    public String changeAddress;

    public TransactionDraft(String changeAddress) {
        this.changeAddress = changeAddress;
    }

    /** What the inputs hold beyond the outputs and the fee. */
    public long changeAmount() {
        long amount = -fee;
        for (SpendableInput input : inputs) {
            amount += input.amount;
        }
        for (TransactionOutput output : outputs) {
            amount -= output.amount;
        }
        return amount;
    }
}
