package app.wallet.core.domain.usecase.error;

/** The BTC send's errors about a wallet that is being synced, under the send use cases' wallet-state base. */
public class WalletSyncException extends app.ton.error.StakeException {
    public WalletSyncException() {
    }
}
