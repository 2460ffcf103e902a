package app.wallet.usecase;

import app.crypto.wallet.data.error.WalletNoFoundException;
import app.ton.api.TonWalletApi;
import app.wallet.model2.Optional;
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
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;
import app.eos.repository.TokenRepository;
import app.ethereum.wallet.repository.WalletApi;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Resolves the receive address or account name for a coin. It picks the source by coin type, and
 * every supported type has its own branch.
 */
public final class WalletAddressResolver {
    public final TokenRepository eosGateway;
    public final WalletApi ethereumGateway;
    public final TonWalletApi walletsRepository;

    public WalletAddressResolver(TokenRepository eosGateway, WalletApi ethereumGateway, TonWalletApi walletsRepository) {
        this.eosGateway = eosGateway;
        this.ethereumGateway = ethereumGateway;
        this.walletsRepository = walletsRepository;
    }


    /**
     * Branch order is the only dispatch. An unsupported coin type yields an
     * IllegalArgumentException inside the result instead of throwing here.
     */
    public final io.reactivex.Single<String> getWalletAddress(final Coin wallet) {

        io.reactivex.Single<String> result;

        if (wallet instanceof EosWallet || wallet instanceof ElbeVik) {

            // EOS wallets and EOS tokens share one account name. It is taken from the repository's
            // wallet list, not from the passed coin.
            result = eosGateway.observeTokens().firstOrError().map(EosWalletNameMapper.INSTANCE);

        } else if (wallet instanceof BtcWallet) {

            result = io.reactivex.Single.fromCallable(new WalletAddressCallable<>(0, this, wallet));

        } else if (wallet instanceof EthWallet) {

            // An EthWallet already carries its address, so no repository call is made for it.
            result = io.reactivex.Single.just(((EthWallet) wallet).address);

        } else if (wallet instanceof EthToken) {

            // A token has no address of its own. The owning Ethereum wallet is looked up by the
            // token's accountIndex.
            result = ethereumGateway.observeAccount(((EthToken) wallet).accountIndex).firstOrError().map(EthWalletAddressMapper.INSTANCE);

        } else if (wallet instanceof BchWallet) {

            // Indices 0 to 3 here must stay in step with the switch in ProviderAddressCallable: 0
            // BCH, 1 BNB, 2 TON, 3 XDC.
            result = io.reactivex.Single.fromCallable(new ProviderAddressCallable<>(0, this));

        } else if (wallet instanceof DogeWallet) {

            // Indices 0 to 2 must match WalletAddressCallable's casts: 0 BtcWallet, 1 DogeWallet,
            // 2 BtcvWallet.
            result = io.reactivex.Single.fromCallable(new WalletAddressCallable<>(1, this, wallet));

        } else if (wallet instanceof BtcvWallet) {

            result = io.reactivex.Single.fromCallable(new WalletAddressCallable<>(2, this, wallet));

        } else if (wallet instanceof BnbWallet) {

            result = io.reactivex.Single.fromCallable(new ProviderAddressCallable<>(1, this));

        } else if (wallet instanceof TonWallet) {

            result = io.reactivex.Single.fromCallable(new ProviderAddressCallable<>(2, this));

        } else if (wallet instanceof XdcWallet) {

            result = io.reactivex.Single.fromCallable(new ProviderAddressCallable<>(3, this));

        } else {

            result = io.reactivex.Single.error(new IllegalArgumentException("unsupported wallet type"));

        }

        return result;

    }

    public final static class EosWalletNameMapper<T, R> implements o0.b.d0.j {
        public static final EosWalletNameMapper INSTANCE = new EosWalletNameMapper();

        public Object apply(Object value) throws WalletNoFoundException {
            return this.apply((List) value);
        }
        /**
         * Fails with WalletNoFoundException(false) when the extracted wallet is null or has no
         * account name.
         */
        public final String apply(List it) throws WalletNoFoundException {
            EosWallet eosWallet = (EosWallet) r0.n.g.k(it);
            String accountName = eosWallet != null ? eosWallet.accountName : null;
            if (accountName == null) {
                throw new WalletNoFoundException(false);
            } else {
                return accountName;
            }
        }
    }

    public final static class EthWalletAddressMapper<T, R> implements o0.b.d0.j {
        public static final EthWalletAddressMapper INSTANCE = new EthWalletAddressMapper();

        public Object apply(Object value) {
            return this.apply((Optional) value);
        }
        /**
         * Throws IllegalStateException when the Optional holds no wallet or the wallet's address
         * is null.
         */
        public final String apply(Optional it) {
            EthWallet wallet = (EthWallet) it.value;
            if (wallet != null) {
                String address = wallet.address;
                if (address != null) {
                    return address;
                }
            }
            throw new IllegalStateException("Eth wallet not found");
        }
    }

    // Index selects which address of the wallets repository is returned.
    public final static class ProviderAddressCallable<V> implements Callable {

        public final int index;
        public final Object resolver;


        @Override
        public final Object call() {
            // resolver is cast on each call, so it must be a WalletAddressResolver. An index
            // outside 0 to 3 throws NullPointerException.
            switch (this.index) {
                case 0:
                    return ((WalletAddressResolver) resolver).walletsRepository.getSeedPhrase();
                case 1:
                    return ((WalletAddressResolver) resolver).walletsRepository.getChainId();
                case 2:
                    return ((WalletAddressResolver) resolver).walletsRepository.getMnemonic();
                case 3:
                    return ((WalletAddressResolver) resolver).walletsRepository.getRawSeed();
            }
            throw null;
        }
        public ProviderAddressCallable(int index, Object resolver) {
            this.index = index;
            this.resolver = resolver;
        }
    }

    // Index selects which wallet-specific address lookup is used.
    public final static class WalletAddressCallable<V> implements Callable {

        public final int index;
        public final Object resolver;
        public final Object wallet;
        public Object call() {
            int index = this.index;

                // Each case casts wallet to the type matching its index, and a mismatch throws
                // ClassCastException. BTC passes the whole wallet, while Doge and BTCV pass only
                // outIndex.
                switch (index) {

                    case 2 : return ((WalletAddressResolver) this.resolver).walletsRepository.getWalletName(((BtcvWallet)this.wallet).getOutIndex());

                    case 1:

                        return ((WalletAddressResolver) this.resolver).walletsRepository.getNameAt(((DogeWallet)this.wallet).getOutIndex());

                    case 0:

                        return ((WalletAddressResolver) this.resolver).walletsRepository.getTransactionHash((BtcWallet)this.wallet);

                    default:

                        throw null;

                }

        }

        public WalletAddressCallable(int index, Object resolver, Object wallet) {
            this.index = index;
            this.resolver = resolver;
            this.wallet = wallet;
        }
    }
}
