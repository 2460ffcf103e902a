/*
 * Second stage of the seed import, run on the first emitted list of saved credentials. It stops if
 * any credential exists. Otherwise it returns a Completable that adds a default profile, sets the
 * device id, saves a credential built from the seed and the wallet list, and then creates a BTC
 * wallet and an ETH wallet. The andThen chain runs these steps strictly in order and halts at the
 * first error.
 */
package app.transfer;

import app.analytics.AppExtensionsKt;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BtcWallet;
import com.dordeza.android.R;

import java.util.List;

import r0.s.c.j;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class CreateSeedWalletsMapper<T, R> implements Function {
    public final ProfileCheckMapper source;

    public CreateSeedWalletsMapper(ProfileCheckMapper profileCheckMapper) {
        this.source = profileCheckMapper;
    }

    @Override // Function
    public Object apply(Object obj) {
        try {
            List credentials = (List) obj;
            j.e(credentials, "credentials");
            if (!credentials.isEmpty()) {
                // Thrown inside the Function, this makes the enclosing flatMapCompletable fail
                // with AlreadyExistsException instead of writing over existing credentials.
                throw new WalletGateways.AlreadyExistsException();
            }
            WalletGateways gateways = this.source.parent.dependencies;
            // The argument expressions, including getHashFromSeed and both createWallet calls, are
            // evaluated now, while the chain is assembled. Only the subscription to each returned
            // source waits for the steps before it.
            Completable completable = gateways.profileGateway.addProfile("default@acmeapp.example", "111111")
                    .andThen(Completable.fromAction(new EmailCredentialRunnable(this)))
                    .andThen(gateways.credentialGateway.saveCredential(new WalletCredential("default@acmeapp.example", this.source.seed, r0.n.g.q(this.source.parent.wallets, " ", null, null, 0, null, null, 62), AppExtensionsKt.getHashFromSeed(this.source.seed))))
                    .andThen(gateways.createBtcWalletUseCase.createWallet(BtcWallet.AddressType.P2PKH, 0, 0, false).ignoreElement())
                    .andThen(gateways.createEthWalletUseCase.createWallet(0, gateways.resourceGateway.getString(com.dordeza.android.R.string.wallets_default_eth_account_name), 1, 0, false).ignoreElement());
            return completable;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets a checked throwable leave apply without being declared.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
