/*
 * Unchecked exceptions for codec failures. Because the base type extends IllegalArgumentException,
 * a caller that catches that type also catches every nested variant here. DecodingException is the
 * only variant left open to subclassing.
 */
package app.codec.base.spec;

public class CodecException  extends IllegalArgumentException {
    public CodecException(String message) {
        super(message);
    }

    public static class DecodingException extends CodecException {
        public DecodingException(String message) {
            super(message);
        }
    }

    public static final class InvalidCharacterException extends CodecException {
        /**
         * The message names the character and its index, so 'O' at 5 gives "Invalid character 'O'
         * at position 5".
         */
        public InvalidCharacterException(char invalidChar, int invalidCharPos) {
            super("Invalid character '" + invalidChar + "' at position " + invalidCharPos);
        }
    }

    public static final class ChecksumException extends CodecException {
        public ChecksumException() {
            super("Checksum does not validate");
        }
    }

    public static final class MessageException extends CodecException {
        public MessageException(String message) {
            super(message);
        }
    }
}
