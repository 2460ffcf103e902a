/*
 * Gson target for the address info reply: the inherited error and status sit beside a data object
 * and a timestamp string. The data holds transaction entries, the last block number and unspent
 * outputs, each list built from the nested types below. Every field is a boxed or reference type
 * with no initializer. Any key missing from the JSON therefore leaves null, and callers must check
 * each getter.
 */
package app.btc.proxy.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AddressInfoResponse extends ApiResponse {
    @SerializedName(value = "data")
    private AddressInfoData data;
    @SerializedName(value = "timestamp")
    private String timestamp;

    public final AddressInfoData getData() {
        return this.data;
    }

    /**
     * Each of the three lists is null, not empty, when its key is absent.
     */
    public static final class AddressInfoData {
        @SerializedName(value = "transactions")
        private List<AddressTransaction> transactions;
        /**
         * The key lastblock maps to lastBlock. Being a Long, it reads as null, not 0, when the
         * reply omits it.
         */
        @SerializedName(value = "lastblock")
        private Long lastBlock;
        @SerializedName(value = "utxo")
        private List<Utxo> utxo;

        public final Long getLastBlock() {
            return this.lastBlock;
        }

        public final List<AddressTransaction> getTransactions() {
            return this.transactions;
        }

        public final List<Utxo> getUtxo() {
            return this.utxo;
        }
    }

    public static final class AddressTransaction {
        @SerializedName(value = "balance_change")
        private Long balanceChange;
        @SerializedName(value = "block_id")
        private Long blockId;
        @SerializedName(value = "time")
        private Long time;
        @SerializedName(value = "hash")
        private String hash;
        @SerializedName(value = "address")
        private String address;

        public final String getAddress() {
            return this.address;
        }

        public final Long getBalanceChange() {
            return this.balanceChange;
        }

        public final Long getBlockId() {
            return this.blockId;
        }

        public final String getHash() {
            return this.hash;
        }

        public final Long getTime() {
            return this.time;
        }
    }

    /**
     * One unspent output: transactionHash together with index identifies it, and value is a Long
     * that may be null.
     */
    public static final class Utxo {
        @SerializedName(value = "block_id")
        private Long blockId;
        @SerializedName(value = "address")
        private String address;
        @SerializedName(value = "transaction_hash")
        private String transactionHash;
        @SerializedName(value = "index")
        private Integer index;
        @SerializedName(value = "value")
        private Long value;

        public final String getAddress() {
            return this.address;
        }

        public final String getTransactionHash() {
            return this.transactionHash;
        }

        public final Integer getIndex() {
            return this.index;
        }

        public final Long getValue() {
            return this.value;
        }
    }
}
