/*
 * Describes one spendable transaction output: the hash of the transaction it comes from, its
 * output index, its script, its amount, the key that spends it and a block height. equals compares
 * all six fields, while hashCode uses only the first five, so equal outputs always hash equal.
 */
package app.wallet.model3;

import app.codec.base.spec.PrivateKey2;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigInteger;

public final class TxOutput {
    public final String txHash;
    /**
     * index and value can be changed after construction; changing either one on an output held in
     * a hash-based collection changes its hash, and the collection can then no longer find it.
     */
    public int index;
    public final String script;
    public BigInteger value;
    public final PrivateKey2 privateKey;
    public final BigInteger blockHeight;

    public TxOutput(String str, int i, String str2, BigInteger bigInteger, PrivateKey2 privateKey, BigInteger bigInteger2) {
        Intrinsics.checkNotNullParameter(str, "txHash");
        Intrinsics.checkNotNullParameter(str2, "script");
        Intrinsics.checkNotNullParameter(bigInteger, "value");
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        Intrinsics.checkNotNullParameter(bigInteger2, "blockHeight");
        this.txHash = str;
        this.index = i;
        this.script = str2;
        this.value = bigInteger;
        this.privateKey = privateKey;
        this.blockHeight = bigInteger2;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // TxOutput is final, so this check accepts only TxOutput instances.
        if (!TxOutput.class.isAssignableFrom(obj.getClass())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.txHash, ((TxOutput) obj).txHash)) {
            return false;
        }
        if (this.index != ((TxOutput) obj).index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.script, ((TxOutput) obj).script)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ((TxOutput) obj).value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privateKey, ((TxOutput) obj).privateKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.blockHeight, ((TxOutput) obj).blockHeight);
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.txHash.hashCode() * 31 * 31) + this.index) * 31;
        int hashCode2 = (this.script.hashCode() + hashCode) * 31;
        int i = 0;
        try {
            // value is public and can be set to null after construction; the catch turns that case
            // into a contribution of 0 instead of an exception.
            i = this.value.hashCode();
        } catch (Exception unused) {
        }
        int hashCode3 = (hashCode2 + i) * 31;
        return this.privateKey.hashCode() + hashCode3;
    }

    // Uses BigInteger.ZERO as blockHeight when bit 0x20 of i2 is set.
    public TxOutput(String str, int i, String str2, BigInteger bigInteger, PrivateKey2 privateKey2, BigInteger bigInteger2, int i2) {
        // Only bit 0x20 is consulted. The other five arguments are passed through unchanged and
        // still face the main constructor's null checks.
        this(str, i, str2, bigInteger, privateKey2, (i2 & 32) != 0 ? BigInteger.ZERO : bigInteger2);
    }
}
