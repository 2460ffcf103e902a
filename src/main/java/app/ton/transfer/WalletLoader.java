package app.ton.transfer;

import app.ton.api.TonWalletApi;
import app.ton.briverix.repository.EverStore;
import app.wallet.model3.TonWallet;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Makes the TON wallet at the key chain's wallet contract address (getMnemonic) and stores it. */
public final class WalletLoader {
    public final TonWalletApi walletsRepository;
    public final EverStore tonGateway;

    public WalletLoader(TonWalletApi walletsRepository, EverStore tonGateway) {
        this.walletsRepository = walletsRepository;
        this.tonGateway = tonGateway;
    }

    /** hidden: whether the wallet stays out of the wallet list until the user shows it. */
    public final Single<TonWallet> fetchWallet(boolean hidden) {
        return Single.fromCallable(() -> new TonWallet("Toncoin", "TON", "", hidden, BigDecimal.ZERO, BigDecimal.ZERO, 0, 9, 999, 999,
                0L, BigInteger.ZERO, BigInteger.ZERO, walletsRepository.getMnemonic(), "", "", 0))
                .flatMap(wallet -> tonGateway.saveWallet(wallet).toSingleDefault(wallet));
    }
}
