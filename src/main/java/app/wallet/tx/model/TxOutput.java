/*
 * Builds a transaction output from an amount and an address string, and serializes it. The
 * constructor rejects blank addresses, unsupported address prefixes and non-positive amounts, then
 * derives the script type: a "bc" prefix is decoded as Bech32 and needs a 20-byte witness program,
 * while other addresses are Base58Check-decoded and their version byte picks between two legacy
 * types. It then extracts addressHash. lockingScript() turns type and hash into script bytes, and
 * toBytes() prefixes those bytes with the amount and a length.
 */
package app.wallet.tx.model;

import app.royale.type.RoyaleScriptType;
import network.MainNet;
import script.Opcodes;
import app.wallet.address.segwit.Bech32;
import app.wallet.address.segwit.SegwitAddress;
import app.crypto.hash.Base58;
import app.codec.base.ByteBuilder;
import app.codec.base.number.Int64LE;
import app.codec.base.number.VarInt;
import app.analytics.AppExtensionsKt;
import java.util.Arrays;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ByteSpreadBuilder;
import kotlin.text.StringsKt;

public final class TxOutput {

    public final long amount;
    public final String destination;
    public final RoyaleScriptType type;
    /**
     * The hash the locking script pays to: the witness program for Bech32 addresses, or the
     * Base58Check payload without its version byte.
     */
    public final byte[] addressHash;

    public TxOutput(final long amount,
                    final String destination,
                    final OutputType type) {

        // Trim surrounding whitespace to make sure the address is not blank
        String str = destination;
        // Two-index trim: startIndex moves past leading characters at or below space, then length
        // moves back past trailing ones; for example, "  ab " ends with startIndex 2 and length 3,
        // which leaves "ab".
        int length = str.length() - 1;
        int startIndex = 0;
        boolean startFound = false;
        while (startIndex <= length) {
            boolean value = str.charAt(!startFound ? startIndex : length) <= ' ';
            if (!startFound) {
                if (!value) {
                    startFound = true;
                } else {
                    startIndex++;
                }
            } else if (!value) {
                break;
            } else {
                length--;
            }
        }
        // An all-whitespace address trims to empty and is refused before any decoding.
        if (str.subSequence(startIndex, length + 1).toString().length() == 0) {
            throw new IllegalArgumentException("Address must not be null or empty".toString());
        } else if (!(StringsKt.startsWith(destination, "bc", false) || Base58.decodeChecked(destination)[0] == (byte) 0x00 || Base58.decodeChecked(destination)[0] == (byte) 0x05)) {
            throw new IllegalArgumentException("Only addresses starting with 1 (P2PKH), bc1 (P2WPKH) or 3 (P2SH) supported.".toString());
        } else if (!(amount > 0)) {
            throw new IllegalArgumentException("Amount of satoshi must be a positive coinValue".toString());
        } else {
            this.amount = amount;
            this.destination = destination;
            String address = this.destination;
            MainNet params = MainNet.INSTANCE;
            RoyaleScriptType addressType;
            // A case-sensitive prefix test, the same one used in the checks above.
            if (StringsKt.startsWith(address, "bc", false)) {
                Bech32.Bech32Data bech32Data = Bech32.decode(address);
                if (!"bc".equals(bech32Data.hrp)) {
                    throw new IllegalArgumentException("Network params hrp is: " + "bc" + ".\nAddress hrp is: " + bech32Data.hrp);
                }
                // Only a 20-byte witness program is accepted, so every Bech32 output becomes
                // P2WPKH.
                if (new SegwitAddress(params, bech32Data.data).getWitnessProgram().length != 20) {
                    throw new IllegalArgumentException("Provided locking script is not P2PKH, P2WPKH or P2SH [%s]");
                }
                addressType = RoyaleScriptType.P2WPKH;
            } else {
                byte[] decoded = Base58.decodeChecked(address);
                // Version byte 0x00 gives P2PKH and 0x05 gives P2SH; any other byte throws.
                if (AppExtensionsKt.firstByte(decoded) == (byte) 0x00) {
                    addressType = RoyaleScriptType.P2PKH;
                } else {
                    byte[] decodedAgain = Base58.decodeChecked(address);
                    if (AppExtensionsKt.firstByte(decodedAgain) != (byte) 0x05) {
                        throw new IllegalArgumentException("Provided locking script is not P2PKH, P2WPKH or P2SH [%s]");
                    }
                    addressType = RoyaleScriptType.P2SH;
                }
            }
            this.type = addressType;

            String hashSource = this.destination;
            // Ordinals 0 and 2 take the Base58 path and ordinal 3 takes the Bech32 path;
            // lockingScript() switches on the same ordinals.
            int ordinal = this.type.ordinal();
            byte[] array_of_bytes;
            if (ordinal != 0 && ordinal != 2) {
                if (ordinal != 3) {
                    throw new IllegalArgumentException("Only addresses starting with 1 (P2PKH), bc1 (P2WPKH) or 3 (P2SH) supported.");
                }
                Bech32.Bech32Data bech32Data = Bech32.decode(hashSource);
                if (!"bc".equals(bech32Data.hrp)) {
                    throw new IllegalArgumentException("Network params hrp is: " + "bc" + ".\nAddress hrp is: " + bech32Data.hrp);
                }
                array_of_bytes = new SegwitAddress(params, bech32Data.data).getWitnessProgram();
            } else {
                Pattern pattern = Pattern.compile("[123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz]+");
                if (!pattern.matcher(this.destination).matches()) {
                    throw new IllegalArgumentException("Address must contain only base58 characters".toString());
                }
                byte[] decoded = Base58.decodeChecked(hashSource);
                // Drop the version byte, keeping the hash
                array_of_bytes = CollectionsKt.toByteArray(AppExtensionsKt.dropBytes(decoded, 1));
            }
            this.addressHash = array_of_bytes;
        }
    }

    /**
     * Builds the script for type from addressHash; each branch writes the hash length as a single
     * push byte, so only 1 to 75 bytes are accepted.
     */
    public final byte[] lockingScript() {
        byte[] hash = this.addressHash;
        RoyaleScriptType type = this.type;
        switch (type.ordinal()) {
            case 0:
                // Capacity 6 counts five single bytes and one spread; a 20-byte hash gives the
                // 25-byte layout that TxInput checks.
                ByteSpreadBuilder builder = new ByteSpreadBuilder(6);
                // INSTANCE is null, but these fields are static, so reading them through it does
                // not dereference it.
                builder.add(Opcodes.INSTANCE.OP_DUP);
                builder.add(Opcodes.INSTANCE.OP_HASH160);
                byte length = (byte) hash.length;
                if (1 <= length && 75 >= length) {
                    builder.add(length);
                    builder.addSpread(hash);
                    builder.add(Opcodes.INSTANCE.OP_EQUALVERIFY);
                    builder.add(Opcodes.INSTANCE.OP_CHECKSIG);
                    byte[] p2pkhScript = builder.toArray();
                    return new ByteBuilder(p2pkhScript).snapshot();
                }
                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
            case 2:
                // Four elements: OP_HASH160, length, hash, OP_EQUAL; a 20-byte hash gives a
                // 23-byte script.
                ByteSpreadBuilder builder2 = new ByteSpreadBuilder(4);
                builder2.add(Opcodes.INSTANCE.OP_HASH160);
                byte length2 = (byte) hash.length;
                if (1 <= length2 && 75 >= length2) {
                    builder2.add(length2);
                    builder2.addSpread(hash);
                    builder2.add(Opcodes.INSTANCE.OP_EQUAL);
                    byte[] p2shScript = builder2.toArray();
                    return new ByteBuilder(p2shScript).snapshot();
                }
                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
            case 3:
                ByteSpreadBuilder builder3 = new ByteSpreadBuilder(3);
                // Witness version 0, then the pushed program; a 20-byte program gives a 22-byte
                // script.
                builder3.add((byte) 0x00);
                byte length3 = (byte) hash.length;
                if (1 <= length3 && 75 >= length3) {
                    builder3.add(length3);
                    builder3.addSpread(hash);
                    byte[] p2wpkhScript = builder3.toArray();
                    return new ByteBuilder(p2wpkhScript).snapshot();
                }
                throw new IllegalArgumentException("Only one byte op size is supported.".toString());
            default:
                String format = String.format("Unsupported producer for mainnet: true, type: %d]", Arrays.copyOf(new Object[]{type.toString()}, 1));
                throw new IllegalArgumentException(format.toString());
        }
    }

    /**
     * Serializes the output as the amount bytes from Int64LE, then the script length as a VarInt,
     * then the script; for example, a 22-byte P2WPKH script is preceded by its length, 22.
     */
    public final byte[] toBytes() {
        byte[] lockingScript = lockingScript();
        ByteBuilder builder = new ByteBuilder();
        byte[] array_of_bytes2 = new Int64LE(this.amount, null).bytes;
        builder.append(Arrays.copyOf(array_of_bytes2, array_of_bytes2.length));
        byte[] array_of_bytes3 = new VarInt(lockingScript.length).litEndBytes;
        builder.append(Arrays.copyOf(array_of_bytes3, array_of_bytes3.length));
        builder.append(Arrays.copyOf(lockingScript, lockingScript.length));
        return builder.snapshot();
    }

    @Override
    public String toString() {
        // The address and amount, separated by a space.
        return this.destination + ' ' + this.amount ;
    }
}
