/*
 * Validates a Base58 address and amount for one mainnet output and later turns the decoded address
 * into a locking script. The constructor stores the checked-Base58 payload, and buildLockingScript
 * reads its first byte to choose a script shape, then wraps the remaining bytes in the matching
 * opcodes.
 */
package app.mainnet.transaction;

import java.util.Arrays;
import java.util.List;

import app.crypto.hash.Base58;
import app.codec.base.ByteBuilder;
import app.codec.base.InputValidator;
import app.mainnet.script.ScriptOpcodes;
import app.analytics.AppExtensionsKt;
import kotlin.jvm.internal.ByteSpreadBuilder;
import r0.n.g;

public final class TransactionOutput {
    public final String address;
    /**
     * Holds the Base58-decoded payload, version byte first, rather than a finished script;
     * buildLockingScript produces the script from it.
     */
    public final byte[] lockingScript;
    public final long amount;
    public final OutputType type;

    public TransactionOutput(long j, String str, OutputType outputType) {
        this.amount = j;
        this.address = str;
        this.type = outputType;
        if (!InputValidator.isNullOrEmpty(str)) {
            if (!InputValidator.isBase58(str)) {
                throw new IllegalArgumentException("Address must contain only base58 characters".toString());
            }
            // The accepted first characters are just '1'; an address with any other leading
            // character throws here.
            List prefixes = AppExtensionsKt.listOf('1');
            if (!prefixes.contains(str.charAt(0))) {
                String format = String.format("Only addresses starting with 1 (P2PKH), bc1 (P2WPKH) or 3 (P2SH) supported.", Arrays.copyOf(new Object[]{prefixes}, 1));
                throw new IllegalArgumentException(format.toString());
            } else if (!(this.amount > 0)) {
                throw new IllegalArgumentException("Amount of satoshi must be a positive coinValue".toString());
            } else {
                byte[] decodeChecked = Base58.decodeChecked(str);
                this.lockingScript = decodeChecked;
                return;
            }
        } else {
            throw new IllegalArgumentException("Address must not be null or empty".toString());
        }
    }

    public final byte[] buildLockingScript() {
        // the first byte is the address version, the rest is the hash
        byte b = this.lockingScript[0];
        // copyOfRange is built by g.g from index 1 to the end of the payload, i.e. the bytes after
        // the version byte.
        byte[] copyOfRange = g.g(this.lockingScript, 1, this.lockingScript.length);
        // Version byte 0 gives DUP HASH160 <push> <hash> EQUALVERIFY CHECKSIG; version 5 gives
        // HASH160 <push> <hash> EQUAL; any other byte throws.
        if (b == 0) {
            // Capacity 6 counts five single bytes (four opcodes and the length) plus one spread
            // array.
            ByteSpreadBuilder spreadBuilder = new ByteSpreadBuilder(6);
            spreadBuilder.add(ScriptOpcodes.opDup);
            spreadBuilder.add(ScriptOpcodes.opHash160);
            // The length is cast to a signed byte, so only hashes of 1 to 75 bytes fit a single
            // direct-push length; a 20-byte hash gives push 20 and a 25-byte script.
            byte length = (byte) copyOfRange.length;
            if (length >= 1 && length <= 75) {
                spreadBuilder.add(length);
                spreadBuilder.addSpread(copyOfRange);
                spreadBuilder.add(ScriptOpcodes.opEqualVerify);
                spreadBuilder.add(ScriptOpcodes.opCheckSig);
                byte[] c = spreadBuilder.toArray();
                return new ByteBuilder(c).toByteArray();
            }
            throw new IllegalArgumentException("Only one byte op size is supported.".toString());
        } else if (b == 5) {
            // Capacity 4 is three single bytes plus the spread hash; a 20-byte hash yields a
            // 23-byte script.
            ByteSpreadBuilder spreadBuilder2 = new ByteSpreadBuilder(4);
            spreadBuilder2.add(ScriptOpcodes.opHash160);
            byte length2 = (byte) copyOfRange.length;
            if (length2 >= 1 && length2 <= 75) {
                spreadBuilder2.add(length2);
                spreadBuilder2.addSpread(copyOfRange);
                spreadBuilder2.add(ScriptOpcodes.opEqual);
                byte[] c2 = spreadBuilder2.toArray();
                return new ByteBuilder(c2).toByteArray();
            }
            throw new IllegalArgumentException("Only one byte op size is supported.".toString());
        } else {
            String format = String.format("Unsupported producer for mainnet: true, type: %d]", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            throw new IllegalArgumentException(format);
        }
    }

    @Override
    public String toString() {
        return this.address + ' ' + this.amount;
    }
}
