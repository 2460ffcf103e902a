/*
 * Gson model of the transaction details reply: a list of TransactionDetails, each with block data,
 * fee, hash, inputs and outputs. Each input refers to an output through prev_out, parsed with the
 * same TransactionOutput type used for the outputs list. Amounts and block numbers use BigInteger,
 * so integers of any size in the JSON parse without overflow.
 */
package app.network.doge.response;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class TransactionsResponse extends ApiResponse {
    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    private List<TransactionDetails> data;

    public final List<TransactionDetails> getData() {
        return data;
    }

    public static final class TransactionDetails {
        @SerializedName("block_height")
        private final BigInteger blockHeight;
        @SerializedName("block_index")
        private final BigInteger blockIndex;
        @SerializedName("latest_block")
        private final BigInteger latestBlock;
        @SerializedName("double_spend")
        private final Boolean doubleSpend;
        @SerializedName("fee")
        private final BigInteger fee;
        @SerializedName("hash")
        private final String hash;
        @SerializedName("lock_time")
        private final Long lockTime;
        @SerializedName("result")
        private final BigInteger result;
        @SerializedName("size")
        private final Integer size;
        @SerializedName("time")
        private final Long time;
        @SerializedName("tx_index")
        private final Integer txIndex;
        @SerializedName("ver")
        private final Integer version;
        @SerializedName("vin_sz")
        private final Integer vinSize;
        @SerializedName("vout_sz")
        private final Integer voutSize;
        @SerializedName("weight")
        private final Integer weight;
        @SerializedName("inputs")
        private final List<TransactionInput> inputs;
        @SerializedName("out")
        private final List<TransactionOutput> outputs;

        /**
         * Gson calls this no-arg constructor before filling fields from the JSON, so a reply
         * without inputs or out keeps these empty lists instead of null; every other field stays
         * null when its key is absent.
         */
        public TransactionDetails() {
            // Collections.emptyList is immutable, so adding to the inputs of an object that kept
            // this default throws UnsupportedOperationException, while the outputs default is an
            // ArrayList that accepts additions.
            List<TransactionInput> emptyInputs = Collections.emptyList();
            ArrayList<TransactionOutput> emptyOutputs = new ArrayList<>();
            // Each final field must be assigned exactly once here; Gson still overwrites it by
            // reflection when its key is present.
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
         * Either the list from the JSON or the immutable empty default set by the constructor.
         */
        public final List<TransactionInput> getInputs() {
            return inputs;
        }

        public final List<TransactionOutput> getOutputs() {
            return outputs;
        }

        public final Long getTime() {
            return time;
        }

        /**
         * Fields are final with a null initializer; since null is not a compile-time constant, the
         * getter reads the field Gson writes rather than an inlined null.
         */
        public static final class TransactionInput {
            @SerializedName("index")
            private final Integer index = null;
            @SerializedName("script")
            private final String script = null;
            @SerializedName("sequence")
            private final BigInteger sequence = null;
            @SerializedName("witness")
            private final String witness = null;
            /**
             * The output this input spends, or null when the key is absent.
             */
            @SerializedName("prev_out")
            private final TransactionOutput prevOut = null;

            public final TransactionOutput getPrevOut() {
                return prevOut;
            }
        }

        /**
         * Same pattern as TransactionInput: final fields start null and Gson replaces those
         * present in the JSON.
         */
        public static final class TransactionOutput {
            @SerializedName("addr")
            private final String address = null;
            @SerializedName("n")
            private final Integer index = null;
            @SerializedName("script")
            private final String script = null;
            /**
             * Boxed Boolean: null means the key was absent, which is distinct from false.
             */
            @SerializedName("spent")
            private final Boolean spent = null;
            @SerializedName("tx_index")
            private final Integer txIndex = null;
            @SerializedName("type")
            private final Integer type = null;
            @SerializedName("value")
            private final BigInteger value = null;
            @SerializedName("spending_outpoints")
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
