/*
 * Holds a WalletService and nests GatewayException, the message-only Throwable that
 * SendErrorMapper puts in place of any AppException.
 */
package app.bitcoin.send;

import app.wallet.btc.repository.WalletService;

public final class BitcoinGatewayHolder {
    public final WalletService gateway;

    public BitcoinGatewayHolder(WalletService bitcoinGateway) {
        this.gateway = bitcoinGateway;
    }

    public static final class GatewayException extends Throwable {
        public GatewayException(String str) {
            super(str);
        }
    }
}
