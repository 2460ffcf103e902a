/*
 * Models an address with its unspent outputs and transactions, where each transaction's inputs
 * hold full Output records that carry a spent flag and a block height. Constructors store their
 * arguments as given, so list contents stay shared with the caller. Every class here, outer one
 * included, has value equality over all its fields using Objects.equals, a 31-multiplier hashCode
 * built from the same fields, and a toString that prints nested lists recursively.
 */
package app.wallet.model3;

import java.math.BigInteger;
import java.util.List;
import java.util.Objects;

public final class DogeAddress {
    public final String address;
    /**
     * Entries are the nested Output type, which carries its own isSpent flag; the constructor does
     * not check that flag, so the list holds whatever the caller passes.
     */
    public final List<Transaction.Output> unspentOutputs;
    public final List<Transaction> transactions;

    public DogeAddress(String address, List<Transaction.Output> unspentOutputs, List<Transaction> transactions) {
        this.address = address;
        this.unspentOutputs = unspentOutputs;
        this.transactions = transactions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DogeAddress)) return false;
        DogeAddress that = (DogeAddress) other;
        // List equality is ordered, so the same outputs or transactions in a different order make
        // two addresses unequal.
        return Objects.equals(this.address, that.address)
                && Objects.equals(this.unspentOutputs, that.unspentOutputs)
                && Objects.equals(this.transactions, that.transactions);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Same 31-multiplier fold as the nested types. Example with a null address and two empty
        // lists, whose hashCode is 1 each: 0, then 31*0+1 = 1, then 31*1+1 = 32.
        result = 31 * result + (this.address != null ? this.address.hashCode() : 0);
        result = 31 * result + (this.unspentOutputs != null ? this.unspentOutputs.hashCode() : 0);
        result = 31 * result + (this.transactions != null ? this.transactions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Printing walks the whole tree, since each list's toString calls every Transaction, Input
        // and Output toString in turn.
        return  "DogeAddress("
                + "address=" + this.address
                + ", unspentOutputs=" + this.unspentOutputs
                + ", transactions=" + this.transactions
                + ")";
    }

    /**
     * Separate type from AddressSummary.Transaction even though the fields match; the instanceof
     * check means an instance of one never equals an instance of the other.
     */
    public static final class Transaction {
        public final String hash;
        public final BigInteger fee;
        public final long time;
        public final List<Input> inputs;
        public final List<Output> outputs;
        public final BigInteger blockHeight;

        public Transaction(String hash, BigInteger fee, long time,
                           List<Input> inputs, List<Output> outputs,
                           BigInteger blockHeight) {
            this.hash = hash;
            this.fee = fee;
            this.time = time;
            this.inputs = inputs;
            this.outputs = outputs;
            this.blockHeight = blockHeight;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Transaction)) return false;
            Transaction that = (Transaction)other;
            return Objects.equals(this.hash, that.hash)
                    && Objects.equals(this.fee, that.fee)
                    && this.time == that.time
                    && Objects.equals(this.inputs, that.inputs)
                    && Objects.equals(this.outputs, that.outputs)
                    && Objects.equals(this.blockHeight, that.blockHeight);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.hash != null ? this.hash.hashCode() : 0);
            result = 31 * result + (this.fee != null ? this.fee.hashCode() : 0);
            // Long.hashCode folds the high and low 32 bits together, so both halves of time affect
            // the hash.
            result = 31 * result + Long.hashCode(time);
            result = 31 * result + (this.inputs != null ? this.inputs.hashCode() : 0);
            result = 31 * result + (this.outputs != null ? this.outputs.hashCode() : 0);
            result = 31 * result + (this.blockHeight != null ? this.blockHeight.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return  "Transaction("
                    + "hash=" + this.hash
                    + ", fee=" + this.fee
                    + ", time=" + this.time
                    + ", inputs=" + this.inputs
                    + ", outputs=" + this.outputs
                    + ", blockHeight=" + this.blockHeight
                    + ")";
        }

        /**
         * Holds only the previous Output it refers to, so its equality, hash and text all come
         * from that Output.
         */
        public static final class Input {
            public final Output prevOut;

            public Input(Output prevOut) {
                this.prevOut = prevOut;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Input)) return false;
                Input that = (Input)other;
                return Objects.equals(this.prevOut, that.prevOut);
            }

            @Override
            public int hashCode() {
                int result = 0;
                // The 31 * 0 term drops out, so the result equals prevOut.hashCode(), or 0 when
                // prevOut is null.
                result = 31 * result + (this.prevOut != null ? this.prevOut.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return  "Input("
                        + "prevOut=" + this.prevOut
                        + ")";
            }
        }

        /**
         * Unlike AddressSummary's Output, this one also carries isSpent and its own blockHeight,
         * and both take part in equality and hashing.
         */
        public static final class Output {
            public final String hash;
            public final BigInteger value;
            public final int index;
            /**
             * Part of equals, so the same output recorded once as unspent and once as spent gives
             * two unequal objects.
             */
            public final boolean isSpent;
            public final String script;
            public final String address;
            public final BigInteger blockHeight;

            /**
             * Seven positional arguments, with script and address both String and side by side, so
             * swapping them compiles without complaint.
             */
            public Output(String hash, BigInteger value, int index,
                          boolean isSpent, String script, String address, BigInteger blockHeight) {
                this.hash = hash;
                this.value = value;
                this.index = index;
                this.isSpent = isSpent;
                this.script = script;
                this.address = address;
                this.blockHeight = blockHeight;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Output)) return false;
                Output that = (Output)other;
                return Objects.equals(this.hash, that.hash)
                        && Objects.equals(this.value, that.value)
                        && this.index == that.index
                        && this.isSpent == that.isSpent
                        && Objects.equals(this.script, that.script)
                        && Objects.equals(this.address, that.address)
                        && Objects.equals(this.blockHeight, that.blockHeight);
            }

            @Override
            public int hashCode() {
                int result = 0;
                result = 31 * result + (this.hash != null ? this.hash.hashCode() : 0);
                result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
                result = 31 * result + Integer.hashCode(this.index);
                // A boolean adds 1 for true and 0 for false here, not Boolean.hashCode's 1231 or
                // 1237; equals stays consistent since it compares the same flag.
                result = 31 * result + (this.isSpent ? 1 : 0);
                result = 31 * result + (this.script != null ? this.script.hashCode() : 0);
                result = 31 * result + (this.address != null ? this.address.hashCode() : 0);
                result = 31 * result + (this.blockHeight != null ? this.blockHeight.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                // The index again prints under the label n.
                return  "Output("
                        + "hash=" + this.hash
                        + ", value=" + this.value
                        + ", n=" + this.index
                        + ", isSpent=" + this.isSpent
                        + ", script=" + this.script
                        + ", address=" + this.address
                        + ", blockHeight=" + this.blockHeight
                        + ")";
            }
        }
    }
}
