package app.auth.prefs;

import app.wallet.auth.LockType;

import io.reactivex.Single;

/**
 * App settings, lock state and attempt counters for authentication.
 */
public interface PreferenceStore {
  boolean isBackupCompleted();

  /**
   * Attempt counters are plain stored ints; callers own incrementing and resetting them.
   */
  int getBiometricAttemptCount();

  void setBackupCompleted(boolean value);

  void setPushToken(String token);

  boolean isBiometricEnabled();

  void setBiometricEnabled(boolean value);

  void setScreenshotAllowed(boolean value);

  boolean isScreenshotAllowed();

  void setLastActiveTime(long value);

  void setAuthToken(String token);

  /** The token that the back end pushes after the push sign-in: the key of the EOS account orders. */
  String getAuthToken();

  /**
   * In the implementation an unknown stored value throws instead of falling back to a default.
   */
  LockType getLockOption();

  boolean isNotificationsEnabled();

  void setNotificationsEnabled(boolean value);

  /** The stars that the user gave the app on the about screen (0: none yet). */
  int getRating();

  void saveRating(int rating);

  int getPinAttemptCount();

  String getPushToken();

  int getPasswordAttemptCount();

  boolean isBalanceHidden();

  void setBalanceHidden(boolean value);

  /**
   * Loaded remotely rather than from local storage; a reply whose status is not "success" ends in
   * an error.
   */
  Single<String> loadCommonSettings();

  void setLockOption(LockType lockOption);

  void setAppLocked(boolean status);

  boolean isAppLocked();

  void setDeviceId(String deviceId);

  void clear();

  void setTermsAccepted(boolean value);

  long getLastActiveTime();

  void setPin(String pin);

  String getPin();

  void setFirstLaunch(boolean value);

  void setPinAttemptCount(int attemptCount);

  boolean isTermsAccepted();

  boolean isFirstLaunch();

  boolean isAnalyticsEnabled();

  void setAnalyticsEnabled(boolean value);

  void setSoundEnabled(boolean value);

  int getTheme();

  void setPushRegistered(boolean value);

  int getRateDialogCounter();

  void setTheme(int theme);

  boolean isSoundEnabled();

  String getDeviceId();

  void setPasswordAttemptCount(int attemptCount);

  void setBiometricAttemptCount(int attemptCount);

  boolean isPushRegistered();

  void setRateDialogCounter(int count);

  /** The BCH key chain's change ("in") address index that the wallet loader reached (WalletInfoCombiner sets it). */
  int getPinLength();

  void setPinLength(int index);

  /** The BCH key chain's incoming address index that the wallet loader reached (WalletInfoCombiner sets it). */
  void setRetryCount(int index);
}
