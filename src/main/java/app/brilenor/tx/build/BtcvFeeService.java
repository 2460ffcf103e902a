/*
 * Builds the fee-estimate Single. BtcvFeeEstimateMapper saves a wallet made by BtcvWalletCallable
 * through btcvGateway. On success, BtcvFeeEstimateConsumer may then trigger a sendConfig update.
 * Nothing runs until the Single is subscribed.
 */
package app.brilenor.tx.build;

import app.config.sync.ConfigLoader;
import app.wallet.btcv.data.WalletDataSource;
import app.wallet.model3.BtcvWallet;

import r0.s.c.j;
import io.reactivex.Single;

public final class BtcvFeeService {
    public final WalletDataSource btcvGateway;
    public final ConfigLoader sendConfig;

    public BtcvFeeService(WalletDataSource btcvGateway, ConfigLoader sendConfigUseCase) {
        j.e(btcvGateway, "btcvGateway");
        j.e(sendConfigUseCase, "sendConfigUseCase");
        this.btcvGateway = btcvGateway;
        this.sendConfig = sendConfigUseCase;
    }

    /**
     * Follows the Kotlin default-argument pattern. Mask bit 2 sets accountIndex to 999, bit 4 sets
     * addressIndex to 999, and bit 8 sets trackEnabled to true. Mask 6, for example, replaces both
     * indices and keeps the passed flag.
     */
    public static Single estimateFee$default(BtcvFeeService feeService, BtcvWallet.AddressType addressType, int accountIndex, int addressIndex, boolean trackEnabled, int mask) {
        if ((mask & 2) != 0) {
            accountIndex = 999;
        }

        if ((mask & 4) != 0) {
            addressIndex = 999;
        }

        if ((mask & 8) != 0) {
            trackEnabled = true;
        }

        j.e(addressType, "addressType");

        BtcvWalletCallable btcvWalletCallable = new BtcvWalletCallable<>(
                addressType,
                accountIndex,
                addressIndex
        );

        Single callSingle = Single.fromCallable(btcvWalletCallable).flatMap(new BtcvFeeEstimateMapper<>(feeService)).doOnSuccess(new BtcvFeeEstimateConsumer<>(feeService, trackEnabled));

        j.d(callSingle, "Single.fromCallable {\n  \u2026)\n            }\n        }");

        return callSingle;
    }
}
