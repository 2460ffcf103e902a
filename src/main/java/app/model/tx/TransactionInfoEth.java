/*
 * Serializable value object for an Ethereum transaction: nonce, gas price and limit, recipient,
 * amount, USD figures, hash and data. The bit-mask constructor decides which arguments are stored.
 * equals, hashCode and toString each cover all nine fields, so a new field has to be added to all
 * three.
 */
package app.model.tx;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class TransactionInfoEth implements Serializable {
    public BigInteger nonce;
    public BigInteger gasPrice;
    public BigInteger gasLimit;
    public String addressTo;
    public BigInteger amount;
    public BigDecimal amountUsd;
    public BigInteger gasPriceUsd;
    public String hash;
    public String data;

    /**
     * Mask 511 is 0x1FF, with all nine bits set, so every field ends up null except hash and data,
     * which become "".
     */
    public TransactionInfoEth() {
        this(null, null, null, null, null, null, null, null, null, 511);
    }

    // mask bits clear the optional arguments; hash and data start as "" when their bits are set
    public TransactionInfoEth(BigInteger nonce, BigInteger gasPrice, BigInteger gasLimit, String addressTo, BigInteger amount, BigDecimal amountUsd, BigInteger gasPriceUsd, String hash, String data, int mask) {
        // Bits 1 to 0x100 stand for the nine arguments in order; each argument is stored when its
        // bit is clear.
        if ((mask & 2) != 0) {
            gasPrice = null;
        }
        if ((mask & 4) != 0) {
            gasLimit = null;
        }
        if ((mask & 8) != 0) {
            addressTo = null;
        }
        if ((mask & 0x10) != 0) {
            amount = null;
        }
        String initialData = "";
        String initialHash;
        // With bit 0x80 set, any hash passed in is replaced by "" rather than null; with the bit
        // clear, the argument is stored as given.
        if ((mask & 0x80) != 0) {
            initialHash = "";
        } else {
            initialHash = hash;
        }
        if ((mask & 0x100) == 0) {
            initialData = data;
        }
        j.e(initialHash, "hash");
        j.e(initialData, "data");
        // Example: mask 0x81 stores every argument as passed except nonce, which becomes null, and
        // hash, which becomes "".
        this.nonce = (mask & 1) != 0 ? null : nonce;
        this.gasPrice = gasPrice ;
        this.gasLimit =  gasLimit ;
        this.addressTo =  addressTo ;
        this.amount = amount ;
        this.amountUsd = (mask & 0x20) != 0 ? null : amountUsd;
        this.gasPriceUsd = (mask & 0x40) != 0 ? null : gasPriceUsd;
        this.hash = initialHash;
        this.data = initialData;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Otherwise the other object must be a
        // TransactionInfoEth, and all nine field pairs must pass j.a, checked in declaration
        // order.
        if (this != o) {
            if (o instanceof TransactionInfoEth) {
                TransactionInfoEth other = (TransactionInfoEth) o;
                if (j.a(nonce, other.nonce) && j.a(gasPrice, other.gasPrice) && j.a(gasLimit, other.gasLimit)
                        && j.a(addressTo, other.addressTo) && j.a(amount, other.amount)
                        && j.a(amountUsd, other.amountUsd) && j.a(gasPriceUsd, other.gasPriceUsd)
                        && j.a(hash, other.hash) && j.a(data, other.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the nine fields in declaration order with multiplier 31 and counts a null as 0.
        // The default instance hashes to 0, because every field is null or "" and "".hashCode() is
        // 0.
        int result = (nonce != null ? nonce.hashCode() : 0) * 31;
        result = (result + (gasPrice != null ? gasPrice.hashCode() : 0)) * 31;
        result = (result + (gasLimit != null ? gasLimit.hashCode() : 0)) * 31;
        result = (result + (addressTo != null ? addressTo.hashCode() : 0)) * 31;
        result = (result + (amount != null ? amount.hashCode() : 0)) * 31;
        result = (result + (amountUsd != null ? amountUsd.hashCode() : 0)) * 31;
        result = (result + (gasPriceUsd != null ? gasPriceUsd.hashCode() : 0)) * 31;
        result = (result + (hash != null ? hash.hashCode() : 0)) * 31;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field by name in declaration order and prints "null" for fields that are not
        // set.
        return "TransactionInfoEth(nonce=" + nonce + ", gasPrice=" + gasPrice + ", gasLimit=" + gasLimit
                + ", addressTo=" + addressTo + ", amount=" + amount + ", amountUsd=" + amountUsd
                + ", gasPriceUsd=" + gasPriceUsd + ", hash=" + hash + ", data=" + data + ")";
    }

}
