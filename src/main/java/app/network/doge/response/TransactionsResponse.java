package app.network.doge.response;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import b.i.d.u.c;

public final class TransactionsResponse extends ApiResponse {
    @c("data")
    private List<TransactionDetails> data;

    public final List<TransactionDetails> getData() {
        return data;
    }

    /**
     * Per-transaction record from getTransactions. Amounts and heights are BigInteger, so compare
     * them with equals or compareTo, not ==. There is no equals override, so instances compare by
     * identity.
     */
    public static final class TransactionDetails {
        @c("block_height")
        private final BigInteger blockHeight;
        @c("block_index")
        private final BigInteger blockIndex;
        @c("latest_block")
        private final BigInteger latestBlock;
        @c("double_spend")
        private final Boolean doubleSpend;
        @c("fee")
        private final BigInteger fee;
        @c("hash")
        private final String hash;
        @c("lock_time")
        private final Long lockTime;
        @c("result")
        private final BigInteger result;
        @c("size")
        private final Integer size;
        @c("time")
        private final Long time;
        @c("tx_index")
        private final Integer txIndex;
        @c("ver")
        private final Integer version;
        @c("vin_sz")
        private final Integer vinSize;
        @c("vout_sz")
        private final Integer voutSize;
        @c("weight")
        private final Integer weight;
        @c("inputs")
        private final List<TransactionInput> inputs;
        @c("out")
        private final List<TransactionOutput> outputs;

        /**
         * Defaults: every scalar is null, inputs is an immutable empty list and outputs a fresh
         * ArrayList. Adding to getInputs() here throws UnsupportedOperationException, while
         * getOutputs() accepts additions.
         */
        public TransactionDetails() {
            List<TransactionInput> emptyInputs = Collections.emptyList();
            ArrayList<TransactionOutput> emptyOutputs = new ArrayList<>();
            blockHeight = null;
            blockIndex = null;
            latestBlock = null;
            doubleSpend = null;
            fee = null;
            hash = null;
            lockTime = null;
            result = null;
            size = null;
            time = null;
            txIndex = null;
            version = null;
            vinSize = null;
            voutSize = null;
            weight = null;
            inputs = emptyInputs;
            outputs = emptyOutputs;
        }

        public final BigInteger getBlockHeight() {
            return blockHeight;
        }

        public final BigInteger getFee() {
            return fee;
        }

        public final String getHash() {
            return hash;
        }

        /**
         * May be the shared immutable empty list; copy it before modifying.
         */
        public final List<TransactionInput> getInputs() {
            return inputs;
        }

        /**
         * Defaults to a separate ArrayList per instance, so additions affect only this record.
         */
        public final List<TransactionOutput> getOutputs() {
            return outputs;
        }

        public final Long getTime() {
            return time;
        }

        /**
         * One input. prevOut reuses the TransactionOutput shape and, like every field here, starts
         * null.
         */
        public static final class TransactionInput {
            @c("index")
            private final Integer index = null;
            @c("script")
            private final String script = null;
            @c("sequence")
            private final BigInteger sequence = null;
            @c("witness")
            private final String witness = null;
            @c("prev_out")
            private final TransactionOutput prevOut = null;

            public final TransactionOutput getPrevOut() {
                return prevOut;
            }
        }

        /**
         * Every field starts null. Only address, index, script, spent and value have getters.
         */
        public static final class TransactionOutput {
            @c("addr")
            private final String address = null;
            @c("n")
            private final Integer index = null;
            @c("script")
            private final String script = null;
            @c("spent")
            private final Boolean spent = null;
            @c("tx_index")
            private final Integer txIndex = null;
            @c("type")
            private final Integer type = null;
            @c("value")
            private final BigInteger value = null;
            @c("spending_outpoints")
            private final List<Object> spendingOutpoints = null;

            public final String getAddress() {
                return address;
            }

            public final Integer getIndex() {
                return index;
            }

            public final String getScript() {
                return script;
            }

            public final Boolean getSpent() {
                return spent;
            }

            public final BigInteger getValue() {
                return value;
            }
        }
    }
}
