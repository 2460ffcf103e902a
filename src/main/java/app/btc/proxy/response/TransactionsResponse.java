/*
 * Gson target for the transaction lookup reply: the inherited error and status plus a data list of
 * TransactionInfo entries. Each entry holds its inputs, each wrapping the previous output it
 * spends, and its outputs. Amounts, heights and fee are BigInteger. Gson runs the no-arg
 * constructor first and then overwrites only keys present in the JSON, so the constructor's
 * defaults decide what callers see for missing keys.
 */
package app.btc.proxy.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class TransactionsResponse extends ApiResponse {
    /**
     * data has no default, so it is null, not empty, when the key is missing.
     */
    @SerializedName(value = "data")
    private List<TransactionInfo> data;

    public final List<TransactionInfo> getData() {
        return this.data;
    }

    public static final class TransactionInfo {
        /**
         * The JSON key out is read into outputs. If that key is absent, the field keeps the
         * constructor's ArrayList.
         */
        @SerializedName(value = "out")
        private final List<TxOutput> outputs;
        @SerializedName(value = "block_height")
        private final BigInteger blockHeight;
        @SerializedName(value = "block_index")
        private final BigInteger blockIndex;
        @SerializedName(value = "latest_block")
        private final BigInteger latestBlock;
        @SerializedName(value = "double_spend")
        private final Boolean doubleSpend;
        @SerializedName(value = "fee")
        private final BigInteger fee;
        @SerializedName(value = "hash")
        private final String hash;
        @SerializedName(value = "inputs")
        private final List<TxInput> inputs;
        @SerializedName(value = "lock_time")
        private final Long lockTime;
        @SerializedName(value = "result")
        private final BigInteger result;
        @SerializedName(value = "size")
        private final Integer size;
        @SerializedName(value = "time")
        private final Long time;
        @SerializedName(value = "tx_index")
        private final Integer txIndex;
        @SerializedName(value = "ver")
        private final Integer version;
        @SerializedName(value = "vin_sz")
        private final Integer vinSize;
        @SerializedName(value = "vout_sz")
        private final Integer voutSize;
        @SerializedName(value = "weight")
        private final Integer weight;

        /**
         * One input. Only prevOut has a getter, and it gives the spent output with its address and
         * value. The null initializers are defaults that Gson replaces by reflection.
         */
        public static final class TxInput {
            @SerializedName(value = "script")
            private final String script = null;
            @SerializedName(value = "sequence")
            private final BigInteger sequence = null;
            @SerializedName(value = "index")
            private final Integer index = null;
            @SerializedName(value = "witness")
            private final String witness = null;
            @SerializedName(value = "prev_out")
            private final TxOutput prevOut = null;

            public final TxOutput getPrevOut() {
                return this.prevOut;
            }
        }

        /**
         * One output: n is read into index and addr into address. spending_outpoints is typed
         * List<Object>, so its entries come back as untyped Gson values.
         */
        public static final class TxOutput {
            @SerializedName(value = "spent")
            private final Boolean spent = null;
            @SerializedName(value = "type")
            private final Integer type = null;
            @SerializedName(value = "n")
            private final Integer index = null;
            @SerializedName(value = "addr")
            private final String address = null;
            @SerializedName(value = "spending_outpoints")
            private final List<Object> spendingOutpoints = null;
            /**
             * value is a BigInteger that stays null when the key is missing, so any sum over
             * outputs must guard against it.
             */
            @SerializedName(value = "value")
            private final BigInteger value = null;
            @SerializedName(value = "script")
            private final String script = null;
            @SerializedName(value = "tx_index")
            private final Integer txIndex = null;

            public final String getAddress() {
                return this.address;
            }

            public final Integer getIndex() {
                return this.index;
            }

            public final String getScript() {
                return this.script;
            }

            public final Boolean getSpent() {
                return this.spent;
            }

            public final BigInteger getValue() {
                return this.value;
            }
        }

        // Defaults: empty inputs, empty mutable outputs, everything else unset.
        public TransactionInfo() {
            // EmptyList.INSTANCE is one shared read-only list, so the inputs default cannot be
            // added to. outputs gets a fresh ArrayList per instance.
            List list = EmptyList.INSTANCE;
            ArrayList arrayList = new ArrayList();
            r0.s.c.j.e(list, "inputs");
            r0.s.c.j.e(arrayList, "outputs");
            // Every scalar field starts null, so a missing fee or block_height reads as null
            // rather than zero.
            this.blockHeight = null;
            this.blockIndex = null;
            this.latestBlock = null;
            this.doubleSpend = null;
            this.fee = null;
            this.hash = null;
            this.lockTime = null;
            this.result = null;
            this.size = null;
            this.time = null;
            this.txIndex = null;
            this.version = null;
            this.vinSize = null;
            this.voutSize = null;
            this.weight = null;
            // These defaults last only for keys absent from the JSON. A present inputs array
            // replaces the shared empty list with a list Gson builds.
            this.inputs = list;
            this.outputs = arrayList;
        }

        public final BigInteger getBlockHeight() {
            return this.blockHeight;
        }

        public final BigInteger getFee() {
            return this.fee;
        }

        public final String getHash() {
            return this.hash;
        }

        public final List<TxInput> getInputs() {
            return this.inputs;
        }

        public final List<TxOutput> getOutputs() {
            return this.outputs;
        }

        public final Long getTime() {
            return this.time;
        }
    }
}
