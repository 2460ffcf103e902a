package app.core.royale.transaction;

import app.codec.base.number.UInt;
import app.royale.transaction.SpendableInput;
import app.royale.transaction.TransactionOutput;

import java.util.LinkedList;

/** A BTCV transaction being built: the inputs it spends, the outputs it pays, the fee and where change goes. */
public final class TransactionBuilder {
    public static final UInt VERSION = new UInt(1);
    public static final UInt LOCK_TIME = new UInt(0);
    /** The segwit flag byte that follows the marker. */
    public static final byte FLAG = 1;

    public final LinkedList<SpendableInput> inputs = new LinkedList<>();
    public final LinkedList<TransactionOutput> outputs = new LinkedList<>();
    public long fee;
    public String changeAddress;

    public TransactionBuilder(String changeAddress) {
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

    /** Whether any input is spent with a witness, which puts the marker, flag and witnesses in the transaction. */
    public boolean isSegwit() {
        for (SpendableInput input : inputs) {
            if (input.isChange) {
                return true;
            }
        }
        return false;
    }
}
