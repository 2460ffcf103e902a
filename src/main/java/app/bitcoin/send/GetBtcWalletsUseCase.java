package app.bitcoin.send;

import app.wallet.btc.repository.WalletService;

/** The BTC wallets' gateway, whose wallet stream the wallet list merges with the other chains'. */
public final class GetBtcWalletsUseCase {
    public final WalletService btcGateway;

    public GetBtcWalletsUseCase(WalletService btcGateway) {
        this.btcGateway = btcGateway;
    }
}
