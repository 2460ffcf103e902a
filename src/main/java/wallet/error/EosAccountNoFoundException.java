package wallet.error;

/**
 * The device holds no EOS account (none created or imported yet): the resources screen gets it
 * instead of the account's CPU, NET and RAM.
 */
public final class EosAccountNoFoundException extends Exception {
    public EosAccountNoFoundException(boolean isImported) {
    }
}
