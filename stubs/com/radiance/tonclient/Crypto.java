/*
 * Each call runs in the caller's thread and returns a future that is already complete.
 */
package com.radiance.tonclient;

import java.util.concurrent.CompletableFuture;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.util.encoders.Hex;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.MnemonicUtils;

/** Stand-in for the TON SDK's crypto module: key pairs from a BIP-39 phrase along a BIP-44 path, as ed25519. */
public final class Crypto {
    private final TONContext context;

    public Crypto(TONContext context) {
        this.context = context;
    }

    /** The derived secp256k1 private key is the ed25519 secret; only the English dictionary (1) is known. */
    public CompletableFuture<KeyPair> mnemonicDeriveSignKeys(String phrase, String path, int dictionary, int wordCount) {
        Bip32ECKeyPair key = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(phrase.trim(), ""));
        for (String part : path.replaceFirst("^m/", "").split("/")) {
            boolean hardened = part.endsWith("'");
            int index = Integer.parseInt(hardened ? part.substring(0, part.length() - 1) : part);
            key = Bip32ECKeyPair.deriveKeyPair(key, new int[]{hardened ? index | Bip32ECKeyPair.HARDENED_BIT : index});
        }
        byte[] secret = org.web3j.utils.Numeric.toBytesPadded(key.getPrivateKey(), 32);
        byte[] pub = new Ed25519PrivateKeyParameters(secret, 0).generatePublicKey().getEncoded();
        return CompletableFuture.completedFuture(new KeyPair(Hex.toHexString(pub), Hex.toHexString(secret)));
    }

    public static final class KeyPair {
        private final String publicKey;
        private final String secretKey;

        public KeyPair(String publicKey, String secretKey) {
            this.publicKey = publicKey;
            this.secretKey = secretKey;
        }

        public String getPublic() {
            return publicKey;
        }

        public String getSecret() {
            return secretKey;
        }
    }
}
