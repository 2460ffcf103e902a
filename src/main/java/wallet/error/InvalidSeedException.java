/*
 * Checked exception, so callers must catch or declare it, with a single constructor that takes a
 * boolean.
 */
package wallet.error;

public final class InvalidSeedException extends Exception {
    public InvalidSeedException(boolean isLength) {
    }
}
