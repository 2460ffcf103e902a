/*
 * Reconciles one wallet parsed from the config with its stored state. If a stored wallet exists,
 * it takes the config's description, sort order and priority and is written through the gateway
 * for its type; otherwise the parsed wallet is inserted. Every returned Completable ends in
 * onErrorComplete, so a failure on one wallet does not stop the sequence.
 */
package app.config.sync;

import app.wallet.model2.Optional;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.usecase.ConditionalClearAction;
import app.wallet.usecase.SendDependencies;

import java.util.List;
import java.util.Objects;
import kotlin.text.StringsKt;

public final class WalletUpdater<T, R> implements io.reactivex.functions.Function {
    /**
     * Wallet built from the config entry; its description, sort order and priority are the values
     * copied onto the stored wallet.
     */
    public final Coin wallet;
    public final LocalWalletsSynchronizer synchronizer;
    public final List tasks;

    public WalletUpdater(Coin coin, LocalWalletsSynchronizer localWalletsSynchronizer, List list) {
        this.wallet = coin;
        this.synchronizer = localWalletsSynchronizer;
        this.tasks = list;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        io.reactivex.Completable updateWallet;
        r0.s.c.j.e((Optional) obj, "result");
        // An empty Optional means nothing is stored for this wallet yet, which leads to the insert
        // at the end.
        Coin coin = (Coin) ((Optional) obj).value;
        if (coin != null) {
            // Account index 0 with a description of "" or "Main" gets the default name. Account
            // index 1 with "Savings" keeps "Savings", and so does account index 0 with "Savings".
            if (this.wallet instanceof EthWallet) {
                // The first ETH account without a custom description gets the default account name
                coin.setDescription(((EthWallet) this.wallet).accountIndex == 0
                        && (this.wallet.getDescription().length() == 0 || StringsKt.equals(this.wallet.getDescription(), "main", true))
                        ? this.synchronizer.useCases.resourceGateway.getString(com.dordeza.android.R.string.wallets_default_eth_account_name)
                        : this.wallet.getDescription());
            } else {
                Coin coin2 = this.wallet;
                // Bitcoin wallets keep their stored description; every other type takes the
                // description from the config.
                if (!(coin2 instanceof BtcWallet)) {
                    coin.setDescription(coin2.getDescription());
                }
            }
            // Account names are copied the other way, from the stored wallet onto the parsed one,
            // and only when both sides are EOS or both are ElbeVik.
            if ((coin instanceof EosWallet) && (this.wallet instanceof EosWallet)) {
                ((EosWallet) this.wallet).accountName = ((EosWallet) coin).accountName;
            } else if ((coin instanceof ElbeVik) && (this.wallet instanceof ElbeVik)) {
                ((ElbeVik) this.wallet).accountName = ((ElbeVik) coin).accountName;
            }
            coin.setSortOrder(this.wallet.getSortOrder());
            coin.setPriority(this.wallet.getPriority());
            SendDependencies sendDependencies = this.synchronizer.useCases.updateWalletUseCase;
            Objects.requireNonNull(sendDependencies);
            // The first instanceof branch that matches picks the gateway, so the order of the
            // branches decides which gateway a subtype of a listed class goes through.
            if (coin instanceof BtcWallet) {
                updateWallet = sendDependencies.bitcoinGateway.updateWallet((BtcWallet) coin);
            } else if (coin instanceof EthWallet) {
                updateWallet = sendDependencies.ethereumGateway.updateWallet((EthWallet) coin);
            } else if (coin instanceof BchWallet) {
                updateWallet = sendDependencies.bitcoinCashGateway.updateWallet((BchWallet) coin);
            } else if (coin instanceof EosWallet) {
                updateWallet = sendDependencies.eosGateway.updateWallet((EosWallet) coin);
            } else if (coin instanceof EthToken) {
                updateWallet = sendDependencies.ethereumTokenGateway.updateWallet((EthToken) coin);
            } else if (coin instanceof ElbeVik) {
                updateWallet = sendDependencies.elbeVikGateway.updateToken((ElbeVik) coin);
            } else if (coin instanceof DogeWallet) {
                updateWallet = sendDependencies.dogeGateway.updateWallet((DogeWallet) coin);
            } else if (coin instanceof TonWallet) {
                updateWallet = sendDependencies.tonGateway.updateWallet((TonWallet) coin);
            } else {
                // A type with no branch gets an error Completable, and onErrorComplete below turns
                // it into completion, so that wallet is not written.
                updateWallet = io.reactivex.Completable.error(new IllegalArgumentException("Unsupported wallet"));
                r0.s.c.j.d(updateWallet, "Completable.error(Illega\u2026on(\"Unsupported wallet\"))");
            }
            // doFinally runs ConditionalClearAction once the update completes, fails or is
            // disposed.
            return updateWallet.doFinally(new ConditionalClearAction(sendDependencies, false)).onErrorComplete();
        }
        // On the insert path the parsed wallet itself is stored, with the description, order and
        // priority set in LocalWalletsSynchronizer.
        return this.synchronizer.useCases.insertWalletUseCase.transfer(this.wallet, false).onErrorComplete();
    }
}
