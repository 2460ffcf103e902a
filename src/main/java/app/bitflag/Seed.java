package app.bitflag;

import java.security.SecureRandom;
import java.util.List;

/** A new mnemonic of random entropy and its BIP-39 seed. The last argument marks which of the others take their default. */
public final class Seed {
    public final List<String> mnemonic;
    public final byte[] seed;

    public Seed(SecureRandom random, int entropyBits, String passphrase, int defaults) {
        if ((defaults & 1) != 0) {
            random = new SecureRandom();
        }
        if ((defaults & 2) != 0) {
            entropyBits = 128;
        }
        if ((defaults & 4) != 0) {
            passphrase = "";
        }
        byte[] entropy = new byte[entropyBits / 8];
        random.nextBytes(entropy);
        this.mnemonic = MnemonicWordlist.DEFAULT.toMnemonic(entropy);
        this.seed = MnemonicWordlist.toSeed(mnemonic, passphrase);
    }
}
