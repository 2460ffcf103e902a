package app.transfer.validation;

import app.ton.api.TonWalletApi;
import app.wallet.model3.XdcWallet;
import app.wallet.xdc.mapping.XdcStore;

import io.reactivex.Single;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Makes the XDC wallet of an account and stores it. XDC uses Ethereum's keys and addresses, written
 * with the "xdc" prefix in place of "0x".
 */
public final class XdcWalletLoader {
    public final TonWalletApi walletsRepository;
    public final XdcStore xdcGateway;

    public XdcWalletLoader(TonWalletApi walletsRepository, XdcStore xdcGateway) {
        this.walletsRepository = walletsRepository;
        this.xdcGateway = xdcGateway;
    }

    public final Single<XdcWallet> loadWallets(int accountIndex, int sorting, boolean hidden) {
        return Single.fromCallable(() -> new XdcWallet("XinFin Network", "XDC", "", hidden, BigDecimal.ZERO, BigDecimal.ZERO, 0, 18,
                sorting, sorting, 0L, BigInteger.ZERO, BigInteger.ZERO,
                "xdc" + walletsRepository.getAddressAt(accountIndex).replaceFirst("^0x", ""), accountIndex, ""))
                .flatMap(wallet -> xdcGateway.saveXdcWallet(wallet).toSingleDefault(wallet));
    }

    /** Kotlin's default-argument form: bit 0 of mask makes accountIndex 0, bit 1 sorting 999. */
    public static Single<XdcWallet> loadWallets(XdcWalletLoader loader, int accountIndex, int sorting, boolean hidden, int mask) {
        return loader.loadWallets((mask & 1) != 0 ? 0 : accountIndex, (mask & 2) != 0 ? 999 : sorting, hidden);
    }
}
