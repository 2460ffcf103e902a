/*
 * Gson model of the balance reply: the inherited status fields plus a data object for one account.
 * That object's balances list holds entries, each with a symbol and free, frozen and locked
 * amounts. Both nested classes are value types whose equals, hashCode and toString cover every
 * field in declaration order. Fields without getters, such as flags, publicKey, frozen and locked,
 * are reachable only through those three methods.
 */
package app.bnb.api.response;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BnbAccountResponse extends BnbBaseResponse {
    @SerializedName("data")
    private  AccountData data;

    public final  AccountData getData() {
        return this.data;
    }

    /**
     * Account details as deserialized; every field is a boxed or reference type, so any of them
     * may be null when the JSON omits it.
     */
    public static final class AccountData {

        @SerializedName("account_number")
        private Long accountNumber;
        @SerializedName("address")
        private String address;
        @SerializedName("balances")
        private List<Balance> balances;
        @SerializedName("flags")
        private Integer flags;
        @SerializedName("public_key")
        private List<Integer> publicKey;
        @SerializedName("sequence")
        private Long sequence;

        public final Long getAccountNumber() {
            return this.accountNumber;
        }

        public final String getAddress() {
            return this.address;
        }

        public final List<Balance> getBalances() {
            return this.balances;
        }

        public final Long getSequence() {
            return this.sequence;
        }

        /**
         * The same instance gives true and any other type gives false. Otherwise the six fields go
         * pairwise through j.a, and && stops at the first pair it rejects.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof  AccountData) {
                    AccountData data = ( AccountData) obj;
                    if (j.a(this.accountNumber, data.accountNumber) && j.a(this.address, data.address) && j.a(this.balances, data.balances) && j.a(this.flags, data.flags) && j.a(this.publicKey, data.publicKey) && j.a(this.sequence, data.sequence)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        /**
         * Folds the fields as h = (h + fieldHash) * 31 in declaration order, with null counting as
         * 0 and int overflow wrapping; sequence is added last without the *31. Example: with only
         * flags = 2 set, the value is 62 after flags, 62*31 = 1922 after publicKey, and the method
         * returns 1922.
         */
        @Override
        public int hashCode() {
            Long accountNumber = this.accountNumber;
            int sequenceHash = 0;
            int withAccountNumber = (accountNumber != null ? accountNumber.hashCode() : 0) * 31;
            String address = this.address;
            int withAddress = (withAccountNumber + (address != null ? address.hashCode() : 0)) * 31;
            List<Balance> balances = this.balances;
            int withBalances = (withAddress + (balances != null ? balances.hashCode() : 0)) * 31;
            Integer flags = this.flags;
            int withFlags = (withBalances + (flags != null ? flags.hashCode() : 0)) * 31;
            List<Integer> publicKey = this.publicKey;
            int withPublicKey = (withFlags + (publicKey != null ? publicKey.hashCode() : 0)) * 31;
            Long sequence = this.sequence;
            if (sequence != null) {
                sequenceHash = sequence.hashCode();
            }
            return withPublicKey + sequenceHash;
        }

        /**
         * Labelled Data, not AccountData; balances prints through the list's own toString, which
         * for standard lists calls each Balance's toString.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Data(accountNumber=");
            builder.append(this.accountNumber);
            builder.append(", address=");
            builder.append(this.address);
            builder.append(", balances=");
            builder.append(this.balances);
            builder.append(", flags=");
            builder.append(this.flags);
            builder.append(", publicKey=");
            builder.append(this.publicKey);
            builder.append(", sequence=");
            builder.append(this.sequence);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * One balance entry; the amounts are BigDecimal, so JSON numbers are held without binary
     * floating-point rounding.
     */
    public final static class Balance {

        @SerializedName("free")
        private BigDecimal free;
        @SerializedName("frozen")
        private BigDecimal frozen;
        @SerializedName("locked")
        private BigDecimal locked;
        @SerializedName("symbol")
        private String symbol;

        public final BigDecimal getFree() {
            return this.free;
        }

        public final String getSymbol() {
            return this.symbol;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Balance) {
                    Balance balance = (Balance) obj;
                    if (j.a(this.free, balance.free) && j.a(this.frozen, balance.frozen) && j.a(this.locked, balance.locked) && j.a(this.symbol, balance.symbol)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        /**
         * The same 31-multiplier fold over free, frozen, locked and then symbol.
         * BigDecimal.hashCode includes the scale, so free values of 1.0 and 1.00 hash differently.
         * Example: with only symbol "A" set, the result is 0 + "A".hashCode() = 65.
         */
        @Override
        public int hashCode() {
            BigDecimal free = this.free;
            int symbolHash = 0;
            int withFree = (free != null ? free.hashCode() : 0) * 31;
            BigDecimal frozen = this.frozen;
            int withFrozen = (withFree + (frozen != null ? frozen.hashCode() : 0)) * 31;
            BigDecimal locked = this.locked;
            int withLocked = (withFrozen + (locked != null ? locked.hashCode() : 0)) * 31;
            String symbol = this.symbol;
            if (symbol != null) {
                symbolHash = symbol.hashCode();
            }
            return withLocked + symbolHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Balance(free=");
            builder.append(this.free);
            builder.append(", frozen=");
            builder.append(this.frozen);
            builder.append(", locked=");
            builder.append(this.locked);
            builder.append(", symbol=");
            builder.append(this.symbol);
            builder.append(")");
            return builder.toString();
        }
    }
}
