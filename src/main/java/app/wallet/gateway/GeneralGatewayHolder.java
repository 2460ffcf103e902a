/*
 * Wraps one non-null PreferenceStore in a final public field; Kotlin's parameter check rejects
 * null when the holder is constructed.
 */
package app.wallet.gateway;

import app.auth.prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralGatewayHolder {
    public final PreferenceStore generalGateway;

    public GeneralGatewayHolder(PreferenceStore generalGateway) {
        Intrinsics.checkNotNullParameter(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
