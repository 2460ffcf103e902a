/*
 * Action run between adding the default profile and saving the credential in
 * CreateSeedWalletsMapper, storing the fixed profile email as the device id.
 */
package app.transfer;

import io.reactivex.functions.Action;

public final class EmailCredentialRunnable implements Action {
    public final CreateSeedWalletsMapper mapper;

    public EmailCredentialRunnable(CreateSeedWalletsMapper createSeedWalletsMapper) {
        this.mapper = createSeedWalletsMapper;
    }

    @Override // Action
    public final void run() {
        this.mapper.source.parent.dependencies.generalGateway.setDeviceId("default@acmeapp.example");
    }
}
