package app.crypto.wallet.data.error;

/**
 * No wallet of the kind asked for is stored (WalletAddressResolver: no EOS account to receive on).
 * The flag tells whether the wallet is expected to exist.
 */
public final class WalletNoFoundException extends Exception {
    public final boolean expected;

    public WalletNoFoundException(boolean expected) {
        super("wallet not found");
        this.expected = expected;
    }
}
