package app.codec.base;

/** Checks of the text that a user gives as an address. */
public final class InputValidator {
    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    private InputValidator() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isBase58(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (BASE58.indexOf(text.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isHex(String text) {
        return text.matches("\\p{XDigit}+");
    }

    /** A transaction id: 64 hex digits. */
    public static boolean isTransactionHash(String text) {
        return text.length() == 64 && isHex(text);
    }
}
