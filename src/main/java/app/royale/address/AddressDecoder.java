package app.royale.address;

import app.codec.base.spec.CodecSpec;
import app.wallet.address.segwit.Bech32;

import java.util.Arrays;

/** A version-0 witness address (bech32 with the network's prefix, e.g. "royale1..."): encodes a key hash, decodes back to it. */
public final class AddressDecoder {
    public static final AddressDecoder.Decoder Companion = new Decoder();

    private final CodecSpec network;
    private final byte[] witnessProgram;

    /**
     * Takes the witness program, or (as the key chain hands it, the way SegwitAddress takes it) the bech32 data:
     * witness version 0 and the program in 5-bit groups.
     */
    public AddressDecoder(CodecSpec network, byte[] witnessProgram) {
        this.network = network;
        this.witnessProgram = isBech32Data(witnessProgram)
                ? Bech32.convertBits(witnessProgram, 1, witnessProgram.length - 1, 5, 8, false) : witnessProgram;
    }

    /** Version 0 and 32 or 52 groups of 5 bits: the data of a 20- or 32-byte program, which no program's own length matches. */
    private static boolean isBech32Data(byte[] bytes) {
        if ((bytes.length != 33 && bytes.length != 53) || bytes[0] != 0) {
            return false;
        }
        for (byte b : bytes) {
            if ((b & 0xff) >= 32) {
                return false;
            }
        }
        return true;
    }

    public byte[] getWitnessProgram() {
        return witnessProgram;
    }

    public String encode() {
        byte[] program = Bech32.convertBits(witnessProgram, 0, witnessProgram.length, 8, 5, true);
        byte[] data = new byte[program.length + 1];
        System.arraycopy(program, 0, data, 1, program.length);
        return Bech32.encode(network.humanReadablePrefix(), data);
    }

    public static final class Decoder {
        Decoder() {
        }

        /** Throws IllegalArgumentException for another network's prefix, a bad checksum or a witness version other than 0. */
        public AddressDecoder decode(CodecSpec network, String address) {
            Bech32.Bech32Data data = Bech32.decode(address);
            if (!data.hrp.equals(network.humanReadablePrefix()) || data.data.length < 1 || data.data[0] != 0) {
                throw new IllegalArgumentException("Not a version 0 witness address of " + network.humanReadablePrefix());
            }
            byte[] values = Arrays.copyOfRange(data.data, 1, data.data.length);
            return new AddressDecoder(network, Bech32.convertBits(values, 0, values.length, 5, 8, false));
        }
    }
}
