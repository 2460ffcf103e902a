/*
 * Each case builds a phrase, runs MnemonicValidator on it and expects it either to return quietly
 * or to throw one exact MnemonicErrors type; because the config uses a plain Application, the
 * app's own start-up does not run, so this file needs no key store or local server.
 */
package app.wallet.mnemonic;

import static org.junit.Assert.assertThrows;

import android.app.Application;

import app.bitflag.MnemonicErrors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A typed phrase passes only with known words, a whole number of 3-word groups and a matching checksum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MnemonicValidatorTest {

    /**
     * Eleven fixed words plus the one under test go into a mutable ArrayList so the last word can
     * be appended; since only the final word changes between cases, it alone decides which check
     * fails.
     */
    private static List<String> abandon(String last) {
        List<String> words = new ArrayList<>(Collections.nCopies(11, "abandon"));
        words.add(last);
        return words;
    }

    @Test
    public void refusesBadPhrases() throws Exception {
        // The control case: with "about" last, no exception is thrown.
        new MnemonicValidator(abandon("about")).run();

        // Same known words and same count of twelve, so only the checksum can reject this one.
        assertThrows(MnemonicErrors.MnemonicChecksumException.class, () -> new MnemonicValidator(abandon("abandon")).run());
        assertThrows(MnemonicErrors.UnknownWordException.class, () -> new MnemonicValidator(abandon("bitcoins")).run());
        assertThrows(MnemonicErrors.InvalidWordCountException.class, () -> new MnemonicValidator(Arrays.asList("abandon", "about")).run());
        // An empty list is refused as a bad count too, even though zero words would split evenly
        // into groups of three.
        assertThrows(MnemonicErrors.InvalidWordCountException.class, () -> new MnemonicValidator(new ArrayList<String>()).run());
    }
}
