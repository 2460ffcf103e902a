/*
 * Bundles the seven collaborators the seed import needs, so SeedMapper can carry one object that
 * ProfileCheckMapper, CreateSeedWalletsMapper and the Actions reach through their parent
 * references. Every collaborator sits in a final field, so the set cannot change after
 * construction.
 */
package app.transfer;

import app.credential.repository.CredentialRepository;
import app.auth.prefs.PreferenceStore;
import app.profile.ProfileRepository;
import app.ui.coin.drawable.ResourceProvider;
import app.backup.BackupPromptHolder;
import app.bitcoin.send.BitcoinWalletCreator;
import app.wallet.eth.WalletCreator;

import r0.s.c.j;

public final class WalletGateways {
    /**
     * Read by ProfileCheckMapper for the first credential list and by CreateSeedWalletsMapper to
     * save the new credential.
     */
    public final CredentialRepository credentialGateway;
    public final WalletCreator createEthWalletUseCase;
    /**
     * Used by EmailCredentialRunnable to store the device id.
     */
    public final PreferenceStore generalGateway;
    public final BitcoinWalletCreator createBtcWalletUseCase;
    public final ProfileRepository profileGateway;
    /**
     * Supplies the default ETH account name when the ETH wallet is created.
     */
    public final ResourceProvider resourceGateway;
    public final BackupPromptHolder setBackupNeededUseCase;

    public WalletGateways(ProfileRepository profileGateway, CredentialRepository credentialGateway, PreferenceStore generalGateway, BackupPromptHolder setBackupNeededUseCase, WalletCreator createEthWalletUseCase, BitcoinWalletCreator createBtcWalletUseCase, ResourceProvider resourceGateway) {
        j.e(profileGateway, "profileGateway");
        j.e(credentialGateway, "credentialGateway");
        j.e(generalGateway, "generalGateway");
        j.e(setBackupNeededUseCase, "setBackupNeededUseCase");
        j.e(createEthWalletUseCase, "createEthWalletUseCase");
        j.e(createBtcWalletUseCase, "createBtcWalletUseCase");
        j.e(resourceGateway, "resourceGateway");
        this.profileGateway = profileGateway;
        this.credentialGateway = credentialGateway;
        this.generalGateway = generalGateway;
        this.setBackupNeededUseCase = setBackupNeededUseCase;
        this.createEthWalletUseCase = createEthWalletUseCase;
        this.createBtcWalletUseCase = createBtcWalletUseCase;
        this.resourceGateway = resourceGateway;
    }

    /**
     * Extends Throwable, not Exception, so it is checked and leaves apply only through the rethrow
     * helpers. It aborts the import when a profile or credential already exists.
     */
    public static final class AlreadyExistsException extends Throwable {
    }
}
