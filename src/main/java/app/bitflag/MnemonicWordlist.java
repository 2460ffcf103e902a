package app.bitflag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.web3j.crypto.MnemonicUtils;

/** The BIP-39 English word list, with the conversions between entropy, words and seed. */
public final class MnemonicWordlist {
    public static final MnemonicWordlist DEFAULT = new MnemonicWordlist(MnemonicUtils.getWords());

    public final List<String> words;
    public final List<String> sortedWords;

    public MnemonicWordlist(List<String> words) {
        this.words = words;
        List<String> sorted = new ArrayList<>(words);
        Collections.sort(sorted);
        this.sortedWords = sorted;
    }

    /** Bits of the bytes, most significant first. */
    public static boolean[] toBits(byte[] data) {
        boolean[] bits = new boolean[data.length * 8];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < 8; j++) {
                bits[(i * 8) + j] = (data[i] & (1 << (7 - j))) != 0;
            }
        }
        return bits;
    }

    /** Words for the entropy (a multiple of 4 bytes). */
    public List<String> toMnemonic(byte[] entropy) {
        return Arrays.asList(MnemonicUtils.generateMnemonic(entropy).split(" "));
    }

    /** BIP-39 seed: PBKDF2-HMAC-SHA512 of the words with "mnemonic" and the passphrase as salt. */
    public static byte[] toSeed(List<String> words, String passphrase) {
        return MnemonicUtils.generateSeed(String.join(" ", words), passphrase);
    }
}
