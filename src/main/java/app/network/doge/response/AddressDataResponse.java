/*
 * Gson model of the address lookup reply: Data holds the address's transactions, unspent outputs
 * and last block, and Transaction and Utxo are the list entries. Data is read through the abstract
 * AddressData type, which also exposes setLastBlock, the only setter in this file, so lastBlock is
 * the one value that can change after parsing. The equals and hashCode methods compare every field
 * with null-safe checks, so parsed entries compare by value.
 */
package app.network.doge.response;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class AddressDataResponse extends ApiResponse {
    @SerializedName("data")
    private final Data data;
    @SerializedName("timestamp")
    private final String timestamp;

    public AddressDataResponse(Data data, String timestamp) {
        super();
        this.data = data;
        this.timestamp = timestamp;
    }

    public final Data getData() {
        return data;
    }

    /** The address summary under the name that ResponseMerger reads it by. */
    public abstract static class AddressData {
        public abstract Long getLastBlock();

        public abstract List<Transaction> getTransactions();

        /**
         * Lets callers replace the block number after parsing; Data implements it by writing its
         * one non-final field.
         */
        public abstract void setLastBlock(Long lastBlock);

        /** The unspent outputs, under the name that HistoryMapper reads them by. */
        public abstract List<Utxo> getUtxos();
    }

    /**
     * Gson fills the final fields through reflection, so they hold whatever the JSON gave,
     * including null when a key is missing.
     */
    public static final class Data extends AddressData {
        @SerializedName("transactions")
        private final List<Transaction> transactions;
        @SerializedName("utxo")
        private final List<Utxo> utxo;
        /**
         * Left non-final so setLastBlock can change it; because equals and hashCode read it,
         * changing it while the object is in a HashSet or is a HashMap key makes it unfindable
         * there.
         */
        @SerializedName("lastblock")
        private Long lastBlock;

        /**
         * Stores the lists by reference, so later changes to them show through the getters and the
         * comparisons.
         */
        public Data(List<Transaction> transactions, List<Utxo> utxo, Long lastBlock) {
            this.transactions = transactions;
            this.utxo = utxo;
            this.lastBlock = lastBlock;
        }

        public final Long getLastBlock() {
            return lastBlock;
        }

        public final List<Transaction> getTransactions() {
            return transactions;
        }

        public final List<Utxo> getUtxos() {
            return utxo;
        }

        /**
         * Returns the same list as getUtxos; both names read one field.
         */
        public final List<Utxo> getUtxo() {
            return utxo;
        }

        public final void setLastBlock(Long lastBlock) {
            this.lastBlock = lastBlock;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Since Data is final, the instanceof test matches only Data objects, which keeps
            // equals symmetric.
            if (!(o instanceof Data)) {
                return false;
            }
            Data other = (Data) o;
            return Objects.equals(transactions, other.transactions)
                    && Objects.equals(utxo, other.utxo)
                    && Objects.equals(lastBlock, other.lastBlock);
        }

        @Override
        public int hashCode() {
            // Standard 31-based combination with null counted as 0; for example, with only
            // lastBlock set to 5, the steps give 0, then 0*31+0 = 0, then 0*31+5 = 5.
            int result = transactions != null ? transactions.hashCode() : 0;
            result = result * 31 + (utxo != null ? utxo.hashCode() : 0);
            result = result * 31 + (lastBlock != null ? lastBlock.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Data(transactions=" + transactions + ", utxo=" + utxo + ", lastblock=" + lastBlock + ")";
        }
    }

    /**
     * Gson creates these and sets the non-final fields by reflection; with no setters, code
     * outside parsing cannot change them.
     */
    public static final class Transaction {
        @SerializedName("block_id")
        private Long blockId;
        @SerializedName("hash")
        private String hash;
        @SerializedName("time")
        private Long time;
        @SerializedName("balance_change")
        private Long balanceChange;
        @SerializedName("address")
        private String address;

        public final String getAddress() {
            return address;
        }

        public final Long getBalanceChange() {
            return balanceChange;
        }

        public final Long getBlockId() {
            return blockId;
        }

        /** The transaction id, under the name that HistoryMapper reads it by. */
        public final String getTxId() {
            // Delegates instead of reading the field, so getTxId and getHash always agree.
            return getHash();
        }

        public final String getHash() {
            return hash;
        }

        public final Long getTime() {
            return time;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Transaction)) {
                return false;
            }
            Transaction other = (Transaction) o;
            // Equal only when all five fields match, so the same hash seen with a different
            // address or balance change counts as a different entry.
            return Objects.equals(blockId, other.blockId)
                    && Objects.equals(hash, other.hash)
                    && Objects.equals(time, other.time)
                    && Objects.equals(balanceChange, other.balanceChange)
                    && Objects.equals(address, other.address);
        }

        @Override
        public int hashCode() {
            // Example: with only hash set and its String hash h, the result is h multiplied by 31
            // three times, h*29791, wrapping on int overflow.
            int result = blockId != null ? blockId.hashCode() : 0;
            result = result * 31 + (hash != null ? hash.hashCode() : 0);
            result = result * 31 + (time != null ? time.hashCode() : 0);
            result = result * 31 + (balanceChange != null ? balanceChange.hashCode() : 0);
            result = result * 31 + (address != null ? address.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Transaction(blockId=" + blockId + ", hash=" + hash + ", time=" + time
                    + ", balanceChange=" + balanceChange + ", address=" + address + ")";
        }
    }

    /**
     * One unspent output; Gson sets its fields by reflection, and value is a boxed Long that is
     * null when its key is absent.
     */
    public static final class Utxo {
        @SerializedName("block_id")
        private Long blockId;
        @SerializedName("transaction_hash")
        private String transactionHash;
        @SerializedName("index")
        private Integer index;
        @SerializedName("value")
        private Long value;
        @SerializedName("address")
        private String address;

        public final String getAddress() {
            return address;
        }

        public final Long getBlockId() {
            return blockId;
        }

        /** The transaction id, under the name that HistoryMapper reads it by. */
        public final String getTxId() {
            return getTransactionHash();
        }

        public final String getTransactionHash() {
            return transactionHash;
        }

        public final Integer getIndex() {
            return index;
        }

        public final Long getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Utxo)) {
                return false;
            }
            Utxo other = (Utxo) o;
            // All five fields take part, so entries from different parses compare equal when the
            // service returned the same values.
            return Objects.equals(blockId, other.blockId)
                    && Objects.equals(transactionHash, other.transactionHash)
                    && Objects.equals(index, other.index)
                    && Objects.equals(value, other.value)
                    && Objects.equals(address, other.address);
        }

        @Override
        public int hashCode() {
            int result = blockId != null ? blockId.hashCode() : 0;
            result = result * 31 + (transactionHash != null ? transactionHash.hashCode() : 0);
            result = result * 31 + (index != null ? index.hashCode() : 0);
            result = result * 31 + (value != null ? value.hashCode() : 0);
            result = result * 31 + (address != null ? address.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Labels transactionHash as hash and the type as UTXO, so the text differs from the
            // field names.
            return "UTXO(blockId=" + blockId + ", hash=" + transactionHash + ", index=" + index
                    + ", value=" + value + ", address=" + address + ")";
        }
    }
}
