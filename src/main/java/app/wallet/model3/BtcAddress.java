/*
 * Holds what is known about one address: the address string, its unspent outputs and its
 * transactions. Transaction nests Input and Output; an Input only wraps the previous Output it
 * spends, so output data is shared by both lists. Every class is an immutable-field value type
 * whose equals and hashCode cover all its fields, and lists are compared by List.equals, which
 * depends on element order. Constructors store the given references without null checks.
 */
package app.wallet.model3;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigInteger;
import java.util.List;

public final class BtcAddress {

    public final String address;

    /**
     * One transaction with its fee, time, inputs, outputs and block height.
     */
    public static final class Transaction {

        public final String hash;

        public final BigInteger fee;

        public final long time;

        public final List<Input> inputs;

        public final List<Output> outputs;

        public final BigInteger blockHeight;

        public static final class Input {

            /**
             * The earlier output this input consumes; it is the whole identity of the input.
             */
            public final Transaction.Output prevOut;

            public Input(Transaction.Output prevOut) {
                this.prevOut = prevOut;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Input(prevOut=");
                sb.append(this.prevOut);
                sb.append(")");
                return sb.toString();
            }

            @Override
            public boolean equals(Object object) {
                if (this != object) {
                    if (object instanceof BtcAddress.Transaction.Input) {
                        BtcAddress.Transaction.Input input = (BtcAddress.Transaction.Input) object;
                        // Equality and hashCode both defer to Output, so two inputs match whenever
                        // their prevOut outputs match.
                        if (Intrinsics.areEqual(this.prevOut, input.prevOut)) {
                            return true;
                        }
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                // A null prevOut hashes to 0, in line with the null-tolerant equals.
                return this.prevOut != null ? this.prevOut.hashCode() : 0;
            }

        }

        public static final class Output {

            public final String hash;

            public final BigInteger value;

            /**
             * Compared and hashed as a plain int alongside hash, value and the other fields.
             */
            public final int n;

            public final boolean isSpent;

            public final String script;

            public final String address;

            public final BigInteger blockHeight;

            public Output(String hash, BigInteger value, int n, boolean isSpent, String script, String address, BigInteger blockHeight) {
                this.hash = hash;
                this.value = value;
                this.n = n;
                this.isSpent = isSpent;
                this.script = script;
                this.address = address;
                this.blockHeight = blockHeight;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Output(hash=");
                sb.append(this.hash);
                sb.append(", value=");
                sb.append(this.value);
                sb.append(", n=");
                sb.append(this.n);
                sb.append(", isSpent=");
                sb.append(this.isSpent);
                sb.append(", script=");
                sb.append(this.script);
                sb.append(", address=");
                sb.append(this.address);
                sb.append(", blockHeight=");
                sb.append(this.blockHeight);
                sb.append(")");
                return sb.toString();
            }

            @Override
            public boolean equals(Object object) {
                if (this != object) {
                    if (object instanceof BtcAddress.Transaction.Output) {
                        BtcAddress.Transaction.Output output = (BtcAddress.Transaction.Output) object;
                        // All seven fields must match; isSpent is part of the identity, so the
                        // same output before and after spending compares unequal.
                        if (Intrinsics.areEqual(this.hash, output.hash) && Intrinsics.areEqual(this.value, output.value) && this.n == output.n && this.isSpent == output.isSpent && Intrinsics.areEqual(this.script, output.script) && Intrinsics.areEqual(this.address, output.address) && Intrinsics.areEqual(this.blockHeight, output.blockHeight))
                            return true;
                    }

                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                // 31-based chain over all seven fields in declaration order, null counted as 0,
                // isSpent as 1 or 0.
                return ((((((this.hash != null ? this.hash.hashCode() : 0) * 31 + (this.value != null ? this.value.hashCode() : 0)) * 31 + this.n) * 31 + (this.isSpent ? 1 : 0)) * 31 + (this.script != null ? this.script.hashCode() : 0)) * 31 + (this.address != null ? this.address.hashCode() : 0)) * 31 + (this.blockHeight != null ? this.blockHeight.hashCode() : 0);
            }

        }

        /**
         * The lists are stored as given, so later changes to them by a caller show up in this
         * transaction and its hashCode.
         */
        public Transaction(String hash, BigInteger fee, long time, List<Transaction.Input> inputs, List<Transaction.Output> outputs, BigInteger blockHeight) {
            this.hash = hash;
            this.fee = fee;
            this.time = time;
            this.inputs = inputs;
            this.outputs = outputs;
            this.blockHeight = blockHeight;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Transaction(hash=");
            sb.append(this.hash);
            sb.append(", fee=");
            sb.append(this.fee);
            sb.append(", time=");
            sb.append(this.time);
            sb.append(", inputs=");
            sb.append(this.inputs);
            sb.append(", outputs=");
            sb.append(this.outputs);
            sb.append(", blockHeight=");
            sb.append(this.blockHeight);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof BtcAddress.Transaction) {
                    BtcAddress.Transaction transaction = (BtcAddress.Transaction) object;
                    // Inputs and outputs are compared with List.equals, which compares element by
                    // element in order through Input and Output equality.
                    if (Intrinsics.areEqual(this.hash, transaction.hash) && Intrinsics.areEqual(this.fee, transaction.fee) && this.time == transaction.time && Intrinsics.areEqual(this.inputs, transaction.inputs) && Intrinsics.areEqual(this.outputs, transaction.outputs) && Intrinsics.areEqual(this.blockHeight, transaction.blockHeight))
                        return true;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Same 31-based chain, using Long.hashCode for time and List.hashCode for the inputs
            // and outputs.
            return (((((this.hash != null ? this.hash.hashCode() : 0) * 31 + (this.fee != null ? this.fee.hashCode() : 0)) * 31 + Long.hashCode(this.time)) * 31 + (this.inputs != null ? this.inputs.hashCode() : 0)) * 31 + (this.outputs != null ? this.outputs.hashCode() : 0)) * 31 + (this.blockHeight != null ? this.blockHeight.hashCode() : 0);
        }

    }

    /**
     * Kept apart from transactions; both lists are compared element by element in order.
     */
    public final List<Transaction.Output> unspentOutputs;

    public final List<Transaction> transactions;

    public BtcAddress(String address, List<Transaction.Output> unspentOutputs, List<Transaction> transactions) {
        super();
        this.address = address;
        this.unspentOutputs = unspentOutputs;
        this.transactions = transactions;
    }

    @Override
    public int hashCode() {
        String addressValue = this.address;
        int transactionsHash = 0;
        // Chains the address and unspentOutputs hashes with 31, then adds the transactions hash,
        // giving the same result as the usual 31-based formula.
        int partialHash = ((addressValue != null ? addressValue.hashCode() : 0) * 31 + (this.unspentOutputs != null ? this.unspentOutputs.hashCode() : 0)) * 31;
        List<BtcAddress.Transaction> transactionList = this.transactions;
        if (transactionList != null) {
            transactionsHash = transactionList.hashCode();
        }
        return partialHash + transactionsHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BtcAddress(address=");
        sb.append(this.address);
        sb.append(", unspentOutputs=");
        sb.append(this.unspentOutputs);
        sb.append(", transactions=");
        sb.append(this.transactions);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof BtcAddress) {
                BtcAddress btcAddress = (BtcAddress) object;
                // Equal only when the address string and both lists match element by element in
                // order.
                if (Intrinsics.areEqual(this.address, btcAddress.address) && Intrinsics.areEqual(this.unspentOutputs, btcAddress.unspentOutputs) && Intrinsics.areEqual(this.transactions, btcAddress.transactions))
                    return true;
            }

            return false;
        }
        else return true;
    }

}
