/*
 * Turns the history reply into a nested tree. The data object holds lastBlock and a list of
 * per-address groups. Each group holds transaction entries, and each entry pairs a hash with a raw
 * transaction that carries input and output lists down to their scripts. At every level equals,
 * hashCode and toString cover the same fields, and hashCode calls down into the child objects and
 * lists. Gson leaves any absent key null, and the getters hand back the stored references, lists
 * included, without copying them.
 */
package app.btc.api.response;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import common.util.text.helpers.LayoutInflaterHelper;

import r0.s.c.j;

/**
 * Nothing here guarantees that data is present, so check isSuccess and test getData for null
 * before walking the tree.
 */
public final class HistoryResponse extends BaseResponse {
    @SerializedName("data")
    private HistoryData data;

    /**
     * Top of the tree, pairing the lastBlock value with the list of AddressTransactions groups.
     */
    public static final class HistoryData {
        @SerializedName("lastBlock")
        private Long lastBlock;
        @SerializedName("txs")
        private List<AddressTransactions> txs;

        /**
         * Identity returns true at once. Otherwise the argument must be a HistoryData, and
         * lastBlock and then txs must both match. A null argument fails the instanceof test and
         * yields false.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof HistoryData) {
                    HistoryData historyData = (HistoryData) obj;
                    if (j.a(this.lastBlock, historyData.lastBlock) && j.a(this.txs, historyData.txs)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Computes 31 times the hash of lastBlock plus the hash of txs, with null counting as 0.
         * Example: lastBlock 2L with a null list gives 2 * 31 + 0 = 62.
         */
        public int hashCode() {
            Long l = this.lastBlock;
            int i = 0;
            int hashCode = (l != null ? l.hashCode() : 0) * 31;
            List<AddressTransactions> list = this.txs;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        /**
         * Prints txs under the label addressesTransactions, so log text uses a different name from
         * the JSON key txs.
         */
        public String toString() {
            StringBuilder s = LayoutInflaterHelper.newBuilder("Data(lastBlock=");
            s.append(this.lastBlock);
            s.append(", addressesTransactions=");
            return LayoutInflaterHelper.appendAndBuild(s, this.txs, ")");
        }

        /**
         * Returns the parsed list itself, so a caller that changes it also changes this object's
         * equality and hash.
         */
        public final List<AddressTransactions> getTxs() {
            return this.txs;
        }

        public final Long getLastBlock() {
            return this.lastBlock;
        }
    }

    /**
     * Groups transaction entries under one address string taken from the reply.
     */
    public static final class AddressTransactions {
        @SerializedName("txs")
        private List<TransactionEntry> txs;
        @SerializedName("address")
        private String address;

        /**
         * Pairs the hash string with the RawTransaction parsed from the rawData key.
         */
        public static final class TransactionEntry {
            @SerializedName("rawData")
            private RawTransaction rawData;
            @SerializedName("hash")
            private String hash;

            /**
             * Mirrors the raw transaction object: identifiers, size figures, lock time, block
             * placement, timing, type and status, plus inputs from vin and outputs from vout. Only
             * confirmations, inputs, outputs and time have getters. The other fields are read here
             * only by equals, hashCode and toString.
             */
            public static final class RawTransaction {
                @SerializedName("hex")
                private String hex;
                @SerializedName("version")
                private Integer version;
                @SerializedName("txId")
                private String txId;
                @SerializedName("size")
                private Integer size;
                @SerializedName("vsize")
                private Integer vsize;
                @SerializedName("weight")
                private Integer weight;
                /**
                 * Kept in a Long because a lock time is an unsigned 32-bit value, and values above
                 * 2147483647 would overflow an Integer.
                 */
                @SerializedName("locktime")
                private Long locktime;
                /**
                 * The annotation, not the field name, decides which JSON key Gson reads. The field
                 * can be renamed freely, but the lower-case string must stay.
                 */
                @SerializedName("blockhash")
                private String blockHash;
                /**
                 * Confirmations can change between fetches, and since this field takes part in
                 * equals and hashCode, two fetches of one transaction can hash differently.
                 */
                @SerializedName("confirmations")
                private Long confirmations;
                @SerializedName("hash")
                private String hash;
                @SerializedName("status")
                private String status;
                @SerializedName("time")
                private Long time;
                @SerializedName("blocktime")
                private Long blockTime;
                @SerializedName("type")
                private String type;
                /**
                 * Exposed through getInputs, while the JSON key stays vin.
                 */
                @SerializedName("vin")
                private List<TxInput> vin;
                /**
                 * Exposed through getOutputs, while the JSON key stays vout.
                 */
                @SerializedName("vout")
                private List<TxOutput> vout;

                /**
                 * One input as listed under vin: the referenced txId and vout index, the
                 * scriptSig, witness strings and the sequence. Getters cover only scriptSig,
                 * txInWitness and txId.
                 */
                public static final class TxInput {
                    @SerializedName("txId")
                    private String txId;
                    /**
                     * Witness items arrive as a list of strings. The field is null when the key is
                     * absent, which callers must tell apart from an empty list.
                     */
                    @SerializedName("txinwitness")
                    private List<String> txInWitness;
                    @SerializedName("scriptSig")
                    private ScriptSig scriptSig;
                    @SerializedName("vout")
                    private Integer vout;
                    /**
                     * Kept in a Long because sequence values are unsigned 32-bit, and the largest
                     * value, 4294967295, would overflow an Integer.
                     */
                    @SerializedName("sequence")
                    private Long sequence;

                    /**
                     * Holds the input script in two renderings, asm text and hex, of which only
                     * hex has a getter.
                     */
                    public static final class ScriptSig {
                        @SerializedName("hex")
                        private String hex;
                        @SerializedName("asm")
                        private String asm;

                        /**
                         * Compares asm first and then hex. The && chain stops at the first field
                         * that differs.
                         */
                        @Override
                        public boolean equals(Object obj) {
                            if (this != obj) {
                                if (obj instanceof ScriptSig) {
                                    ScriptSig scriptSig = (ScriptSig) obj;
                                    if (j.a(this.asm, scriptSig.asm) && j.a(this.hex, scriptSig.hex)) {
                                        return true;
                                    }
                                }
                                return false;
                            }
                            return true;
                        }

                        /**
                         * Computes 31 times the hash of asm plus the hash of hex, with null
                         * counting as 0. Example: asm null and hex "a" give 0 * 31 + 97 = 97.
                         */
                        public int hashCode() {
                            String str = this.asm;
                            int i = 0;
                            int hashCode = (str != null ? str.hashCode() : 0) * 31;
                            String str2 = this.hex;
                            if (str2 != null) {
                                i = str2.hashCode();
                            }
                            return hashCode + i;
                        }

                        public String toString() {
                            StringBuilder s = LayoutInflaterHelper.newBuilder("ScriptSig(asm=");
                            s.append(this.asm);
                            s.append(", hex=");
                            return LayoutInflaterHelper.appendAndBuild(s, this.hex, ")");
                        }

                        public final String getHex() {
                            return this.hex;
                        }
                    }

                    /**
                     * Compares txId, vout, scriptSig, txInWitness and sequence in that order.
                     * Because of the && chain, later fields are not examined once one differs.
                     */
                    @Override
                    public boolean equals(Object obj) {
                        if (this != obj) {
                            if (obj instanceof TxInput) {
                                TxInput txInput = (TxInput) obj;
                                if (j.a(this.txId, txInput.txId) && j.a(this.vout, txInput.vout) && j.a(this.scriptSig, txInput.scriptSig) && j.a(this.txInWitness, txInput.txInWitness) && j.a(this.sequence, txInput.sequence)) {
                                    return true;
                                }
                            }
                            return false;
                        }
                        return true;
                    }

                    /**
                     * Folds the same five fields in the same order as equals, each as running
                     * times 31 plus the field's hash, with null counting as 0. Example: only vout
                     * = 1 set gives ((1 * 31) * 31) * 31 = 29791.
                     */
                    public int hashCode() {
                        String str = this.txId;
                        int i = 0;
                        int hashCode = (str != null ? str.hashCode() : 0) * 31;
                        Integer num = this.vout;
                        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
                        ScriptSig scriptSig2 = this.scriptSig;
                        int hashCode3 = (hashCode2 + (scriptSig2 != null ? scriptSig2.hashCode() : 0)) * 31;
                        List<String> list = this.txInWitness;
                        int hashCode4 = (hashCode3 + (list != null ? list.hashCode() : 0)) * 31;
                        Long l = this.sequence;
                        if (l != null) {
                            i = l.hashCode();
                        }
                        return hashCode4 + i;
                    }

                    /**
                     * The label order follows equals, and the nested scriptSig prints through its
                     * own toString.
                     */
                    public String toString() {
                        StringBuilder s = LayoutInflaterHelper.newBuilder("Input(txId=");
                        s.append(this.txId);
                        s.append(", vout=");
                        s.append(this.vout);
                        s.append(", scriptSig=");
                        s.append(this.scriptSig);
                        s.append(", txInWitness=");
                        s.append(this.txInWitness);
                        s.append(", sequence=");
                        s.append(this.sequence);
                        s.append(")");
                        return s.toString();
                    }

                    public final ScriptSig getScriptSig() {
                        return this.scriptSig;
                    }

                    /**
                     * Returns the stored list or null, with no copy.
                     */
                    public final List<String> getTxInWitness() {
                        return this.txInWitness;
                    }

                    public final String getTxId() {
                        return this.txId;
                    }
                }

                /**
                 * One output listed under vout: the value as a BigDecimal, the output script, and
                 * the position n held in the field index.
                 */
                public static final class TxOutput {
                    /**
                     * BigDecimal keeps the amount exactly as written in the JSON, so 0.1 stays 0.1
                     * instead of a binary double approximation.
                     */
                    @SerializedName("value")
                    private BigDecimal value;
                    @SerializedName("scriptPubKey")
                    private ScriptPubKey scriptPubKey;
                    /**
                     * The JSON key n is read into index, and getIndex returns it.
                     */
                    @SerializedName("n")
                    private Integer index;

                    /**
                     * Output script holding hex, asm, type, required signature count and the
                     * address list. Getters cover addresses, hex and type.
                     */
                    public static final class ScriptPubKey {
                        @SerializedName("hex")
                        private String hex;
                        @SerializedName("reqSigs")
                        private Integer reqSigs;
                        @SerializedName("asm")
                        private String asm;
                        @SerializedName("type")
                        private String type;
                        /**
                         * Null when the key is absent, so callers of getAddresses must handle null
                         * as well as an empty list.
                         */
                        @SerializedName("addresses")
                        private List<String> addresses;

                        public final List<String> getAddresses() {
                            return this.addresses;
                        }

                        public final String getHex() {
                            return this.hex;
                        }

                        public final String getType() {
                            return this.type;
                        }

                        @Override
                        public boolean equals(Object obj) {
                            if (this != obj) {
                                if (obj instanceof ScriptPubKey) {
                                    ScriptPubKey scriptPubKey = (ScriptPubKey) obj;
                                    // Checks asm, hex, reqSigs, type and addresses in that order,
                                    // stopping at the first mismatch.
                                    if (j.a(this.asm, scriptPubKey.asm) && j.a(this.hex, scriptPubKey.hex) && j.a(this.reqSigs, scriptPubKey.reqSigs) && j.a(this.type, scriptPubKey.type) && j.a(this.addresses, scriptPubKey.addresses)) {
                                        return true;
                                    }
                                }
                                return false;
                            }
                            return true;
                        }

                        /**
                         * Folds asm, hex, reqSigs, type and addresses, multiplying by 31 between
                         * fields, with null counting as 0. Example: only reqSigs = 1 set gives (1
                         * * 31) * 31 = 961.
                         */
                        public int hashCode() {
                            String str = this.asm;
                            int i = 0;
                            int hashCode = (str != null ? str.hashCode() : 0) * 31;
                            String str2 = this.hex;
                            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
                            Integer num = this.reqSigs;
                            int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
                            String str3 = this.type;
                            int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
                            List<String> list = this.addresses;
                            if (list != null) {
                                i = list.hashCode();
                            }
                            return hashCode4 + i;
                        }

                        public String toString() {
                            StringBuilder s = LayoutInflaterHelper.newBuilder("ScriptPubKey(ams=");
                            s.append(this.asm);
                            s.append(", hex=");
                            s.append(this.hex);
                            s.append(", reqSigs=");
                            s.append(this.reqSigs);
                            s.append(", type=");
                            s.append(this.type);
                            s.append(", addresses=");
                            return LayoutInflaterHelper.appendAndBuild(s, this.addresses, ")");
                        }
                    }

                    @Override
                    public boolean equals(Object obj) {
                        if (this != obj) {
                            if (obj instanceof TxOutput) {
                                TxOutput txOutput = (TxOutput) obj;
                                // Compares value first, then index, then scriptPubKey.
                                if (j.a(this.value, txOutput.value) && j.a(this.index, txOutput.index) && j.a(this.scriptPubKey, txOutput.scriptPubKey)) {
                                    return true;
                                }
                            }
                            return false;
                        }
                        return true;
                    }

                    /**
                     * BigDecimal hashes by unscaled value and scale, so an amount of 1.0 and one
                     * of 1.00 give different results here.
                     */
                    public int hashCode() {
                        BigDecimal bigDecimal = this.value;
                        int i = 0;
                        int hashCode = (bigDecimal != null ? bigDecimal.hashCode() : 0) * 31;
                        Integer num = this.index;
                        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
                        ScriptPubKey scriptPubKey2 = this.scriptPubKey;
                        if (scriptPubKey2 != null) {
                            i = scriptPubKey2.hashCode();
                        }
                        return hashCode2 + i;
                    }

                    public String toString() {
                        StringBuilder s = LayoutInflaterHelper.newBuilder("Output(value=");
                        s.append(this.value);
                        s.append(", n=");
                        s.append(this.index);
                        s.append(", scriptPubKey=");
                        s.append(this.scriptPubKey);
                        s.append(")");
                        return s.toString();
                    }

                    public final Integer getIndex() {
                        return this.index;
                    }

                    public final ScriptPubKey getScriptPubKey() {
                        return this.scriptPubKey;
                    }

                    public final BigDecimal getValue() {
                        return this.value;
                    }
                }

                /**
                 * All sixteen fields take part, the vin and vout lists included, so two raw
                 * transactions match only if every field and every nested input and output
                 * matches.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (this != obj) {
                        if (obj instanceof RawTransaction) {
                            RawTransaction rawTransaction = (RawTransaction) obj;
                            if (j.a(this.txId, rawTransaction.txId) && j.a(this.hash, rawTransaction.hash) && j.a(this.version, rawTransaction.version) && j.a(this.size, rawTransaction.size) && j.a(this.vsize, rawTransaction.vsize) && j.a(this.weight, rawTransaction.weight) && j.a(this.locktime, rawTransaction.locktime) && j.a(this.vin, rawTransaction.vin) && j.a(this.vout, rawTransaction.vout) && j.a(this.hex, rawTransaction.hex) && j.a(this.type, rawTransaction.type) && j.a(this.status, rawTransaction.status) && j.a(this.blockHash, rawTransaction.blockHash) && j.a(this.confirmations, rawTransaction.confirmations) && j.a(this.time, rawTransaction.time) && j.a(this.blockTime, rawTransaction.blockTime)) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return true;
                }

                /**
                 * Folds the same sixteen fields in the order equals checks them, from txId to
                 * blockTime, multiplying by 31 between fields with null as 0. With this many steps
                 * the int wraps often, which Java allows silently.
                 */
                public int hashCode() {
                    String str = this.txId;
                    int i = 0;
                    int hashCode = (str != null ? str.hashCode() : 0) * 31;
                    String str2 = this.hash;
                    int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
                    Integer num = this.version;
                    int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
                    Integer num2 = this.size;
                    int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
                    Integer num3 = this.vsize;
                    int hashCode5 = (hashCode4 + (num3 != null ? num3.hashCode() : 0)) * 31;
                    Integer num4 = this.weight;
                    int hashCode6 = (hashCode5 + (num4 != null ? num4.hashCode() : 0)) * 31;
                    Long l = this.locktime;
                    int hashCode7 = (hashCode6 + (l != null ? l.hashCode() : 0)) * 31;
                    List<TxInput> list = this.vin;
                    int hashCode8 = (hashCode7 + (list != null ? list.hashCode() : 0)) * 31;
                    List<TxOutput> list2 = this.vout;
                    int hashCode9 = (hashCode8 + (list2 != null ? list2.hashCode() : 0)) * 31;
                    String str3 = this.hex;
                    int hashCode10 = (hashCode9 + (str3 != null ? str3.hashCode() : 0)) * 31;
                    String str4 = this.type;
                    int hashCode11 = (hashCode10 + (str4 != null ? str4.hashCode() : 0)) * 31;
                    String str5 = this.status;
                    int hashCode12 = (hashCode11 + (str5 != null ? str5.hashCode() : 0)) * 31;
                    String str6 = this.blockHash;
                    int hashCode13 = (hashCode12 + (str6 != null ? str6.hashCode() : 0)) * 31;
                    Long l2 = this.confirmations;
                    int hashCode14 = (hashCode13 + (l2 != null ? l2.hashCode() : 0)) * 31;
                    Long l3 = this.time;
                    int hashCode15 = (hashCode14 + (l3 != null ? l3.hashCode() : 0)) * 31;
                    Long l4 = this.blockTime;
                    if (l4 != null) {
                        i = l4.hashCode();
                    }
                    return hashCode15 + i;
                }

                /**
                 * Prints vin as inputs, vout as outputs and locktime as lockTime, so log labels
                 * differ from the JSON keys.
                 */
                public String toString() {
                    StringBuilder s = LayoutInflaterHelper.newBuilder("RawData(txId=");
                    s.append(this.txId);
                    s.append(", hash=");
                    s.append(this.hash);
                    s.append(", version=");
                    s.append(this.version);
                    s.append(", size=");
                    s.append(this.size);
                    s.append(", vsize=");
                    s.append(this.vsize);
                    s.append(", weight=");
                    s.append(this.weight);
                    s.append(", lockTime=");
                    s.append(this.locktime);
                    s.append(", inputs=");
                    s.append(this.vin);
                    s.append(", outputs=");
                    s.append(this.vout);
                    s.append(", hex=");
                    s.append(this.hex);
                    s.append(", type=");
                    s.append(this.type);
                    s.append(", status=");
                    s.append(this.status);
                    s.append(", blockHash=");
                    s.append(this.blockHash);
                    s.append(", confirmations=");
                    s.append(this.confirmations);
                    s.append(", time=");
                    s.append(this.time);
                    s.append(", blocktime=");
                    s.append(this.blockTime);
                    s.append(")");
                    return s.toString();
                }

                public final Long getConfirmations() {
                    return this.confirmations;
                }

                /**
                 * Returns the vin list itself, or null if the key was absent.
                 */
                public final List<TxInput> getInputs() {
                    return this.vin;
                }

                public final List<TxOutput> getOutputs() {
                    return this.vout;
                }

                public final Long getTime() {
                    return this.time;
                }
            }

            /**
             * The hash is compared before rawData, so a differing hash skips the sixteen-field raw
             * comparison.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof TransactionEntry) {
                        TransactionEntry transactionEntry = (TransactionEntry) obj;
                        if (j.a(this.hash, transactionEntry.hash) && j.a(this.rawData, transactionEntry.rawData)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * Computes 31 times the hash of hash plus rawData's hash, which itself folds sixteen
             * fields. A null member adds 0.
             */
            public int hashCode() {
                String str = this.hash;
                int i = 0;
                int hashCode = (str != null ? str.hashCode() : 0) * 31;
                RawTransaction rawTransaction = this.rawData;
                if (rawTransaction != null) {
                    i = rawTransaction.hashCode();
                }
                return hashCode + i;
            }

            public String toString() {
                StringBuilder s = LayoutInflaterHelper.newBuilder("Transaction(hash=");
                s.append(this.hash);
                s.append(", rawData=");
                s.append(this.rawData);
                s.append(")");
                return s.toString();
            }

            public final String getHash() {
                return this.hash;
            }

            public final RawTransaction getRawData() {
                return this.rawData;
            }
        }

        /**
         * Compares address first and then the txs list of entries.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof AddressTransactions) {
                    AddressTransactions addressTransactions = (AddressTransactions) obj;
                    if (j.a(this.address, addressTransactions.address) && j.a(this.txs, addressTransactions.txs)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Computes 31 times the address hash plus the list hash, with null as 0. Example: address
         * "a" and null txs give 97 * 31 = 3007.
         */
        public int hashCode() {
            String str = this.address;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            List<TransactionEntry> list = this.txs;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            StringBuilder s = LayoutInflaterHelper.newBuilder("AddressTransactions(address=");
            s.append(this.address);
            s.append(", transactions=");
            return LayoutInflaterHelper.appendAndBuild(s, this.txs, ")");
        }

        public final String getAddress() {
            return this.address;
        }

        public final List<TransactionEntry> getTxs() {
            return this.txs;
        }
    }

    /**
     * May return null, for example when the reply carries no data key.
     */
    public final HistoryData getData() {
        return this.data;
    }
}
