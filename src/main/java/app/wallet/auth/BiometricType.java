/*
 * Enumerates three biometric kinds: FINGERPRINT, FACE and IRIS.
 */
package app.wallet.auth;

public enum BiometricType {
    FINGERPRINT,
    FACE,
    IRIS;

}
