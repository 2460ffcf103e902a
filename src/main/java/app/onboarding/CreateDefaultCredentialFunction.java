/*
 * Last check of onboarding. When no credentials exist, it builds one Completable that adds a
 * default profile, saves a credential made from the seed, stores the default email as device id,
 * then creates a Bitcoin wallet and an Ethereum wallet. Each andThen starts only after the
 * previous part completes, and any error skips the remaining parts. A non-empty credential list
 * instead fails the chain with AlreadyOnboardedException.
 */
package app.onboarding;

import app.analytics.AppExtensionsKt;
import app.bitflag.Seed;
import app.credential.repository.CredentialRepository;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.BtcWallet;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Function;
import io.reactivex.Completable;
import io.reactivex.Single;

public final class CreateDefaultCredentialFunction<T, R> implements Function {
    public final ProfileCheckFunction profileCheck;

    public CreateDefaultCredentialFunction(ProfileCheckFunction self) {
        this.profileCheck = self;
    }

    @Override
    public Object apply(Object obj) {
        // The value is the first credential list emitted by observeCredentials, as wired in
        // ProfileCheckFunction.
        Collection credentials = (List) obj;
        if (credentials.isEmpty()) {
            // The same fixed email is used for the profile, the credential and the device id, so
            // all three must change together.
            Completable cforCredential = this.profileCheck.seedFunction.dependencies.profileGateway.addProfile("default@wallet.example", "111111");
            ProfileCheckFunction profileCheckFunction = this.profileCheck;
            CredentialRepository credentialRepository = profileCheckFunction.seedFunction.dependencies.credentialGateway;
            Seed currentSeed = profileCheckFunction.seed;
            byte[] seed = currentSeed.seed;
            List<String> mnemonic = currentSeed.mnemonic;
            // Join the mnemonic words with single spaces.
            StringBuilder buf = new StringBuilder();
            Iterator it = mnemonic.iterator();
            if (it.hasNext()) {
                Object next = it.next();
                // Every word must be non-null or NullPointerException is thrown. For example,
                // words a, b, c become a b c, and an empty list gives an empty string.
                Objects.requireNonNull(next);
                buf.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    buf.append(" ");
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    buf.append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
            String join = buf.toString();
            // The credential stores the raw seed bytes, the joined phrase and a hash of the seed
            // bytes.
            String seedHash = AppExtensionsKt.getHashFromSeed(this.profileCheck.seed.seed);
            WalletCredential credential = new WalletCredential("default@wallet.example", seed, join, seedHash);
            Completable c2 = cforCredential.andThen(credentialRepository.saveCredential(credential));
            DefaultEmailRunnable defaultEmailRunnable = new DefaultEmailRunnable(this);
            // fromAction defers setDeviceId until this point in the chain runs, instead of calling
            // it while the chain is being built.
            Completable saveEmail = Completable.fromAction(defaultEmailRunnable);
            Completable c3 = c2.andThen(saveEmail);
            // The Bitcoin wallet uses P2PKH addresses. fromSingle keeps only the success or
            // failure of the creation, not the wallet.
            Single createWallet = this.profileCheck.seedFunction.dependencies.createBtcWalletUseCase.createWallet(BtcWallet.AddressType.P2PKH, 0, 0, false);
            Completable condForEth = c3.andThen(Completable.fromSingle(createWallet));
            OnboardingDependencies onboardingDependencies = this.profileCheck.seedFunction.dependencies;
            // The Ethereum wallet's name comes from a string resource, not from a literal.
            Single createWallet2 = onboardingDependencies.createEthWalletUseCase.createWallet(0, onboardingDependencies.resourceGateway.getString(com.dordeza.android.R.string.wallets_default_eth_account_name), 1, 0, false);
            return condForEth.andThen(Completable.fromSingle(createWallet2));
        }
        // sneakyThrow lets this Throwable escape apply, so the flatMapCompletable in
        // ProfileCheckFunction receives it as the chain's error.
        throw sneakyThrow(new OnboardingDependencies.AlreadyOnboardedException());
    }

    // Lets apply() throw a checked Throwable that its signature cannot declare.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is unchecked and erased, so the original Throwable is thrown unchanged and the
        // return is never reached.
        throw (E) thrown;
    }
}
