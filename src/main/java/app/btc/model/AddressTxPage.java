package app.btc.model;

import java.math.BigDecimal;
import java.util.List;

import b.i.d.u.c;

/**
 * Holds a list of Transaction objects with currentPage and pagesTotal. Both counters are boxed
 * Integers with no getters, and only getTxs is exposed.
 */
public final class AddressTxPage {
    @c("pagesTotal")
    private Integer pagesTotal;
    @c("txs")
    private List<Transaction> txs;
    @c("cashAddress")
    private String cashAddress;
    @c("legacyAddress")
    private String legacyAddress;
    @c("currentPage")
    private Integer currentPage;

    /**
     * Amounts are BigDecimal. Compare them with compareTo, because equals also weighs scale and
     * treats 1.0 and 1.00 as different.
     */
    public static final class Transaction {
        @c("fees")
        private BigDecimal fees;
        @c("valueOut")
        private BigDecimal valueOut;
        @c("valueIn")
        private BigDecimal valueIn;
        @c("locktime")
        private Long locktime;
        @c("confirmations")
        private Long confirmations;
        @c("size")
        private Long size;
        @c("txid")
        private String txid;
        @c("version")
        private Integer version;
        @c("time")
        private Long time;
        @c("blockhash")
        private String blockhash;
        @c("blockheight")
        private Long blockHeight;
        @c("blocktime")
        private Long blockTime;
        @c("firstSeenTime")
        private Long firstSeenTime;
        @c("vin")
        private List<Input> vin;
        @c("vout")
        private List<Output> vout;

        /**
         * Carries value and valueSat side by side. Only valueSat has a getter, and nothing here
         * checks that the two agree.
         */
        public static final class Input {
            @c("sequence")
            private Long sequence;
            /**
             * Declared as Object, so its runtime type is not fixed here; check it before casting.
             */
            @c("doubleSpentTxID")
            private Object doubleSpentTxId;
            @c("value")
            private BigDecimal value;
            @c("txid")
            private String txid;
            @c("valueSat")
            private BigDecimal valueSat;
            @c("vout")
            private Long vout;
            @c("n")
            private Integer index;
            @c("scriptSig")
            private ScriptSig scriptSig;
            @c("addr")
            private String address;

            public static final class ScriptSig {
                @c("asm")
                private String asm;
                @c("hex")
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
         * spentHeight and spentIndex are strings while index is an Integer, so callers must parse
         * them before doing arithmetic.
         */
        public static final class Output {
            @c("spentHeight")
            private String spentHeight;
            @c("scriptPubKey")
            private ScriptPubKey scriptPubKey;
            @c("value")
            private BigDecimal value;
            @c("spentIndex")
            private String spentIndex;
            @c("spentTxId")
            private String spentTxId;
            @c("n")
            private Integer index;

            public static final class ScriptPubKey {
                @c("hex")
                private String hex;
                @c("asm")
                private String asm;
                @c("type")
                private String type;
                @c("addresses")
                private List<String> addresses;

                /**
                 * Returns the stored list itself, not a copy, so changes made through it alter
                 * this object.
                 */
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

        /**
         * These time and height getters return boxed Longs; unboxing a null one into a long throws
         * NullPointerException.
         */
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
