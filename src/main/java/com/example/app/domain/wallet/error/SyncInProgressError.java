package com.example.app.domain.wallet.error;

/** The ETH send's error about a wallet that is being synced, under the send use cases' wallet-state base. */
public class SyncInProgressError extends app.ton.error.StakeException {
    public SyncInProgressError() {
    }
}
