package app.wallet.usecase;

import java.util.ArrayList;
import java.util.List;

import app.bch.wallet.repository.TransactionRepository;
import app.bnb.wallet.repository.ExchangeApi;
import app.config.sync.ConfigLoader;
import app.doge.wallet.repository.HistoryDataSource;
import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;
import app.ethereum.wallet.repository.WalletApi;
import app.ethereum.wallet.repository.WalletDatabase;
import app.promo.PromoRepository;
import app.ton.briverix.repository.EverStore;
import app.wallet.btc.repository.WalletService;
import app.wallet.btcv.data.WalletDataSource;
import app.wallet.inactive.InactiveWalletRepository;
import app.wallet.model3.BtcWallet;
import app.wallet.xdc.mapping.XdcStore;
import io.reactivex.Completable;

/**
 * Saves the order of the wallet list's top-level items (the main screen's wallet list after a drag):
 * each entry names a coin's group, a promo card, the inactive EOS account or one wallet, and its
 * position; WalletOperationMapper hands each to the gateway of its kind, which stores it as that
 * coin's sorting, then the config is sent (WalletRefreshAction).
 */
public final class WalletOperation {

    /** Stores a coin's position in the list. */
    public interface Gateway {
        Completable toWallet(int order);
    }

    /** Stores the position of a token of one contract. */
    public interface ContractGateway {
        Completable toWallet(int order, String contract);
    }

    public final WalletsUseCase allWalletsUseCase;
    public final ConfigLoader sendConfigUseCase;
    public final Gateway bitcoinGateway;
    public final Gateway ethereumGateway;
    public final ContractGateway ethereumTokenGateway;
    public final Gateway bitcoinCashGateway;
    public final Gateway eosGateway;
    public final Gateway dogeGateway;
    public final Gateway promoGateway;
    public final Gateway inactiveWalletGateway;
    public final Gateway bnbGateway;
    public final Gateway btcvGateway;
    public final Gateway tonGateway;
    public final Gateway xinFinGateway;
    public final ContractGateway elbeVikGateway;

    /** The stores name their sorting updates otherwise: each is joined to its gateway here. */
    public WalletOperation(WalletsUseCase allWalletsUseCase, WalletService bitcoin, WalletApi ethereum, WalletDatabase ethereumToken,
                           TransactionRepository bitcoinCash, TokenRepository eos, HistoryDataSource doge, ConfigLoader sendConfigUseCase,
                           PromoRepository promo, InactiveWalletRepository inactiveWallets, ExchangeApi bnb, WalletDataSource btcv,
                           EverStore ton, XdcStore xinFin, ElbeVikService elbeVik) {
        this.allWalletsUseCase = allWalletsUseCase;
        this.sendConfigUseCase = sendConfigUseCase;
        // every BTC address type of the group takes the group's position
        this.bitcoinGateway = order -> {
            List<Completable> updates = new ArrayList<>();
            for (BtcWallet.AddressType type : BtcWallet.AddressType.values()) updates.add(bitcoin.updateSorting(order, type));
            return Completable.concat(updates);
        };
        this.ethereumGateway = ethereum::removeEthWallets;
        this.ethereumTokenGateway = ethereumToken::deleteToken;
        this.bitcoinCashGateway = bitcoinCash::removeAccount;
        this.eosGateway = eos::removeTokensByGroup;
        this.dogeGateway = doge::deleteAccount;
        this.promoGateway = promo::updatePromoSorting;
        this.inactiveWalletGateway = inactiveWallets::updateInactiveWallet;
        this.bnbGateway = bnb::cancelTransaction;
        this.btcvGateway = btcv::removeAccount;
        this.tonGateway = ton::cancelStake;
        this.xinFinGateway = xinFin::cancelTransfer;
        this.elbeVikGateway = elbeVik::updateTokenGroup;
    }

    /** One item of the list and its position. */
    public static final class WalletEntry {
        public final OperationKind type;
        public final int order;

        public WalletEntry(OperationKind type, int order) {
            this.type = type;
            this.order = order;
        }

        /** What an entry stands for. */
        public abstract static class OperationKind {

            /** The BTC group. */
            public static final class BtcKind extends OperationKind {
                public static final BtcKind INSTANCE = new BtcKind();
            }

            /** The ETH wallets' group. */
            public static final class ReceiveKind extends OperationKind {
                public static final ReceiveKind INSTANCE = new ReceiveKind();
            }

            /** The group of one token contract. */
            public static final class TokenSendKind extends OperationKind {
                public final String contract;

                public TokenSendKind(String contract) {
                    this.contract = contract;
                }
            }

            /** The TON group. */
            public static final class TonKind extends OperationKind {
                public static final TonKind INSTANCE = new TonKind();
            }

            /** The inactive EOS account. */
            public static final class TokenReceiveKind extends OperationKind {
                public static final TokenReceiveKind INSTANCE = new TokenReceiveKind();
            }

            /** A promo card. */
            public static final class SwapKind extends OperationKind {
                public static final SwapKind INSTANCE = new SwapKind();
            }

            /** One wallet, by its key. */
            public static final class ChangeKind extends OperationKind {
                public final String id;

                public ChangeKind(String id) {
                    this.id = id;
                }
            }
        }
    }
}
