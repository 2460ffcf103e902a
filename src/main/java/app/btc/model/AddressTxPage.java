/*
 * Maps one page of an address's transaction list: paging counters, the address in cash and legacy
 * form, and transactions with their inputs and outputs. These classes define no equals, hashCode
 * or toString, so instances compare by identity through Object. Gson leaves absent keys null, and
 * getters return stored references, lists included, without copying. Only getTxs is exposed at
 * page level.
 */
package app.btc.model;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AddressTxPage {
    /**
     * The paging counters pagesTotal and currentPage are parsed but have no getter here.
     */
    @SerializedName("pagesTotal")
    private Integer pagesTotal;
    @SerializedName("txs")
    private List<Transaction> txs;
    @SerializedName("cashAddress")
    private String cashAddress;
    @SerializedName("legacyAddress")
    private String legacyAddress;
    @SerializedName("currentPage")
    private Integer currentPage;

    /**
     * One transaction, with fees, valueIn and valueOut as BigDecimal and times, heights, size and
     * lock time as Long. Getters cover fees, txid, firstSeenTime, blockTime, blockHeight and both
     * lists.
     */
    public static final class Transaction {
        @SerializedName("fees")
        private BigDecimal fees;
        @SerializedName("valueOut")
        private BigDecimal valueOut;
        @SerializedName("valueIn")
        private BigDecimal valueIn;
        @SerializedName("locktime")
        private Long locktime;
        @SerializedName("confirmations")
        private Long confirmations;
        @SerializedName("size")
        private Long size;
        @SerializedName("txid")
        private String txid;
        @SerializedName("version")
        private Integer version;
        @SerializedName("time")
        private Long time;
        @SerializedName("blockhash")
        private String blockhash;
        /**
         * Read from the key blockheight and null when it is absent. Unboxing the Long from
         * getBlockHeight then throws NullPointerException.
         */
        @SerializedName("blockheight")
        private Long blockHeight;
        @SerializedName("blocktime")
        private Long blockTime;
        @SerializedName("firstSeenTime")
        private Long firstSeenTime;
        @SerializedName("vin")
        private List<Input> vin;
        @SerializedName("vout")
        private List<Output> vout;

        /**
         * One input, with value and valueSat both as BigDecimal, the referenced txid and vout, the
         * position n read into index, and the address from addr.
         */
        public static final class Input {
            @SerializedName("sequence")
            private Long sequence;
            /**
             * Typed as Object, so Gson fills it with a generic value such as a String, a Double, a
             * list or a map, depending on the JSON.
             */
            @SerializedName("doubleSpentTxID")
            private Object doubleSpentTxId;
            @SerializedName("value")
            private BigDecimal value;
            @SerializedName("txid")
            private String txid;
            @SerializedName("valueSat")
            private BigDecimal valueSat;
            /**
             * This vout is a Long while index is an Integer, so the two must be compared through
             * their numeric values, not with equals.
             */
            @SerializedName("vout")
            private Long vout;
            @SerializedName("n")
            private Integer index;
            @SerializedName("scriptSig")
            private ScriptSig scriptSig;
            /**
             * The JSON key addr is read into address.
             */
            @SerializedName("addr")
            private String address;

            /**
             * The input script is parsed but has no getters, so nothing outside the class reads
             * it.
             */
            public static final class ScriptSig {
                @SerializedName("asm")
                private String asm;
                @SerializedName("hex")
                private String hex;
            }

            public final String getTxid() {
                return this.txid;
            }

            public final String getAddress() {
                return this.address;
            }

            public final BigDecimal getValueSat() {
                return this.valueSat;
            }

            public final Integer getIndex() {
                return this.index;
            }
        }

        /**
         * One output, with spentHeight and spentIndex held as strings, spentTxId, the value, the
         * position n read into index, and its script.
         */
        public static final class Output {
            @SerializedName("spentHeight")
            private String spentHeight;
            @SerializedName("scriptPubKey")
            private ScriptPubKey scriptPubKey;
            @SerializedName("value")
            private BigDecimal value;
            @SerializedName("spentIndex")
            private String spentIndex;
            /**
             * Null when the key is absent, which getSpentTxId passes straight through.
             */
            @SerializedName("spentTxId")
            private String spentTxId;
            @SerializedName("n")
            private Integer index;

            /**
             * Output script whose type and asm are parsed without getters, so only addresses and
             * hex can be read.
             */
            public static final class ScriptPubKey {
                @SerializedName("hex")
                private String hex;
                @SerializedName("asm")
                private String asm;
                @SerializedName("type")
                private String type;
                @SerializedName("addresses")
                private List<String> addresses;

                public final List<String> getAddresses() {
                    return this.addresses;
                }

                public final String getHex() {
                    return this.hex;
                }
            }

            public final String getSpentTxId() {
                return this.spentTxId;
            }

            public final BigDecimal getValue() {
                return this.value;
            }

            public final Integer getIndex() {
                return this.index;
            }

            public final ScriptPubKey getScriptPubKey() {
                return this.scriptPubKey;
            }
        }

        public final BigDecimal getFees() {
            return this.fees;
        }

        public final String getTxid() {
            return this.txid;
        }

        public final Long getFirstSeenTime() {
            return this.firstSeenTime;
        }

        public final Long getBlockTime() {
            return this.blockTime;
        }

        public final Long getBlockHeight() {
            return this.blockHeight;
        }

        public final List<Output> getVout() {
            return this.vout;
        }

        public final List<Input> getVin() {
            return this.vin;
        }
    }

    public final List<Transaction> getTxs() {
        return this.txs;
    }
}
