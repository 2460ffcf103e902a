/*
 * Gson-mapped account-state reply that inherits status and error from BaseTonResponse and maps its
 * data key to a list of Account records. Each Account holds type, payment and transaction fields,
 * a balance, and several hash and boc strings, all as nullable boxed or string values. Account
 * defines field-by-field equality, a matching hash and a readable string, so accounts can be
 * compared, used as keys and logged.
 */
package app.network.model.history;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BalanceResponse extends BaseTonResponse {

    /**
     * Parsed from a JSON array. The field has no initializer, so it is null, not an empty list,
     * when the key is missing.
     */
    @SerializedName("data")
    private List<Account> accounts;

    public final List<Account> getAccounts() {
        return this.accounts;
    }

    /**
     * Has no setters or constructor arguments, so Gson fills its fields by reflection and they are
     * only read afterwards through the getters.
     */
    public static final class Account {

        @SerializedName("acc_type")
        private Long accType;

        @SerializedName("last_paid")
        private Long lastPaid;

        /**
         * Typed Object, so Gson fills it with whatever generic value the JSON holds, such as a
         * map, list, string or number.
         */
        @SerializedName("due_payment")
        private Object duePayment;

        @SerializedName("last_trans_lt")
        private String lastTransLt;

        /**
         * The balance is a string, so parse it (for example with BigInteger) before doing any
         * arithmetic.
         */
        @SerializedName("balance")
        private String balance;

        @SerializedName("data_hash")
        private String dataHash;

        @SerializedName("code_hash")
        private String codeHash;

        @SerializedName("library_hash")
        private String libraryHash;

        @SerializedName("boc")
        private String boc;

        public final Long getAccType() {
            return this.accType;
        }

        public final String getBalance() {
            return this.balance;
        }

        public final String getBoc() {
            return this.boc;
        }

        public final String getCodeHash() {
            return this.codeHash;
        }

        public final String getDataHash() {
            return this.dataHash;
        }

        public final Object getDuePayment() {
            return this.duePayment;
        }

        public final Long getLastPaid() {
            return this.lastPaid;
        }

        public final String getLastTransLt() {
            return this.lastTransLt;
        }

        public final String getLibraryHash() {
            return this.libraryHash;
        }

        /**
         * Returns true at once for the same instance and false for null or a non-Account.
         * Otherwise it returns true only when each of the nine fields passes j.a against the
         * other's. Any new field must be added here and in hashCode together.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Account) {
                    Account account = (Account) obj;
                    if (j.a(this.accType, account.accType) && j.a(this.lastPaid, account.lastPaid) && j.a(this.duePayment, account.duePayment) && j.a(this.lastTransLt, account.lastTransLt) && j.a(this.balance, account.balance) && j.a(this.dataHash, account.dataHash) && j.a(this.codeHash, account.codeHash) && j.a(this.libraryHash, account.libraryHash) && j.a(this.boc, account.boc)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds the nine fields in declaration order as h = 31 * h + fieldHash, using 0 for null,
         * and int overflow simply wraps. If only libraryHash is "a" (hash 97), the fold gives 97 *
         * 31 = 3007, and adding boc's 0 leaves 3007. With every field null the result is 0.
         */
        @Override
        public int hashCode() {
            Long l = this.accType;
            int hashCode = (l != null ? l.hashCode() : 0) * 31;
            Long l2 = this.lastPaid;
            int hashCode2 = (hashCode + (l2 != null ? l2.hashCode() : 0)) * 31;
            Object obj = this.duePayment;
            int hashCode3 = (hashCode2 + (obj != null ? obj.hashCode() : 0)) * 31;
            String str = this.lastTransLt;
            int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.balance;
            int hashCode5 = (hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.dataHash;
            int hashCode6 = (hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.codeHash;
            int hashCode7 = (hashCode6 + (str4 != null ? str4.hashCode() : 0)) * 31;
            String str5 = this.libraryHash;
            int hashCode8 = (hashCode7 + (str5 != null ? str5.hashCode() : 0)) * 31;
            String str6 = this.boc;
            return hashCode8 + (str6 != null ? str6.hashCode() : 0);
        }

        /**
         * Prints each field after its JSON key name, e.g. Data(acc_type=1, last_paid=null, ...),
         * and null fields print as null.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Data(acc_type=");
            sb.append(this.accType);
            sb.append(", last_paid=");
            sb.append(this.lastPaid);
            sb.append(", due_payment=");
            sb.append(this.duePayment);
            sb.append(", last_trans_lt=");
            sb.append(this.lastTransLt);
            sb.append(", balance=");
            sb.append(this.balance);
            sb.append(", data_hash=");
            sb.append(this.dataHash);
            sb.append(", code_hash=");
            sb.append(this.codeHash);
            sb.append(", library_hash=");
            sb.append(this.libraryHash);
            sb.append(", boc=");
            sb.append(this.boc);
            sb.append(")");
            return sb.toString();
        }
    }
}
