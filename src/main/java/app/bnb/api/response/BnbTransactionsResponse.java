/*
 * Gson model of the transaction history reply: status fields from the base class, then a data
 * object holding a tx list and a total count. Each list element is a Transaction with eighteen
 * fields. Both nested classes follow one value-type pattern: equals checks field by field through
 * j.a, hashCode folds every field with a 31 multiplier, and toString prints all fields in
 * declaration order. Getters exist only for the list and total on TransactionsData and for nine
 * Transaction fields.
 */
package app.bnb.api.response;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BnbTransactionsResponse extends BnbBaseResponse {
    @SerializedName("data")
    private TransactionsData data;

    public final TransactionsData getData() {
        return this.data;
    }

    /**
     * One page of history. The transactions come from JSON key tx, while total is read from its
     * own key and not derived from the list, so it need not equal transactions.size().
     */
    public static final class TransactionsData {
        @SerializedName("tx")
        private List<Transaction> transactions;
        @SerializedName("total")
        private Integer total;

        /**
         * May be null if the JSON omits total; unboxing it directly would then throw
         * NullPointerException.
         */
        public final Integer getTotal() {
            return this.total;
        }

        /**
         * Returns the deserialized list itself, or null when tx is absent.
         */
        public final List<Transaction> getTransactions() {
            return this.transactions;
        }

        /**
         * The same instance gives true and any other type gives false. Otherwise both the list and
         * total must pass j.a.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TransactionsData) {
                    TransactionsData data = (TransactionsData) obj;
                    if (j.a(this.transactions, data.transactions) && j.a(this.total, data.total)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        /**
         * The list hash times 31 plus the total hash, with nulls as 0; the list hash comes from
         * List.hashCode, which folds each Transaction.hashCode. Example: an empty list (hash 1)
         * with total 3 gives 31 + 3 = 34, while a null list with total 3 gives 3.
         */
        @Override
        public int hashCode() {
            List<Transaction> transactions = this.transactions;
            int totalHash = 0;
            int withTransactions = (transactions != null ? transactions.hashCode() : 0) * 31;
            Integer total = this.total;
            if (total != null) {
                totalHash = total.hashCode();
            }
            return withTransactions + totalHash;
        }

        /**
         * Labelled TransactionResponseData, so the printed prefix does not match the class name
         * TransactionsData.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("TransactionResponseData(transactions=");
            builder.append(this.transactions);
            builder.append(", total=");
            builder.append(this.total);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * One history entry. value and txFee are BigDecimal for exact amounts, while timeStamp is kept
     * as the raw JSON string and is not parsed here.
     */
    public final static class Transaction {
        @SerializedName("txHash")
        private String txHash;
        @SerializedName("blockHeight")
        private Long blockHeight;
        @SerializedName("txType")
        private String txType;
        @SerializedName("timeStamp")
        private String timeStamp;
        @SerializedName("fromAddr")
        private String fromAddr;
        @SerializedName("toAddr")
        private String toAddr;
        @SerializedName("value")
        private BigDecimal value;
        @SerializedName("txAsset")
        private String txAsset;
        @SerializedName("txFee")
        private BigDecimal txFee;
        @SerializedName("proposalId")
        private String proposalId;
        @SerializedName("txAge")
        private Long txAge;
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("code")
        private Long code;
        @SerializedName("data")
        private String data;
        @SerializedName("confirmBlocks")
        private Long confirmBlocks;
        @SerializedName("memo")
        private String memo;
        @SerializedName("source")
        private Long source;
        @SerializedName("sequence")
        private Long sequence;

        public final String getFromAddr() {
            return this.fromAddr;
        }

        public final String getMemo() {
            return this.memo;
        }

        public final String getTimeStamp() {
            return this.timeStamp;
        }

        public final String getToAddr() {
            return this.toAddr;
        }

        public final String getTxAsset() {
            return this.txAsset;
        }

        public final BigDecimal getTxFee() {
            return this.txFee;
        }

        public final String getTxHash() {
            return this.txHash;
        }

        public final String getTxType() {
            return this.txType;
        }

        /**
         * Returns the BigDecimal as parsed, which keeps the scale of the JSON number, so 1.50
         * stays 1.50 rather than 1.5.
         */
        public final BigDecimal getValue() {
            return this.value;
        }

        /**
         * The same instance gives true and any other type gives false. Otherwise all eighteen
         * fields go through j.a in declaration order, starting with txHash, and && stops at the
         * first rejected pair.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Transaction) {
                    Transaction transaction = (Transaction) obj;
                    if (j.a(this.txHash, transaction.txHash) && j.a(this.blockHeight, transaction.blockHeight) && j.a(this.txType, transaction.txType) && j.a(this.timeStamp, transaction.timeStamp) && j.a(this.fromAddr, transaction.fromAddr) && j.a(this.toAddr, transaction.toAddr) && j.a(this.value, transaction.value) && j.a(this.txAsset, transaction.txAsset) && j.a(this.txFee, transaction.txFee) && j.a(this.proposalId, transaction.proposalId) && j.a(this.txAge, transaction.txAge) && j.a(this.orderId, transaction.orderId) && j.a(this.code, transaction.code) && j.a(this.data, transaction.data) && j.a(this.confirmBlocks, transaction.confirmBlocks) && j.a(this.memo, transaction.memo) && j.a(this.source, transaction.source) && j.a(this.sequence, transaction.sequence)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        /**
         * Folds the first seventeen fields in declaration order as h = (h + fieldHash) * 31, with
         * nulls as 0, then adds the sequence hash unscaled. int arithmetic wraps on overflow, as
         * Java defines. BigDecimal hashes include scale, so value 1.0 and 1.00 differ. Example:
         * only sequence = 7L gives 7; only memo = "A" gives (0 + 65)*31 = 2015 after memo, then
         * 2015*31 = 62465 after source, and the method returns 62465.
         */
        @Override
        public int hashCode() {
            String txHash = this.txHash;
            // Holds sequence's hash only when sequence is non-null, and stays 0 otherwise.
            int sequenceHash = 0;
            int withTxHash = (txHash != null ? txHash.hashCode() : 0) * 31;
            Long blockHeight = this.blockHeight;
            int withBlockHeight = (withTxHash + (blockHeight != null ? blockHeight.hashCode() : 0)) * 31;
            String txType = this.txType;
            int withTxType = (withBlockHeight + (txType != null ? txType.hashCode() : 0)) * 31;
            String timeStamp = this.timeStamp;
            int withTimeStamp = (withTxType + (timeStamp != null ? timeStamp.hashCode() : 0)) * 31;
            String fromAddr = this.fromAddr;
            int withFromAddr = (withTimeStamp + (fromAddr != null ? fromAddr.hashCode() : 0)) * 31;
            String toAddr = this.toAddr;
            int withToAddr = (withFromAddr + (toAddr != null ? toAddr.hashCode() : 0)) * 31;
            BigDecimal value = this.value;
            int withValue = (withToAddr + (value != null ? value.hashCode() : 0)) * 31;
            String txAsset = this.txAsset;
            int withTxAsset = (withValue + (txAsset != null ? txAsset.hashCode() : 0)) * 31;
            BigDecimal txFee = this.txFee;
            int withTxFee = (withTxAsset + (txFee != null ? txFee.hashCode() : 0)) * 31;
            String proposalId = this.proposalId;
            int withProposalId = (withTxFee + (proposalId != null ? proposalId.hashCode() : 0)) * 31;
            Long txAge = this.txAge;
            int withTxAge = (withProposalId + (txAge != null ? txAge.hashCode() : 0)) * 31;
            String orderId = this.orderId;
            int withOrderId = (withTxAge + (orderId != null ? orderId.hashCode() : 0)) * 31;
            Long code = this.code;
            int withCode = (withOrderId + (code != null ? code.hashCode() : 0)) * 31;
            String data = this.data;
            int withData = (withCode + (data != null ? data.hashCode() : 0)) * 31;
            Long confirmBlocks = this.confirmBlocks;
            int withConfirmBlocks = (withData + (confirmBlocks != null ? confirmBlocks.hashCode() : 0)) * 31;
            String memo = this.memo;
            int withMemo = (withConfirmBlocks + (memo != null ? memo.hashCode() : 0)) * 31;
            Long source = this.source;
            int withSource = (withMemo + (source != null ? source.hashCode() : 0)) * 31;
            Long sequence = this.sequence;
            if (sequence != null) {
                sequenceHash = sequence.hashCode();
            }
            int result = withSource + sequenceHash;
            return result;
        }

        /**
         * Prints every field, including data and memo, in the same order as hashCode;
         * StringBuilder.append writes a null field as the text null.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Transaction(txHash=");
            builder.append(this.txHash);
            builder.append(", blockHeight=");
            builder.append(this.blockHeight);
            builder.append(", txType=");
            builder.append(this.txType);
            builder.append(", timeStamp=");
            builder.append(this.timeStamp);
            builder.append(", fromAddr=");
            builder.append(this.fromAddr);
            builder.append(", toAddr=");
            builder.append(this.toAddr);
            builder.append(", value=");
            builder.append(this.value);
            builder.append(", txAsset=");
            builder.append(this.txAsset);
            builder.append(", txFee=");
            builder.append(this.txFee);
            builder.append(", proposalId=");
            builder.append(this.proposalId);
            builder.append(", txAge=");
            builder.append(this.txAge);
            builder.append(", orderId=");
            builder.append(this.orderId);
            builder.append(", code=");
            builder.append(this.code);
            builder.append(", data=");
            builder.append(this.data);
            builder.append(", confirmBlocks=");
            builder.append(this.confirmBlocks);
            builder.append(", memo=");
            builder.append(this.memo);
            builder.append(", source=");
            builder.append(this.source);
            builder.append(", sequence=");
            builder.append(this.sequence);
            builder.append(")");
            return builder.toString();
        }
    }
}
