/*
 * Holds the Bitcoin Vault WalletDataSource and defines GatewayFailureException. GatewayErrorMapper
 * builds that exception from an AppException's message in place of the original error.
 */
package app.brilenor.tx.build;

import app.wallet.btcv.data.WalletDataSource;

public final class BtcvSendErrors {
    public final WalletDataSource btcvGateway;

    public BtcvSendErrors(WalletDataSource bitcoinVaultGateway) {
        r0.s.c.j.e(bitcoinVaultGateway, "bitcoinVaultGateway");
        btcvGateway = bitcoinVaultGateway;
    }

    public static final class GatewayFailureException extends Throwable {
        // Carries the message of an app error
        public GatewayFailureException(String msg) {
            super(msg);
        }
    }
}
