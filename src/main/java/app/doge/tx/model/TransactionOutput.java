/*
 * Builds the locking script of a transaction output from its Base58 address: the first decoded
 * byte chooses the script form, and the remaining 20 bytes are the hash the script embeds.
 */
package app.doge.tx.model;

import app.crypto.hash.Base58;
import app.doge.tx.network.DogeNetwork;

import java.util.Arrays;

/** A payment of value to a Base58 address: pay-to-public-key-hash, or pay-to-script-hash for the network's script version. */
public final class TransactionOutput {
    public final long value;
    public final String address;
    public final OutputType type;

    public TransactionOutput(long value, String address, OutputType type) {
        this.value = value;
        this.address = address;
        this.type = type;
    }

    public byte[] lockingScript() {
        byte[] decoded = Base58.decodeChecked(address);
        byte[] hash = Arrays.copyOfRange(decoded, 1, decoded.length);
        // A payload other than one version byte plus a 20-byte hash is refused before any script
        // is built.
        if (hash.length != 20) {
            throw new IllegalArgumentException("Not an address hash: " + address);
        }
        byte[] script;
        // A version equal to versionByte() (22) gives OP_HASH160, a 20-byte push, the hash and
        // OP_EQUAL, 23 bytes in all.
        if ((decoded[0] & 0xff) == DogeNetwork.INSTANCE.versionByte()) {
            script = new byte[23];
            script[0] = (byte) 0xa9;
            script[1] = 20;
            script[22] = (byte) 0x87;
            System.arraycopy(hash, 0, script, 2, 20);
        } else if ((decoded[0] & 0xff) == DogeNetwork.INSTANCE.payloadLength()) {
            script = new byte[25];
            script[0] = (byte) 0x76;
            script[1] = (byte) 0xa9;
            script[2] = 20;
            script[23] = (byte) 0x88;
            script[24] = (byte) 0xac;
            System.arraycopy(hash, 0, script, 3, 20);
        } else {
            throw new IllegalArgumentException("Not a Dogecoin address: " + address);
        }
        return script;
    }
}
