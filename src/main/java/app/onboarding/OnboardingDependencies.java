/*
 * Bundle of gateways shared by the onboarding steps: profiles, credentials, preferences, both
 * wallet creators and resources, reached from each step through SeedFunction.dependencies. It also
 * defines the marker thrown when a profile or credential already exists.
 */
package app.onboarding;

import app.auth.prefs.PreferenceStore;
import app.bitcoin.send.BitcoinWalletCreator;
import app.credential.repository.CredentialRepository;
import app.profile.ProfileRepository;
import app.ui.coin.drawable.ResourceProvider;
import app.wallet.eth.WalletCreator;

public final class OnboardingDependencies {
    public final ProfileRepository profileGateway;
    public final CredentialRepository credentialGateway;
    public final PreferenceStore generalGateway;
    public final WalletCreator createEthWalletUseCase;
    public final BitcoinWalletCreator createBtcWalletUseCase;
    public final ResourceProvider resourceGateway;

    /**
     * This extends Throwable rather than Exception and carries no message. Callers throw it
     * through sneakyThrow, and observers receive it as the chain's error.
     */
    public static final class AlreadyOnboardedException extends Throwable {
    }

    public OnboardingDependencies(ProfileRepository profileGateway, CredentialRepository credentialGateway, PreferenceStore generalGateway, WalletCreator createEthWalletUseCase, BitcoinWalletCreator createBtcWalletUseCase, ResourceProvider resourceGateway) {
        this.profileGateway = profileGateway;
        this.credentialGateway = credentialGateway;
        this.generalGateway = generalGateway;
        this.createEthWalletUseCase = createEthWalletUseCase;
        this.createBtcWalletUseCase = createBtcWalletUseCase;
        this.resourceGateway = resourceGateway;
    }
}
