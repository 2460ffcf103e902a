package com.example.app.domain.wallet.error;

/** The ETH send's error about its fee value, under the send use cases' fee base. */
public class ZeroFeeError extends app.ton.error.WalletException {
    public ZeroFeeError() {
    }
}
