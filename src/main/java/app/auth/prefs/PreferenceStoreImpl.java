/*
 * Implements the preference interface by handing each setting to AppPreferences, converting the
 * value where the stored form differs. Two flags are stored inverted: backup needed and total
 * balance visible. The lock option is stored as an int code, which getLockOption and setLockOption
 * convert to and from LockType. loadCommonSettings is the only call that goes to the network: it
 * fetches settings through SettingsApi and reduces the response to its browser URL. All three
 * dependencies are fixed at construction and shared by every method.
 */
package app.auth.prefs;

import app.wallet.core.data.source.preferences.AppPreferences;
import app.ui.SchedulerProvider;
import app.wallet.auth.LockType;
import app.wallet.settings.SettingsApi;
import common.util.text.helpers.LayoutInflaterHelper;

import io.reactivex.Single;

import r0.s.c.j;

public final class PreferenceStoreImpl implements PreferenceStore {
  @Override
  public boolean isBackupCompleted() {
    // The read is inverted: backup counts as completed exactly when the helper reports that no
    // backup is needed.
    return !this.preferenceHelper.isBackupNeeded();
  }

  @Override
  public int getBiometricAttemptCount() {
    return this.preferenceHelper.getBiometricAttemptCount();
  }

  @Override
  public void setBackupCompleted(boolean value) {
    // Negated so that setBackupCompleted(true) stores backup-needed false, matching the inverted
    // read in isBackupCompleted.
    this.preferenceHelper.setNeedBackup(!value);
  }

  @Override
  public void setPushToken(String token) {
    j.e(token, "token");
    this.preferenceHelper.setFcmToken(token);
  }

  @Override
  public boolean isBiometricEnabled() {
    return this.preferenceHelper.isFingerprintEnabled();
  }

  @Override
  public void setBiometricEnabled(boolean value) {
    this.preferenceHelper.setFingerprintEnabled(value);
  }

  @Override
  public void setScreenshotAllowed(boolean value) {
    this.preferenceHelper.setScreenshotAllowed(value);
  }

  @Override
  public boolean isScreenshotAllowed() {
    return this.preferenceHelper.isScreenshotAllowed();
  }

  @Override
  public void setLastActiveTime(long value) {
    this.preferenceHelper.setLastActiveTime(value);
  }

  @Override
  public void setAuthToken(String token) {
    j.e(token, "token");
    this.preferenceHelper.setAuthToken(token);
  }

  @Override
  public LockType getLockOption() {
    // A stored code outside 0..2 throws IllegalArgumentException instead of falling back to a
    // default, so an unexpected stored value fails every caller of getLockOption.
    switch(this.preferenceHelper.getLockOption()) {
      case 0:
        return LockType.PASSWORD;
      case 1:
        return LockType.PIN_4;
      case 2:
        return LockType.PIN_6;
      default:
        throw new IllegalArgumentException();
    }
  }

  @Override
  public boolean isNotificationsEnabled() {
    return this.preferenceHelper.isNotificationsEnabled();
  }

  @Override
  public int getRating() {
    return this.preferenceHelper.getAppRating();
  }

  @Override
  public void saveRating(int rating) {
    this.preferenceHelper.setAppRating(rating);
  }

  @Override
  public void setNotificationsEnabled(boolean value) {
    this.preferenceHelper.setNotificationsEnabled(value);
  }

  @Override
  public int getPinAttemptCount() {
    return this.preferenceHelper.getPinMistakes();
  }

  @Override
  public String getAuthToken() {
    return this.preferenceHelper.getAuthToken();
  }

  @Override
  public String getPushToken() {
    return this.preferenceHelper.getFcmToken();
  }

  @Override
  public int getPasswordAttemptCount() {
    return this.preferenceHelper.getPasswordAttemptCount();
  }

  @Override
  public boolean isBalanceHidden() {
    // Inverted like the backup flag: hidden is the negation of total-balance-visible.
    // setBalanceHidden writes the negation back, so setBalanceHidden(true) stores visible false
    // and this then returns true.
    return !this.preferenceHelper.isTotalBalanceVisible();
  }

  @Override
  public void setBalanceHidden(boolean value) {
    this.preferenceHelper.setTotalBalanceVisible(!value);
  }

  @Override
  public Single<String> loadCommonSettings() {
    // Fetches the settings and maps them through CommonSettingsMapper, so the Single emits the
    // browser URL or errors with IOException on a non-success or data-less response. The mapped
    // request is handed to subscribeOnIo together with the scheduler provider and a text label.
    return LayoutInflaterHelper.subscribeOnIo(this.scheduler, this.settingsApi.fetchSettings().map(CommonSettingsMapper.INSTANCE), "commonSettingsApiService…bscribeOn(scheduler.io())");
  }

  @Override
  public void setLockOption(LockType lockOption) {
    j.e(lockOption, "lockOption");
    // Stored codes: 0 = password, 1 = 4-digit PIN, 2 = 6-digit PIN
    int code;
    // The code is chosen by enum ordinal, not by constant: ordinal 0 stores 1, ordinal 1 stores 2,
    // ordinal 2 stores 0. getLockOption reads back by code, so reordering LockType's constants
    // changes what is written here, and the two switches must be kept in step.
    switch(lockOption.ordinal()) {
      case 0:
        code = 1;
        break;
      case 1:
        code = 2;
        break;
      case 2:
        code = 0;
        break;
      default:
        // Reached for any ordinal other than 0, 1 or 2; nothing is stored in that case.
        throw new kotlin.NoWhenBranchMatchedException();
    }
    this.preferenceHelper.setLockOption(code);
  }

  @Override
  public void setAppLocked(boolean status) {
    this.preferenceHelper.setTransactionsNotifications(status);
  }

  @Override
  public boolean isAppLocked() {
    return this.preferenceHelper.isTransactionsNotificationsEnabled();
  }

  @Override
  public void setDeviceId(String deviceId) {
    this.preferenceHelper.setDeviceId(deviceId);
  }

  @Override
  public void clear() {
    this.preferenceHelper.clear();
  }

  @Override
  public void setTermsAccepted(boolean value) {
    this.preferenceHelper.setTermsAccepted(value);
  }

  @Override
  public long getLastActiveTime() {
    return this.preferenceHelper.getLastActiveTime();
  }

  @Override
  public void setPin(String pin) {
    j.e(pin, "pin");
    this.preferenceHelper.setPinCode(pin);
  }

  @Override
  public String getPin() {
    return this.preferenceHelper.getPinCode();
  }

  @Override
  public void setFirstLaunch(boolean value) {
    this.preferenceHelper.setFirstLaunch(value);
  }

  @Override
  public void setPinAttemptCount(int attemptCount) {
    this.preferenceHelper.setPinMistakes(attemptCount);
  }

  @Override
  public boolean isTermsAccepted() {
    return this.preferenceHelper.isTermsAccepted();
  }

  @Override
  public boolean isFirstLaunch() {
    return this.preferenceHelper.isFirstLaunch();
  }

  @Override
  public boolean isAnalyticsEnabled() {
    return this.preferenceHelper.isAnalyticsEnabled();
  }

  @Override
  public void setAnalyticsEnabled(boolean value) {
    this.preferenceHelper.setAnalyticsEnabled(value);
  }

  @Override
  public void setSoundEnabled(boolean value) {
    this.preferenceHelper.setSoundEnabled(value);
  }

  @Override
  public int getTheme() {
    return this.preferenceHelper.getTheme();
  }

  @Override
  public void setPushRegistered(boolean value) {
    this.preferenceHelper.setPushRegistered(value);
  }

  @Override
  public int getRateDialogCounter() {
    return this.preferenceHelper.getRateDialogCounter();
  }

  @Override
  public void setTheme(int theme) {
    this.preferenceHelper.setTheme(theme);
  }

  @Override
  public boolean isSoundEnabled() {
    return this.preferenceHelper.isSoundEnabled();
  }

  @Override
  public String getDeviceId() {
    return this.preferenceHelper.getDeviceId();
  }

  @Override
  public void setPasswordAttemptCount(int attemptCount) {
    this.preferenceHelper.setPasswordAttemptCount(attemptCount);
  }

  @Override
  public void setBiometricAttemptCount(int attemptCount) {
    this.preferenceHelper.setBiometricAttemptCount(attemptCount);
  }

  @Override
  public boolean isPushRegistered() {
    return this.preferenceHelper.isPushRegistered();
  }

  @Override
  public void setRateDialogCounter(int count) {
    this.preferenceHelper.setRateDialogCounter(count);
  }

  /**
   * Backing store: every method of this class except loadCommonSettings reads or writes through
   * it.
   */
  public final AppPreferences preferenceHelper;
  /**
   * Used only by loadCommonSettings, to fetch the remote settings.
   */
  public final SettingsApi settingsApi;
  /**
   * Used only by loadCommonSettings, where it goes to subscribeOnIo with the mapped request.
   */
  public final SchedulerProvider scheduler;

  public PreferenceStoreImpl(AppPreferences preferenceHelper, SettingsApi api, SchedulerProvider scheduler) {

    j.e(preferenceHelper, "preferenceHelper");
    j.e(api, "commonSettingsApiService");
    j.e(scheduler, "scheduler");

    this.preferenceHelper = preferenceHelper;
    this.settingsApi = api;
    this.scheduler = scheduler;
  }

  @Override
  public int getPinLength() {
    return this.preferenceHelper.getFirstEmptyIndexIn();
  }

  @Override
  public void setPinLength(int index) {
    this.preferenceHelper.setFirstEmptyIndexIn(index);
  }

  @Override
  public void setRetryCount(int index) {
    this.preferenceHelper.setFirstEmptyIndexOut(index);
  }
}
