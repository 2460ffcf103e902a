package app.royale.address;

import app.codec.base.spec.CodecSpec;
import app.wallet.address.segwit.Bech32;

import java.util.Arrays;

/** A version-0 witness address (bech32 with the network's prefix, e.g. "royale1..."): encodes a key hash, decodes back to it. */
public final class AddressDecoder {
    public static final AddressDecoder.Decoder Companion = new Decoder();

    private final CodecSpec network;
    private final byte[] witnessProgram;

    public AddressDecoder(CodecSpec network, byte[] witnessProgram) {
        this.network = network;
        this.witnessProgram = witnessProgram;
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
