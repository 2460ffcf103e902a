/*
 * Action that runs inside the onboarding chain and stores the fixed default email as the device
 * id, through the preference store held in the shared dependencies.
 */
package app.onboarding;

public final class DefaultEmailRunnable implements io.reactivex.functions.Action {
    public final CreateDefaultCredentialFunction credentialFunction;

    public DefaultEmailRunnable(CreateDefaultCredentialFunction self) {
        this.credentialFunction = self;
    }

    @Override
    public final void run() {
        this.credentialFunction.profileCheck.seedFunction.dependencies.generalGateway.setDeviceId("default@wallet.example");
    }
}
