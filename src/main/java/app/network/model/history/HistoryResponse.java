/*
 * Gson maps a transaction-history JSON reply onto these types: the "data" array becomes a list of
 * HistoryEntry, and each entry's "dst_transaction" object becomes a nested TransactionInfo. Fields
 * are filled reflectively, so no constructor or setter runs, and callers only read through the
 * getters. Both nested classes define value equality over every mapped field, with hashCode built
 * from the same fields in the same order. This lets decoded entries be compared, de-duplicated or
 * used as map keys. toString prints each field under a short label for logging.
 */
package app.network.model.history;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Transaction history response
 *
 * @property entries transactions
 */
public final class HistoryResponse extends BaseTonResponse {

    /**
     * Filled from the JSON key "data"; the field has no initializer, so it stays null when the
     * reply has no such key or sends null.
     */
    @SerializedName("data")
    private List<HistoryEntry> entries;

    /**
     * Returns the list Gson built, not a copy, so any change a caller makes is seen by every other
     * holder of this response.
     */
    public final List<HistoryEntry> getEntries() {
        return entries;
    }

    /**
     * Single transaction
     *
     * @property transactionId transaction hash
     * @property amount amount
     * @property source source address
     * @property destination destination address
     * @property createdAt creation date
     * @property messageType message type id
     * @property messageTypeName message type
     * @property status status id
     * @property statusName status
     * @property body message
     * @property createdLt creation logical time
     * @property ihrFee ihr fee
     * @property fwdFee forward fee
     * @property destinationTransaction details
     */
    public static final class HistoryEntry {
        @SerializedName("id")
        private String transactionId;
        /**
         * Kept as the text the server sent, so no numeric parsing or rounding happens at decode
         * time; the fee and logical-time fields below work the same way.
         */
        @SerializedName("value")
        private String amount;
        @SerializedName("src")
        private String source;
        @SerializedName("dst")
        private String destination;
        /**
         * Boxed types such as this Long and the Integer ids stay null when the key is absent,
         * where primitives would read as zero.
         */
        @SerializedName("created_at")
        private Long createdAt;
        @SerializedName("msg_type")
        private Integer messageType;
        @SerializedName("msg_type_name")
        private String messageTypeName;
        @SerializedName("status")
        private Integer status;
        @SerializedName("status_name")
        private String statusName;
        @SerializedName("body")
        private String body;
        @SerializedName("created_lt")
        private String createdLt;
        @SerializedName("ihr_fee")
        private String ihrFee;
        @SerializedName("fwd_fee")
        private String fwdFee;
        /**
         * Decoded with the TransactionInfo mapping below; null when the reply carries no
         * "dst_transaction" object.
         */
        @SerializedName("dst_transaction")
        private TransactionInfo destinationTransaction;

        public final String getBody() {
            return body;
        }

        public final String getCreatedLt() {
            return createdLt;
        }

        public final String getDestination() {
            return destination;
        }

        public final TransactionInfo getDestinationTransaction() {
            return destinationTransaction;
        }

        public final String getTransactionId() {
            return transactionId;
        }

        public final Integer getMessageType() {
            return messageType;
        }

        public final String getSource() {
            return source;
        }

        /**
         * Two entries are equal when all fourteen mapped fields match. Objects.equals treats two
         * nulls as equal, so entries that lack the same keys still compare equal.
         */
        @Override
        public boolean equals(Object o) {
            // The same reference returns true at once without comparing fields; any object that is
            // not a HistoryEntry, null included, returns false.
            if (this != o) {
                if (o instanceof HistoryEntry) {
                    HistoryEntry other = (HistoryEntry) o;
                    if (Objects.equals(transactionId, other.transactionId) && Objects.equals(amount, other.amount)
                            && Objects.equals(source, other.source) && Objects.equals(destination, other.destination)
                            && Objects.equals(createdAt, other.createdAt) && Objects.equals(messageType, other.messageType)
                            && Objects.equals(messageTypeName, other.messageTypeName) && Objects.equals(status, other.status)
                            && Objects.equals(statusName, other.statusName) && Objects.equals(body, other.body)
                            && Objects.equals(createdLt, other.createdLt) && Objects.equals(ihrFee, other.ihrFee)
                            && Objects.equals(fwdFee, other.fwdFee)
                            && Objects.equals(destinationTransaction, other.destinationTransaction)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds the same fourteen fields as equals, in the same order, multiplying by 31 before
         * each addition. Objects.hashCode gives 0 for null, so with only transactionId set to a
         * string of hash h the result is h times 31 to the 13th, wrapping on int overflow.
         */
        @Override
        public int hashCode() {
            int result = Objects.hashCode(transactionId);
            result = result * 31 + Objects.hashCode(amount);
            result = result * 31 + Objects.hashCode(source);
            result = result * 31 + Objects.hashCode(destination);
            result = result * 31 + Objects.hashCode(createdAt);
            result = result * 31 + Objects.hashCode(messageType);
            result = result * 31 + Objects.hashCode(messageTypeName);
            result = result * 31 + Objects.hashCode(status);
            result = result * 31 + Objects.hashCode(statusName);
            result = result * 31 + Objects.hashCode(body);
            result = result * 31 + Objects.hashCode(createdLt);
            result = result * 31 + Objects.hashCode(ihrFee);
            result = result * 31 + Objects.hashCode(fwdFee);
            result = result * 31 + Objects.hashCode(destinationTransaction);
            return result;
        }

        /**
         * Labels use the JSON key names rather than the field names, inside a "Data(...)" wrapper.
         * Nulls print as "null", and the nested TransactionInfo prints through its own toString.
         */
        @Override
        public String toString() {
            return new StringBuilder("Data(id=").append(transactionId).append(", value=").append(amount)
                    .append(", src=").append(source).append(", dst=").append(destination)
                    .append(", createdAt=").append(createdAt).append(", msgType=").append(messageType)
                    .append(", msgTypeName=").append(messageTypeName).append(", status=").append(status)
                    .append(", statusName=").append(statusName).append(", body=").append(body)
                    .append(", createdLt=").append(createdLt).append(", ihrFee=").append(ihrFee)
                    .append(", fwdFee=").append(fwdFee).append(", dstTransaction=").append(destinationTransaction)
                    .append(")").toString();
        }
    }

    /**
     * Transaction information
     *
     * @property transactionId transaction hash
     * @property currentTime current date
     * @property balanceDelta balance change
     * @property totalFees total transaction fees
     * @property previousTransactionLt previous transaction logical time
     */
    public static final class TransactionInfo {
        /**
         * Maps the nested "dst_transaction" object; every field is boxed or a string, so any
         * missing key decodes as null.
         */
        @SerializedName("id")
        private String transactionId;
        @SerializedName("now")
        private Long currentTime;
        @SerializedName("balance_delta")
        private String balanceDelta;
        /**
         * Unlike the other amounts, "total_fees_dec" is decoded into a Long, so a value that is
         * not a number or falls outside the 64-bit range fails the whole parse.
         */
        @SerializedName("total_fees_dec")
        private Long totalFees;
        @SerializedName("prev_trans_lt")
        private String previousTransactionLt;

        public final String getBalanceDelta() {
            return balanceDelta;
        }

        public final String getTransactionId() {
            return transactionId;
        }

        public final Long getCurrentTime() {
            return currentTime;
        }

        public final Long getTotalFees() {
            return totalFees;
        }

        /**
         * Equal when all five mapped fields match, with null matching null; uses the same identity
         * and type checks as HistoryEntry.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TransactionInfo) {
                    TransactionInfo other = (TransactionInfo) o;
                    if (Objects.equals(transactionId, other.transactionId) && Objects.equals(currentTime, other.currentTime)
                            && Objects.equals(balanceDelta, other.balanceDelta) && Objects.equals(totalFees, other.totalFees)
                            && Objects.equals(previousTransactionLt, other.previousTransactionLt)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * The same 31-multiplier fold over the five fields, in the order equals compares them, so
         * equal objects get equal hashes.
         */
        @Override
        public int hashCode() {
            int result = Objects.hashCode(transactionId);
            result = result * 31 + Objects.hashCode(currentTime);
            result = result * 31 + Objects.hashCode(balanceDelta);
            result = result * 31 + Objects.hashCode(totalFees);
            result = result * 31 + Objects.hashCode(previousTransactionLt);
            return result;
        }

        /**
         * Prints under a "Transaction(...)" wrapper with JSON-style labels; this is the text that
         * appears inside an entry's toString.
         */
        @Override
        public String toString() {
            return new StringBuilder("Transaction(id=").append(transactionId).append(", now=").append(currentTime)
                    .append(", balanceDelta=").append(balanceDelta).append(", totalFees=").append(totalFees)
                    .append(", prevTransLt=").append(previousTransactionLt).append(")").toString();
        }
    }
}
