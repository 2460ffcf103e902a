/*
 * run() checks the word list given at construction. It rejects bad counts, turns each word into 11
 * index bits, rebuilds the entropy bytes from the leading bits and compares the trailing bits with
 * the hash bits.
 */
package app.wallet.mnemonic;

import app.bitflag.MnemonicErrors;
import app.bitflag.MnemonicWordlist;
import app.crypto.hash.Sha256Hash;

import java.util.Collections;
import java.util.List;

/**
 * Checks that every word is in the word list and that the trailing checksum bits match the hash of the entropy.
 */
public final class MnemonicValidator implements io.reactivex.functions.Action {
    public final List words;

    public MnemonicValidator(List words) {
        this.words = words;
    }

    @Override
    public void run() throws MnemonicErrors.MnemonicChecksumException, MnemonicErrors.InvalidWordCountException, MnemonicErrors.UnknownWordException {
        MnemonicWordlist mnemonic = MnemonicWordlist.DEFAULT;
        mnemonic.getClass();
        // Zero words pass this check because 0 % 3 is 0, and they are then caught by the empty
        // check.
        if (words.size() % 3 > 0) {
            throw new MnemonicErrors.InvalidWordCountException("Word list size must be multiple of three words.");
        }
        if (words.size() == 0) {
            throw new MnemonicErrors.InvalidWordCountException("Word list is empty.");
        }
        // Example: 12 words give 132 bits, with 132 / 33 = 4 checksum bits and 128 entropy bits,
        // which make 16 bytes.
        int concatLength = words.size() * 11;
        boolean[] concatBits = new boolean[concatLength];
        int wordindex = 0;
        for (String word : (List<String>) words) {
            // binarySearch gives the word's position in sortedWords, which must be sorted, and a
            // negative result means the word is absent.
            int ndx = Collections.binarySearch(mnemonic.sortedWords, word);
            if (ndx < 0) {
                throw new MnemonicErrors.UnknownWordException(word);
            }
            for (int ii = 0; ii < 11; ii++) {
                // Stores the index most significant bit first, so index 5 becomes 00000000101.
                concatBits[(wordindex * 11) + ii] = (ndx & (1 << (10 - ii))) != 0;
            }
            wordindex++;
        }
        int checksumLengthBits = concatLength / 33;
        int entropyLengthBits = concatLength - checksumLengthBits;
        byte[] entropy = new byte[entropyLengthBits / 8];
        for (int ii2 = 0; ii2 < entropy.length; ii2++) {
            for (int jj = 0; jj < 8; jj++) {
                if (concatBits[(ii2 * 8) + jj]) {
                    entropy[ii2] = (byte) (entropy[ii2] | (1 << (7 - jj)));
                }
            }
        }
        // Only the first checksumLengthBits hash bits are compared, and one mismatch fails the
        // whole phrase.
        boolean[] hashBits = MnemonicWordlist.toBits(Sha256Hash.sha256(entropy));
        for (int ii3 = 0; ii3 < checksumLengthBits; ii3++) {
            if (concatBits[entropyLengthBits + ii3] != hashBits[ii3]) {
                throw new MnemonicErrors.MnemonicChecksumException();
            }
        }
    }
}
