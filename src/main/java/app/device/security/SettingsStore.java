/*
 * Declares device security queries: available biometric types, lock, enabled and device-PIN flags,
 * a timestamp and a count, plus updateWidgets.
 */
package app.device.security;

import app.wallet.auth.BiometricType;

import java.util.Set;

public interface SettingsStore {
  Set<BiometricType> getAvailableBiometrics();

  boolean isLocked();

  boolean isEnabled();

  long getTimestamp();

  int getCount();

  boolean isDevicePinEnabled();

  void updateWidgets();
}
