package app.doge.tx.model;

import app.codec.base.number.UInt;
import app.codec.base.spec.PrivateKey2;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

/** An unspent output to spend: its outpoint (the transaction id's bytes reversed, as written on the wire), locking script, value and key. */
public final class TxInput {
    public static final UInt SEQUENCE = new UInt(0xffffffffL);

    public final byte[] txHash;
    public final int index;
    public final String lockScript;
    public final long value;
    public final PrivateKey2 key;
    public final UInt sequence = SEQUENCE;

    public TxInput(String txHash, int index, String lockScript, long value, PrivateKey2 key) {
        this.txHash = Arrays.reverse(Hex.decode(txHash));
        this.index = index;
        this.lockScript = lockScript;
        this.value = value;
        this.key = key;
    }
}
