package app.codec.base.spec;

import com.dordeza.android.core.crypto.ECKey;

/** A key of a coin's network, which signs the inputs that pay to it. */
public class PrivateKey2 {
    public final ECKey ecKey;
    public final CodecSpec network;
    /** The key itself, under the name that the BTCV inputs read its public key hash from. */
    public final ECKey publicKey;

    public PrivateKey2(ECKey ecKey, CodecSpec network) {
        this.ecKey = ecKey;
        this.network = network;
        this.publicKey = ecKey;
    }

    /** The compressed public key. */
    public byte[] getPublicKey() {
        return ecKey.getPubKey();
    }

    public byte[] publicKeyHash() {
        return ecKey.f();
    }

    /** DER signature of a 32-byte hash. */
    public byte[] sign(byte[] hash) {
        return ecKey.sign(hash);
    }

    public byte[] publicKey() {
        return getPublicKey();
    }

    /** The compressed public key and its hash under the names that the BTC and BTCV builders use. */
    public byte[] getPublicKeyBytes() {
        return getPublicKey();
    }

    public byte[] getAddressHash() {
        return publicKeyHash();
    }

    public byte[] getPubKeyHash() {
        return publicKeyHash();
    }
}
