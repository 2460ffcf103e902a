/*
 * Groups the checked exceptions that report why a word list fails as a mnemonic. Each kind extends
 * MnemonicException and carries its message.
 */
package app.bitflag;

/** Why a word list is not a valid mnemonic. */
public final class MnemonicErrors {
    private MnemonicErrors() {
    }

    /**
     * The common base class, so a caller can catch every mnemonic failure in one clause.
     */
    public static class MnemonicException extends Exception {
        public MnemonicException(String message) {
            super(message);
        }
    }

    public static final class MnemonicChecksumException extends MnemonicException {
        public MnemonicChecksumException() {
            super("Checksum does not match");
        }
    }

    public static final class InvalidWordCountException extends MnemonicException {
        public InvalidWordCountException(String message) {
            super(message);
        }
    }

    public static final class UnknownWordException extends MnemonicException {
        /**
         * Keeps the offending word apart from the message, so it can be shown or marked on its
         * own.
         */
        public final String word;

        public UnknownWordException(String word) {
            super("Unknown word: " + word);
            this.word = word;
        }
    }
}
