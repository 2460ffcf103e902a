/*
 * Validates a Royale address and amount, classifies the address into a RoyaleScriptType, and keeps
 * the raw hash or witness program. buildLockingScript wraps that payload in the opcodes for its
 * type, and serialize writes amount, script length and script as one output record. The
 * constructor's payload extraction and buildLockingScript both switch on the same RoyaleScriptType
 * ordinals, so the constants chosen during classification must stay at those ordinals.
 */
package app.royale.transaction;

import java.util.Arrays;
import java.util.regex.Pattern;

import app.crypto.hash.Base58;
import app.codec.base.ByteBuilder;
import app.codec.base.number.Int64LE;
import app.codec.base.number.VarInt;
import app.royale.address.AddressDecoder;
import app.royale.network.RoyaleNetwork;
import app.royale.script.ScriptOpcodes;
import app.royale.type.RoyaleScriptType;
import app.analytics.AppExtensionsKt;
import kotlin.jvm.internal.ByteSpreadBuilder;
import kotlin.text.StringsKt;
import r0.n.g;

public final class TransactionOutput {
    public final String address;
    /**
     * Chosen in the constructor from the address prefix or version byte; it drives both payload
     * extraction and buildLockingScript.
     */
    public final RoyaleScriptType addressType;
    public final long amount;
    /**
     * Holds the witness program (20 bytes after the check below) or the Base58 payload without its
     * version byte, not a finished script.
     */
    public final byte[] lockingScript;

    public TransactionOutput(long j, String str, OutputType outputType) {
        this.amount = j;
        this.address = str;
        // trim() makes an all-whitespace address count as empty.
        if (!(str.trim().length() == 0)) {
            // An address passes if it starts with royale or its checked-Base58 payload begins with
            // 78 or 60. The prefix test is case-sensitive, and addresses carrying the prefix are
            // never Base58-decoded here because the first negation short-circuits.
            if (!StringsKt.startsWith(this.address, "royale", false)
                    && !(Base58.decodeChecked(this.address)[0] == ((byte) 78))
                    && !(Base58.decodeChecked(this.address)[0] == ((byte) 60))) {
                throw new IllegalArgumentException("Only addresses starting with 1 (P2PKH), bc1 (P2WPKH) or 3 (P2SH) supported.".toString());
            } else if (!(this.amount > 0)) {
                throw new IllegalArgumentException("Amount of satoshi must be a positive coinValue".toString());
            } else {
                String str2 = this.address;
                RoyaleNetwork network = RoyaleNetwork.instance;
                if (StringsKt.startsWith(str2, "royale", false)) {
                    // The witness program decoded with the shared RoyaleNetwork instance must be
                    // exactly 20 bytes to count as P2WPKH.
                    if (AddressDecoder.Companion.decode(network, str2).getWitnessProgram().length != 20) {
                        throw new IllegalArgumentException("Provided locking script is not P2PKH, P2WPKH or P2SH [%s]");
                    }
                    this.addressType = RoyaleScriptType.P2WPKH;
                } else {
                    byte[] decodeChecked = Base58.decodeChecked(str2);
                    // Version byte 78 maps to P2PKH and 60 to P2SH; decodeChecked runs again for
                    // each test.
                    if (AppExtensionsKt.firstByte(decodeChecked) == ((byte) 78)) {
                        this.addressType = RoyaleScriptType.P2PKH;
                    } else {
                        byte[] decodeChecked2 = Base58.decodeChecked(str2);
                        if (AppExtensionsKt.firstByte(decodeChecked2) == ((byte) 60)) {
                            this.addressType = RoyaleScriptType.P2SH;
                        } else {
                            throw new IllegalArgumentException("Provided locking script is not P2PKH, P2WPKH or P2SH [%s]");
                        }
                    }
                }
                byte[] bArr;
                String str3 = this.address;
                int ordinal = this.addressType.ordinal();
                // Ordinals 0 and 2 take the Base58 path and ordinal 3 the witness path; any other
                // ordinal throws.
                if (ordinal != 0 && ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalArgumentException("Only addresses starting with 1 (P2PKH), bc1 (P2WPKH) or 3 (P2SH) supported.");
                    }
                    // The witness program is decoded a second time, with the same network instance
                    // used during classification.
                    bArr = AddressDecoder.Companion.decode(network, str3).getWitnessProgram();
                } else {
                    Pattern compile = Pattern.compile("[123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz]+");
                    if (!compile.matcher(str3).matches()) {
                        throw new IllegalArgumentException("Address must contain only base58 characters".toString());
                    }
                    // The payload minus its first (version) byte, via dropBytes and g.F, becomes
                    // lockingScript.
                    byte[] decodeChecked3 = Base58.decodeChecked(str3);
                    // drop the version byte
                    bArr = g.F(AppExtensionsKt.dropBytes(decodeChecked3, 1));
                }
                this.lockingScript = bArr;
                return;
            }
        } else {
            throw new IllegalArgumentException("Address must not be null or empty".toString());
        }
    }

    /**
     * Picks the script shape from the addressType ordinal: 0 gives DUP HASH160 <push> <hash>
     * EQUALVERIFY CHECKSIG, 2 gives HASH160 <push> <hash> EQUAL, 3 gives 0x00 <push> <program>,
     * and any other ordinal throws.
     */
    public final byte[] buildLockingScript() {
        byte[] bArr = this.lockingScript;
        RoyaleScriptType type = this.addressType;
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                // Capacity 4 is three single bytes plus the spread hash; a 20-byte hash gives a
                // 23-byte script.
                ByteSpreadBuilder spreadBuilder = new ByteSpreadBuilder(4);
                spreadBuilder.add(ScriptOpcodes.opHash160);
                // Cast to a signed byte: only payloads of 1 to 75 bytes fit a single direct-push
                // length byte.
                byte length = (byte) bArr.length;
                if (length >= 1 && length <= 75) {
                    spreadBuilder.add(length);
                    spreadBuilder.addSpread(bArr);
                    spreadBuilder.add(ScriptOpcodes.opEqual);
                    byte[] c = spreadBuilder.toArray();
                    return new ByteBuilder(c).toByteArray();
                }
                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
            } else if (ordinal == 3) {
                // Capacity 3 is the version byte, the push length and the spread program. A
                // 20-byte program gives 00 14 followed by 20 bytes, 22 bytes in all.
                ByteSpreadBuilder spreadBuilder2 = new ByteSpreadBuilder(3);
                // witness version 0
                spreadBuilder2.add((byte) 0);
                byte length2 = (byte) bArr.length;
                if (length2 >= 1 && length2 <= 75) {
                    spreadBuilder2.add(length2);
                    spreadBuilder2.addSpread(bArr);
                    byte[] c2 = spreadBuilder2.toArray();
                    return new ByteBuilder(c2).toByteArray();
                }
                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
            } else {
                String format = String.format("Unsupported producer for mainnet: true, type: %d]", Arrays.copyOf(new Object[]{type.toString()}, 1));
                throw new IllegalArgumentException(format);
            }
        }
        // Ordinal 0 falls through to here; capacity 6 counts five single bytes plus the spread
        // hash, giving 25 bytes for a 20-byte hash.
        ByteSpreadBuilder spreadBuilder3 = new ByteSpreadBuilder(6);
        spreadBuilder3.add(ScriptOpcodes.opDup);
        spreadBuilder3.add(ScriptOpcodes.opHash160);
        byte length3 = (byte) bArr.length;
        if (length3 >= 1 && length3 <= 75) {
            spreadBuilder3.add(length3);
            spreadBuilder3.addSpread(bArr);
            spreadBuilder3.add(ScriptOpcodes.opEqualVerify);
            spreadBuilder3.add(ScriptOpcodes.opCheckSig);
            byte[] c3 = spreadBuilder3.toArray();
            return new ByteBuilder(c3).toByteArray();
        }
        throw new IllegalArgumentException("Only one byte op size is supported.".toString());
    }

    /**
     * Builds the script first, so an unsupported type or oversize payload throws before anything
     * is written. The record is the Int64LE amount, the VarInt script length, then the script;
     * under the usual encoding a 22-byte witness script takes the one-byte prefix 0x16, 31 bytes
     * in all with an 8-byte amount.
     */
    public final byte[] serialize() {
        byte[] buildLockingScript = buildLockingScript();
        ByteBuilder byteBuilder = new ByteBuilder();
        byte[] asLitEndBytes = new Int64LE(this.amount, null).litEndBytes;
        byteBuilder.append(Arrays.copyOf(asLitEndBytes, asLitEndBytes.length));
        byte[] asLitEndBytes2 = new VarInt((long) buildLockingScript.length).litEndBytes;
        byteBuilder.append(Arrays.copyOf(asLitEndBytes2, asLitEndBytes2.length));
        byteBuilder.append(Arrays.copyOf(buildLockingScript, buildLockingScript.length));
        return byteBuilder.toByteArray();
    }

    @Override
    public String toString() {
        return this.address + ' ' + this.amount;
    }
}
