/*
 * Syncs one Ethereum wallet. A BigInteger is fetched with getMaxSupply and used as the wallet's
 * block height, and transactions before that height are deleted. The wallet's tokens are then
 * loaded and handed to FundedAccountSaver. The result is a Single<ActionResult> that yields
 * WalletSuccess for the wallet, or WalletFailure through SyncErrorMapper when the token stage
 * fails.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletDatabase;
import app.ethereum.wallet.repository.WalletApi;
import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.eth.token.TokenGatewayBridge;
import app.wallet.model3.EthWallet;
import app.wallet.result.ActionResult;
import app.wallet.usecase.TokenSuggestionsHolder;

import java.math.BigInteger;

public final class EthWalletSynchronizer {

    public final WalletSyncFetcher getEthWalletUseCase;
    public final WalletApi ethereumGateway;
    public final WalletDatabase ethereumTokenGateway;
    public final TokenGatewayBridge getEthTokensUseCase;
    public final TokenSuggestionsHolder saveSuggestedTokensUseCase;

    public EthWalletSynchronizer(WalletSyncFetcher getEthWalletUseCase, WalletApi ethereumGateway, WalletDatabase ethereumTokenGateway,
            TokenGatewayBridge getEthTokensUseCase, TokenSuggestionsHolder saveSuggestedTokensUseCase) {
        this.getEthWalletUseCase = getEthWalletUseCase;
        this.ethereumGateway = ethereumGateway;
        this.ethereumTokenGateway = ethereumTokenGateway;
        this.getEthTokensUseCase = getEthTokensUseCase;
        this.saveSuggestedTokensUseCase = saveSuggestedTokensUseCase;
    }

    /**
     * Nothing runs until subscription. A getMaxSupply error passes through as an error of the
     * Single, not as an ActionResult.
     */
    public final io.reactivex.Single<ActionResult> syncWallet(EthWallet ethWallet) {
        return this.ethereumGateway.getMaxSupply().flatMap(new WalletSyncCallback(this, ethWallet));
    }

    // Stores the fetched block height, then syncs the wallet's transactions and tokens.
    public static final class WalletSyncCallback implements o0.b.d0.j {
        public final EthWalletSynchronizer synchronizer;
        public final EthWallet ethWallet;

        public WalletSyncCallback(EthWalletSynchronizer synchronizer, EthWallet ethWallet) {
            this.synchronizer = synchronizer;
            this.ethWallet = ethWallet;
        }

        @Override
        public Object apply(Object o) {
            BigInteger blockHeight = (BigInteger) o;
            // Only built here. Because andThen runs it first, the deletion completes before the
            // token stage is subscribed.
            io.reactivex.Completable saveBlockHeight = synchronizer.ethereumGateway.deleteTransactionsBefore(blockHeight);
            WalletApi walletApi = synchronizer.ethereumGateway;
            // Set before loadTokensForWallet is called, so the gateway and the later steps see the
            // new height on the same mutable wallet.
            ethWallet.blockHeight = blockHeight;
            io.reactivex.Completable syncTransactions = walletApi.loadTokensForWallet(ethWallet).flatMapCompletable(new FundedAccountSaver<>(this));
            // onErrorResumeNext wraps only the inner Single, so token-stage errors become
            // WalletFailure, while a failed deletion still ends the stream with an error.
            return saveBlockHeight.andThen(LayoutInflaterHelper.completableToSingle((ActionResult) new ActionResult.WalletSuccess(ethWallet, null, 2), syncTransactions)
                    .onErrorResumeNext(new SyncErrorMapper<>(this)));
        }
    }
}
