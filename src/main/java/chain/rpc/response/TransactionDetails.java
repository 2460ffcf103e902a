/*
 * Maps a Gson-read transaction lookup reply with two parts. "trx" holds a receipt and a signed
 * transaction header, and "traces" is a list whose entries each carry per-account RAM deltas. Data
 * flows from getTrx to TransactionInfo and then to TrxReceipt or Header, and from getTraces to
 * AccountRamTrace and its RamDelta list. The outer class and Header keep Object's identity equals,
 * while TransactionInfo, TrxReceipt, AccountRamTrace and RamDelta define value equality.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public final class TransactionDetails {

    @SerializedName(value = "trx")
    @Expose private TransactionInfo trx;
    @SerializedName(value = "traces")
    @Expose private ArrayList<AccountRamTrace> traces;

    /**
     * Returns the stored list itself, which is null when the reply has no "traces" key.
     */
    public final ArrayList<AccountRamTrace> getTraces() {
        return this.traces;
    }

    public final TransactionInfo getTrx() {
        return this.trx;
    }

    /**
     * Equality, hashing and printing here use only the receipt. Two instances with different
     * headers but equal receipts are therefore equal and share a hash.
     */
    public static final class TransactionInfo {

        @SerializedName(value = "receipt")
        @Expose private TrxReceipt receipt;

        public final TrxReceipt getReceipt() {
            return this.receipt;
        }

        /** The signed transaction's header: "trx" inside "trx". */
        @SerializedName(value = "trx")
        @Expose private Header header;

        /**
         * Returns the header read from the inner "trx" object, or null when that key is absent.
         */
        public final Header getHeader() {
            return this.header;
        }

        /**
         * Has no equals or hashCode of its own, so two headers compare by identity.
         */
        public static final class Header {
            @SerializedName(value = "ref_block_num")
            @Expose private String refBlockId;
            @SerializedName(value = "max_net_usage_words")
            @Expose private String maxNetUsageWords;

            public final String getRefBlockId() {
                return this.refBlockId;
            }

            public final String getMaxNetUsageWords() {
                return this.maxNetUsageWords;
            }
        }


        @Override public boolean equals(Object o1) {
            if (this == o1) { return true; }
            if (!(o1 instanceof TransactionInfo)) {
                return false;
            }
            TransactionInfo other = (TransactionInfo) o1;
            if (!Objects.equals(this.receipt, other.receipt)) {
                return false;
            }
            return true;
        }

        /**
         * Reduces to the receipt's hash, or 0 when the receipt is null.
         */
        @Override public int hashCode() {
            TrxReceipt receipt = this.receipt;
            int i = 0;
            if (receipt != null) { i = receipt.hashCode(); }
            return i;
        }

        @Override public String toString() {
            StringBuilder builder = new StringBuilder("Trx(receipt=");
            builder.append(this.receipt);
            builder.append(")");
            return builder.toString();
        }


        /**
         * Keeps status, CPU time and net usage words all as strings, where TransactionReceipt
         * stores usage as long values. A numeric JSON value therefore arrives here in its text
         * form.
         */
        public static final class TrxReceipt {

            @SerializedName(value = "status")   @Expose private String                status;
            @SerializedName(value = "cpu_usage_us")   @Expose private String                cpuUsageUs;
            @SerializedName(value = "net_usage_words") @Expose private String        netUsageWords;

            public final String getCpuUsageUs() {
                return this.cpuUsageUs;
            }

            public final String getNetUsageWords() {
                return this.netUsageWords;
            }


            @Override public boolean equals(Object o1) {
                if (this == o1) { return true; }
                if (!(o1 instanceof TrxReceipt)) {
                    return false;
                }
                TrxReceipt other = (TrxReceipt) o1;
                if (!Objects.equals(this.status, other.status) || !Objects.equals(this.cpuUsageUs, other.cpuUsageUs) || !Objects.equals(
                    this.netUsageWords, other.netUsageWords)) {
                    return false;
                }
                return true;
            }

            /**
             * Folds the status, CPU and net fields as ((s * 31) + c) * 31 + n, each null counting
             * as 0. With only netUsageWords set to "1", the result is 49, the hash of that
             * one-character string.
             */
            @Override public int hashCode() {
                String status = this.status;
                int i = 0;
                int statusHash = (status != null ? status.hashCode() : 0) * 31;
                String cpuUsageUs = this.cpuUsageUs;
                int cpuUsageHash = (statusHash + (cpuUsageUs != null ? cpuUsageUs.hashCode() : 0)) * 31;
                String netUsageWords = this.netUsageWords;
                if (netUsageWords != null) { i = netUsageWords.hashCode(); }
                return cpuUsageHash + i;
            }

            @Override public String toString() {
                StringBuilder builder = new StringBuilder("Receipt(status=");
                builder.append(this.status);
                builder.append(", cpu_usage_us=");
                builder.append(this.cpuUsageUs);
                builder.append(", net_usage_words=");
                builder.append(this.netUsageWords);
                builder.append(")");
                return builder.toString();
            }
        }
    }

    public static final class AccountRamTrace {

        /**
         * Null when a trace lacks the key, in which case hashCode gives 0. List order matters for
         * both equals and hashCode.
         */
        @SerializedName(value = "account_ram_deltas")   @Expose private ArrayList<RamDelta> accountRamDeltas;

        public final ArrayList<RamDelta> getAccountRamDeltas() {
            return this.accountRamDeltas;
        }


        @Override public boolean equals(Object o1) {
            if (this == o1) { return true; }
            if (!(o1 instanceof AccountRamTrace)) {
                return false;
            }
            AccountRamTrace other = (AccountRamTrace) o1;
            if (!Objects.equals(this.accountRamDeltas, other.accountRamDeltas)) {
                return false;
            }
            return true;
        }

        @Override public int hashCode() {
            ArrayList<RamDelta> accountRamDeltas = this.accountRamDeltas;
            return accountRamDeltas != null ? accountRamDeltas.hashCode() : 0;
        }

        @Override public String toString() {
            StringBuilder builder = new StringBuilder("Trace(account_ram_deltas=");
            builder.append(this.accountRamDeltas);
            builder.append(")");
            return builder.toString();
        }


        /**
         * One account's RAM change inside a trace. The delta is a signed int, and the account is
         * reachable only through equals, hashCode and toString.
         */
        public static final class RamDelta {

            @SerializedName(value = "account")
            @Expose private String account;
            @SerializedName(value = "delta")
            @Expose private int delta;

            public final int getDelta() {
                return this.delta;
            }

            @Override public boolean equals(Object o1) {
                if (this == o1) { return true; }
                if (!(o1 instanceof RamDelta)) {
                    return false;
                }
                RamDelta other = (RamDelta) o1;
                if (!Objects.equals(this.account, other.account) || this.delta != other.delta) {
                    return false;
                }
                return true;
            }

            /**
             * Computes accountHash * 31 + delta, since Integer.hashCode returns the int itself. A
             * null account with a delta of -256 gives -256.
             */
            @Override public int hashCode() {
                String account = this.account;
                return Integer.hashCode(this.delta) + ((account != null ? account.hashCode() : 0) * 31);
            }

            @Override public String toString() {
                StringBuilder builder = new StringBuilder("RamDeltaModel(account=");
                builder.append(this.account);
                builder.append(", delta=");
                builder.append(this.delta);
                builder.append(")");
                return builder.toString();
            }
        }
    }
}
