/*
 * Models an address together with its unspent outputs and its transactions, each transaction
 * nesting its own Input and Output lists. Every constructor stores its arguments as given, so the
 * lists are the caller's own objects and later changes to their contents show through here. The
 * nested Transaction, Input and Output types define value equality field by field with
 * Objects.equals, a matching 31-multiplier hashCode and a readable toString. AddressSummary itself
 * keeps Object's identity equality.
 */
package app.wallet.model3;

import java.math.BigInteger;
import java.util.List;
import java.util.Objects;

public final class AddressSummary {
    public final String address;
    /**
     * Typed as the nested Transaction.Output, the same type used in each transaction's outputs
     * list, so an entry here can be matched against those outputs with equals.
     */
    public final List<Transaction.Output> unspentOutputs;
    public final List<Transaction> transactions;

    public AddressSummary(String address, List<Transaction.Output> unspentOutputs, List<Transaction> transactions) {
        this.address = address;
        this.unspentOutputs = unspentOutputs;
        this.transactions = transactions;
    }

    /**
     * Value object for one transaction; two instances are equal only when every field matches,
     * including list contents in the same order.
     */
    public static final class Transaction {
        public final String hash;
        public final BigInteger fee;
        /**
         * Primitive long, so equals compares it with == and it cannot be null, unlike the object
         * fields.
         */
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
            // Objects.equals treats two nulls as equal and a single null as unequal; for the lists
            // it calls List.equals, which compares sizes and then each Input or Output pair in
            // order through their own equals.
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
            // Folds each field in declaration order as result = 31 * result + fieldHash, with 0
            // for null, letting int arithmetic wrap on overflow. Example with every object field
            // null and time 1: the first two steps stay 0, time gives 1, then 31, 961 and finally
            // 29791.
            result = 31 * result + (this.hash != null ? this.hash.hashCode() : 0);
            result = 31 * result + (this.fee != null ? this.fee.hashCode() : 0);
            // Long.hashCode computes (int)(time ^ (time >>> 32)), so both the high and low halves
            // of time affect the result.
            result = 31 * result + Long.hashCode(time);
            result = 31 * result + (this.inputs != null ? this.inputs.hashCode() : 0);
            result = 31 * result + (this.outputs != null ? this.outputs.hashCode() : 0);
            result = 31 * result + (this.blockHeight != null ? this.blockHeight.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Builds the text by concatenation, so null fields print as "null" and the lists print
            // through their elements' own toString.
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
         * Input of a transaction as four strings kept exactly as passed; nothing here links txId
         * or address to any Output.
         */
        public static final class Input {
            public final String hash;
            public final String txId;
            public final String scriptSig;
            public final String address;

            public Input(String hash, String txId,
                         String scriptSig, String address) {
                this.hash = hash;
                this.txId = txId;
                this.scriptSig = scriptSig;
                this.address = address;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Input)) return false;
                Input that = (Input)other;
                return Objects.equals(this.hash, that.hash)
                        && Objects.equals(this.txId, that.txId)
                        && Objects.equals(this.scriptSig, that.scriptSig)
                        && Objects.equals(this.address, that.address);
            }

            @Override
            public int hashCode() {
                int result = 0;
                result = 31 * result + (this.hash != null ? this.hash.hashCode() : 0);
                result = 31 * result + (this.txId != null ? this.txId.hashCode() : 0);
                result = 31 * result + (this.scriptSig != null ? this.scriptSig.hashCode() : 0);
                result = 31 * result + (this.address != null ? this.address.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return  "Input("
                        + "hash=" + this.hash
                        + ", txId=" + this.txId
                        + ", scriptSig=" + this.scriptSig
                        + ", address=" + this.address
                        + ")";
            }
        }

        /**
         * One output with a BigInteger value and an int index; the same type is used for
         * AddressSummary's unspent outputs.
         */
        public static final class Output {
            public final String hash;
            public final BigInteger value;
            public final int index;
            public final String script;
            public final String address;

            public Output(String hash, BigInteger value, int index,
                          String script, String address) {
                this.hash = hash;
                this.value = value;
                this.index = index;
                this.script = script;
                this.address = address;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Output)) return false;
                Output that = (Output)other;
                return Objects.equals(this.hash, that.hash)
                        && Objects.equals(this.value, that.value)
                        && this.index == that.index
                        && Objects.equals(this.script, that.script)
                        && Objects.equals(this.address, that.address);
            }

            @Override
            public int hashCode() {
                int result = 0;
                result = 31 * result + (this.hash != null ? this.hash.hashCode() : 0);
                result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
                // Integer.hashCode returns the int itself, so index 3 adds exactly 3 at this step.
                result = 31 * result + Integer.hashCode(this.index);
                result = 31 * result + (this.script != null ? this.script.hashCode() : 0);
                result = 31 * result + (this.address != null ? this.address.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                // The index prints under the label n, not index.
                return  "Output("
                        + "hash=" + this.hash
                        + ", value=" + this.value
                        + ", n=" + this.index
                        + ", script=" + this.script
                        + ", address=" + this.address
                        + ")";
            }
        }
    }
}
