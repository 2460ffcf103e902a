/*
 * Holds account values in nine immutable fields: accType and lastPaid as boxed Longs, duePayment
 * as an untyped Object, and lastTransLt, balance, dataHash, codeHash, libraryHash and boc as
 * strings. Only lastTransLt and balance are passed to j.e at construction. equals, hashCode and
 * toString cover all nine fields.
 */
package app.wallet.model2;

import java.math.BigDecimal;

import r0.s.c.j;

public final class TonAccount {
    public static final BigDecimal DEFAULT_VALUE;
    /**
     * The boxed Longs may hold null, and hashCode counts a null as 0.
     */
    public final Long accType;
    public final Long lastPaid;
    /**
     * duePayment is an Object, so equality and hashing depend on whatever runtime type it holds.
     */
    public final Object duePayment;
    public final String lastTransLt;
    public final String balance;
    public final String dataHash;
    public final String codeHash;
    public final String libraryHash;
    public final String boc;

    static {
        // BigDecimal.valueOf(double) goes through Double.toString, so DEFAULT_VALUE is exactly
        // 0.081 with scale 3, not the long binary expansion that new BigDecimal(0.081) would give.
        BigDecimal decimal = BigDecimal.valueOf(0.081);
        j.d(decimal, "BigDecimal.valueOf(0.081)");
        DEFAULT_VALUE = decimal;
    }

    public TonAccount(Long accType, Long lastPaid, Object duePayment, String lastTransLt, String balance,
            String dataHash, String codeHash, String libraryHash, String boc) {
        // The names passed here are the snake_case labels that toString also uses, such as
        // last_trans_lt.
        j.e(lastTransLt, "last_trans_lt");
        j.e(balance, "balance");

        this.accType = accType;
        this.lastPaid = lastPaid;
        this.duePayment = duePayment;
        this.lastTransLt = lastTransLt;
        this.balance = balance;
        this.dataHash = dataHash;
        this.codeHash = codeHash;
        this.libraryHash = libraryHash;
        this.boc = boc;
    }

    @Override public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TonAccount) {
                TonAccount tonAccount = (TonAccount) other;
                return j.a(this.accType, tonAccount.accType) && j.a(this.lastPaid, tonAccount.lastPaid)
                        && j.a(this.duePayment, tonAccount.duePayment)
                        && j.a(this.lastTransLt, tonAccount.lastTransLt)
                        && j.a(this.balance, tonAccount.balance) && j.a(this.dataHash, tonAccount.dataHash)
                        && j.a(this.codeHash, tonAccount.codeHash)
                        && j.a(this.libraryHash, tonAccount.libraryHash) && j.a(this.boc, tonAccount.boc);
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the nine fields in equals order as (result + h) * 31, with each null adding 0 and
     * overflow wrapping.
     */
    @Override public int hashCode() {
        int result = (this.accType != null?this.accType.hashCode():0)*31;
        result = (result + (this.lastPaid != null?this.lastPaid.hashCode():0))*31;
        result = (result + (this.duePayment != null?this.duePayment.hashCode():0))*31;
        result = (result + (this.lastTransLt != null?this.lastTransLt.hashCode():0))*31;
        result = (result + (this.balance != null?this.balance.hashCode():0))*31;
        result = (result + (this.dataHash != null?this.dataHash.hashCode():0))*31;
        result = (result + (this.codeHash != null?this.codeHash.hashCode():0))*31;
        result = (result + (this.libraryHash != null?this.libraryHash.hashCode():0))*31;
        return result + (this.boc != null?this.boc.hashCode():0);
    }

    @Override public String toString() {
        return "TonAccount(acc_type="+this.accType+", last_paid="+this.lastPaid+", due_payment="+this.duePayment+", last_trans_lt="+this.lastTransLt+", balance="+this.balance+", data_hash="+this.dataHash+", code_hash="+this.codeHash+", library_hash="+this.libraryHash+", boc="+this.boc+")";
    }
}
