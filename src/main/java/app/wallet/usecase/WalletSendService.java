/*
 * Adds or creates the wallet described by a Coin, choosing the store or creator by the Coin's
 * runtime type. transfer turns each branch's work into a Completable, converting Singles with
 * Completable.fromSingle so that their values are dropped. After that Completable ends in any way,
 * it can also reload the send configuration through sendConfigUseCase.
 */
package app.wallet.usecase;

import app.bch.wallet.repository.TransactionRepository;
import app.bitcoin.send.BitcoinWalletCreator;
import app.bnb.send.BnbWalletCreator;
import app.brilenor.tx.build.BtcvFeeService;
import app.config.sync.ConfigLoader;
import app.doge.DogeGatewayExtensions;
import app.doge.wallet.repository.HistoryDataSource;
import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;
import app.ethereum.wallet.repository.WalletDatabase;
import app.ton.transfer.WalletLoader;
import app.transfer.validation.XdcWalletLoader;
import app.wallet.eth.WalletCreator;
import app.wallet.inactive.InactiveWalletRepository;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.InactiveWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;

/**
 * Holds thirteen collaborators set once in the constructor. Twelve serve the type branches of
 * transfer, with createEthWalletUseCase used in both the EthWallet and EthToken branches, and
 * sendConfigUseCase is used only after the work ends.
 */
public final class WalletSendService {
    public final WalletCreator createEthWalletUseCase;
    public final WalletDatabase ethereumTokenGateway;
    public final TransactionRepository bitcoinCashGateway;
    public final TokenRepository eosGateway;
    public final ElbeVikService elbeVikGateway;
    public final InactiveWalletRepository inactiveWalletGateway;
    public final ConfigLoader sendConfigUseCase;
    public final HistoryDataSource dogeGateway;
    public final BitcoinWalletCreator createBtcWalletUseCase;
    public final BtcvFeeService createBtcvWalletUseCase;
    public final BnbWalletCreator createBnbWalletUseCase;
    public final WalletLoader createTonWalletUseCase;
    public final XdcWalletLoader createXinFinWalletUseCase;

    public WalletSendService(WalletCreator walletCreator, WalletDatabase walletDatabase, TransactionRepository transactionRepository, TokenRepository tokenRepository, ElbeVikService elbeVikService, InactiveWalletRepository inactiveWalletRepository, ConfigLoader configLoader, HistoryDataSource historyDataSource, BitcoinWalletCreator bitcoinWalletCreator, BtcvFeeService btcvFeeService, BnbWalletCreator bnbWalletCreator, WalletLoader walletLoader, XdcWalletLoader xdcWalletLoader) {
        r0.s.c.j.e(walletCreator, "createEthWalletUseCase");
        r0.s.c.j.e(walletDatabase, "ethereumTokenGateway");
        r0.s.c.j.e(transactionRepository, "bitcoinCashGateway");
        r0.s.c.j.e(tokenRepository, "eosGateway");
        r0.s.c.j.e(elbeVikService, "elbeVikGateway");
        r0.s.c.j.e(inactiveWalletRepository, "inactiveWalletGateway");
        r0.s.c.j.e(configLoader, "sendConfigUseCase");
        r0.s.c.j.e(historyDataSource, "dogeGateway");
        r0.s.c.j.e(bitcoinWalletCreator, "createBtcWalletUseCase");
        r0.s.c.j.e(btcvFeeService, "createBtcvWalletUseCase");
        r0.s.c.j.e(bnbWalletCreator, "createBnbWalletUseCase");
        r0.s.c.j.e(walletLoader, "createTonWalletUseCase");
        r0.s.c.j.e(xdcWalletLoader, "createXinFinWalletUseCase");
        this.createEthWalletUseCase = walletCreator;
        this.ethereumTokenGateway = walletDatabase;
        this.bitcoinCashGateway = transactionRepository;
        this.eosGateway = tokenRepository;
        this.elbeVikGateway = elbeVikService;
        this.inactiveWalletGateway = inactiveWalletRepository;
        this.sendConfigUseCase = configLoader;
        this.dogeGateway = historyDataSource;
        this.createBtcWalletUseCase = bitcoinWalletCreator;
        this.createBtcvWalletUseCase = btcvFeeService;
        this.createBnbWalletUseCase = bnbWalletCreator;
        this.createTonWalletUseCase = walletLoader;
        this.createXinFinWalletUseCase = xdcWalletLoader;
    }

    /**
     * The type checks are tried in the order below. A Coin of none of these types makes the method
     * throw IllegalArgumentException at once, before any Completable is returned, so doFinally
     * never runs for it. The boolean z selects whether sendConfigUseCase.load() is called
     * afterwards.
     */
    public final io.reactivex.Completable transfer(Coin coin, boolean z) {
        io.reactivex.Completable completable;
        r0.s.c.j.e(coin, "wallet");
        if (coin instanceof BtcWallet) {
            // A BTC wallet is recreated from the coin's own address type, sort order and priority.
            io.reactivex.Single createWallet = this.createBtcWalletUseCase.createWallet(((BtcWallet) coin).getAddressType(), coin.getSortOrder(), coin.getPriority(), false);
            completable = io.reactivex.Completable.fromSingle(createWallet);
        } else if (coin instanceof EthWallet) {
            EthWallet ethWallet = (EthWallet) coin;
            // An ETH wallet keeps its account index and description, along with its sort order and
            // priority.
            io.reactivex.Single createWallet2 = this.createEthWalletUseCase.createWallet(ethWallet.accountIndex, coin.getDescription(), coin.getSortOrder(), coin.getPriority(), false);
            completable = io.reactivex.Completable.fromSingle(createWallet2);
        } else if (coin instanceof BchWallet) {
            // BCH passes only the coin's sort order to getFiatById, and fromSingle drops the
            // Single's value.
            io.reactivex.Single fiatById = this.bitcoinCashGateway.getFiatById(coin.getSortOrder());
            completable = io.reactivex.Completable.fromSingle(fiatById);
        } else if (coin instanceof EosWallet) {
            // EOS wallets, ElbeVik tokens and inactive wallets are saved directly, because these
            // gateways already return Completables.
            completable = this.eosGateway.saveToken((EosWallet) coin);
        } else if (coin instanceof EthToken) {
            // the token needs its Ethereum wallet to exist first
            completable = WalletCreator.createWalletDefaults(this.createEthWalletUseCase, ((EthToken) coin).accountIndex, coin.getDescription(), 0, 0, false, 12).flatMapCompletable(new io.reactivex.functions.Function() {
                @Override // io.reactivex.functions.Function
                public Object apply(Object obj) {
                    // This runs only after the wallet Single succeeds, and its EthWallet is
                    // otherwise ignored; if creation fails, addToken is never called and the error
                    // ends the Completable.
                    r0.s.c.j.e((EthWallet) obj, "it");
                    return WalletSendService.this.ethereumTokenGateway.addToken((EthToken) coin);
                }
            });
        } else if (coin instanceof ElbeVik) {
            completable = this.elbeVikGateway.insertToken((ElbeVik) coin);
        } else if (coin instanceof DogeWallet) {
            // The DOGE, BTCV, BNB, TON and XDC branches use none of the coin's fields except
            // BTCV's address type; their creators otherwise take fixed arguments.
            io.reactivex.Single fetchWallet = DogeGatewayExtensions.createWalletDefaults(this.dogeGateway, 0, null, 3, null);
            completable = io.reactivex.Completable.fromSingle(fetchWallet);
        } else if (coin instanceof BtcvWallet) {
            io.reactivex.Single estimateFee = BtcvFeeService.estimateFee$default(this.createBtcvWalletUseCase, ((BtcvWallet) coin).getAddressType(), 0, 0, false, 14);
            completable = io.reactivex.Completable.fromSingle(estimateFee);
        } else if (coin instanceof BnbWallet) {
            io.reactivex.Single createWallet3 = this.createBnbWalletUseCase.createWallet(false);
            completable = io.reactivex.Completable.fromSingle(createWallet3);
        } else if (coin instanceof TonWallet) {
            io.reactivex.Single fetchWallet2 = this.createTonWalletUseCase.fetchWallet(false);
            completable = io.reactivex.Completable.fromSingle(fetchWallet2);
        } else if (coin instanceof InactiveWallet) {
            completable = this.inactiveWalletGateway.addInactiveWallet((InactiveWallet) coin);
        } else if (coin instanceof XdcWallet) {
            io.reactivex.Single loadWallets = XdcWalletLoader.loadWallets(this.createXinFinWalletUseCase, 0, 0, false, 3);
            completable = io.reactivex.Completable.fromSingle(loadWallets);
        } else {
            throw new IllegalArgumentException();
        }
        // doFinally runs after completion, error or disposal, so when z is true the config is
        // reloaded even if the wallet work failed.
        return completable.doFinally(new io.reactivex.functions.Action() {
            @Override // io.reactivex.functions.Action
            public final void run() {
                if (z) {
                    WalletSendService.this.sendConfigUseCase.load();
                }
            }
        });
    }
}
