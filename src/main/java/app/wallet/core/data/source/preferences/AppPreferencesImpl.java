/*
 * Stores app settings, counters and tokens in one EncryptedPreferences file. Each getter reads a
 * key with a fixed default, and each setter opens an editor, puts a single key and applies it. The
 * two empty-index values are the exception: they are read once in the constructor and then served
 * from fields that their setters keep in step with storage. clear() wipes the file, but first
 * reads a set of device-wide settings and writes them back afterwards through the normal setters.
 * Those keys survive a reset, while login state, PIN, the auth and push tokens, and the counters
 * return to defaults.
 */
package app.wallet.core.data.source.preferences;

import android.content.Context;

import com.pddstudio.preferences.encrypted.EncryptedPreferences;

/**
 * A wrapper around [SharedPreferences] object to store sensitive
 * key/value pairs in encrypted format.
 */
public final class AppPreferencesImpl implements AppPreferences {

    /**
     * The single store shared by every method; all getters and setters go through it, so the
     * preference file name set in the constructor decides which data this instance sees.
     */
    public final EncryptedPreferences prefs;
    /**
     * In-memory copies of the two index entries. Only the constructor, the two setters and clear()
     * assign them, and the getters return them without touching prefs.
     */
    public int firstEmptyIndexOut;
    public int firstEmptyIndexIn;

    /**
     * Building the store opens the named file, and the index keys are then read once. The index
     * getters never read storage again, so writes to those keys made outside the two setters are
     * not seen by this instance.
     */
    public AppPreferencesImpl( Context context ) {
        EncryptedPreferences.Builder builder = new EncryptedPreferences.Builder(context);
        // Every instance built with this file name shares the same stored data; with a different
        // name, every getter would return its default.
        builder.withPreferenceName("android_adwise_pref_file");
        builder.withEncryptionPassword("PREFERENCES_PASSWORD_PLACEHOLDER");
        EncryptedPreferences encryptedPreferences = builder.build();
        prefs = encryptedPreferences;
        String userId = prefs.getString("user_id", "");
        // A missing key yields 0, so a fresh store starts both indices at 0.
        firstEmptyIndexOut = prefs.getInt("bch_first_empty_index_out", 0);
        firstEmptyIndexIn = prefs.getInt("bcht_first_empty_index_in", 0);
    }

    /**
     * Get login state
     *
     * @return true, if authorized
     */
    @Override
    public boolean isAuthorized() {
        // Returns false until setAuthorized(true) is applied, and again after clear(), which does
        // not restore this key.
        return prefs.getBoolean("is_authorized", false);
    }

    @Override
    public void setAuthorized( boolean enabled ) {
        // Every setter follows this pattern: a new editor per call, one key put, then apply().
        // Nothing is batched, so setting several values means several separate writes.
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("is_authorized", enabled);
        editor.apply();
    }

    /**
     * Gets saved PIN code
     *
     * @return PIN code, or empty string, if not set
     */
    @Override
    public String getPinCode() {
        String pinCode = prefs.getString("pin_code", "");
        return pinCode;
    }

    /**
     * Set PIN code
     */
    @Override
    public void setPinCode( String pin ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putString("pin_code", pin);
        editor.apply();
    }


    /**
     * Gets EOS API token
     *
     * @return EOS API token as a string
     */

    @Override
    public String getEosApiToken() {
        // Defaults to an empty string; this is one of the values clear() keeps, so the token
        // survives a reset.
        String token = prefs.getString("eos_api_token", "");
        return token;
    }


    /**
     * Sets EOS API token
     *
     *  EOS API token
     */
    @Override
    public void setEosApiToken( String token ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putString("eos_api_token", token);
        editor.apply();
    }



    /**
     * Sets FireBase Cloud Messaging token
     *
     *  FCM token
     */
    @Override
    public void setFcmToken( String token ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putString("fcm_token", token);
        editor.apply();
    }


    /**
     * Gets FireBase Cloud Messaging token
     *
     * @return FCM token as a string
     */
    @Override
    public String getFcmToken() {
        // Unlike the EOS token, this key is not restored by clear(), so after a reset it reads as
        // an empty string.
        String token = prefs.getString("fcm_token", "");
        return token;
    }



    /**
     * Sets launch counter value
     *
     */
    @Override
    public void setLaunchCount( int count ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putInt("numOfLaunches", count);
        editor.apply();
    }


    /**
     * Gets application launch counter value
     *
     */
    @Override
    public int getLaunchCount() {
        // Reads 0 until a value is stored; nothing in this class increments it, so counting is
        // left to whoever calls setLaunchCount.
        return prefs.getInt("numOfLaunches", 0);
    }


    /**
     * Get total balance visibility state
     *
     * @return balance state
     */
    @Override
    public boolean isTotalBalanceVisible() {
        return prefs.getBoolean("total_balance_visibility", false);
    }


    /**
     * Set total balance visible state
     */
    @Override
    public void setTotalBalanceVisible( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("total_balance_visibility", enabled);
        editor.apply();
    }


    /**
     * Sets currently logged in e-mail.
     *
     */
    @Override
    public void setLoggedInEmail( String email ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putString("logged_in_email", email);
        editor.apply();
    }


    /**
     * Gets currently logged in e-mail.
     */
    @Override
    public String getLoggedInEmail() {
        // A fixed placeholder address is returned instead of an empty string when no e-mail is
        // stored, including after clear().
        String email = prefs.getString("logged_in_email", "default@wallet.example");
        return email;
    }


    /**
     * Get need backup flag
     *
     * @return true if backup needed
     */
    @Override
    public boolean isBackupNeeded() {
        return prefs.getBoolean("need_backup", false);
    }

    /**
     * Set need backup flag
     */
    @Override
    public void setNeedBackup( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("need_backup", enabled);
        editor.apply();
    }

    @Override
    public void setDevicePinWarningEnabled( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("device_pin_warning", enabled);
        editor.apply();
    }

    @Override
    public boolean isDevicePinWarningEnabled() {
        // Defaults to true, so the warning stays on until it is turned off; like the notification
        // flags below, clear() keeps its current value.
        return prefs.getBoolean("device_pin_warning", true);
    }

    @Override
    public boolean isBuyNotificationsEnabled() {
        return prefs.getBoolean("buy_notifications", true);
    }

    @Override
    public void setBuyNotificationsEnabled( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("buy_notifications", enabled);
        editor.apply();
    }

    @Override
    public boolean isExchangeNotificationsEnabled() {
        return prefs.getBoolean("exchange_notifications", true);
    }

    @Override
    public void setExchangeNotificationsEnabled( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("exchange_notifications", enabled);
        editor.apply();
    }

    @Override
    public boolean isTransactionsNotificationsEnabled() {
        return prefs.getBoolean("transactions_notifications", true);
    }

    @Override
    public void setTransactionsNotifications( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("transactions_notifications", enabled);
        editor.apply();
    }

    @Override
    public void setConfirmPurchaseNeeded( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("confirm_purchase_needed", enabled);
        editor.apply();
    }

    @Override
    public boolean isConfirmPurchaseNeeded() {
        return prefs.getBoolean("confirm_purchase_needed", true);
    }

    @Override
    public void setRateUsMessage( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("rate_us_message", enabled);
        editor.apply();
    }

    @Override
    public boolean isRateUsMessageShown() {
        // Reads the same key that setRateUsMessage writes; false until set, and preserved by
        // clear().
        return prefs.getBoolean("rate_us_message", false);
    }

    @Override
    public void setAppRating( int rating ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putInt("app_rating", rating);
        editor.apply();
    }

    @Override
    public int getAppRating() {
        // 0 means no rating is stored; clear() keeps the value.
        return prefs.getInt("app_rating", 0);
    }

    @Override
    public void setFingerprintEnabled( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("fingerprint", enabled);
        editor.apply();
    }

    @Override
    public boolean isFingerprintEnabled() {
        // Defaults to false and is not restored by clear(), so the flag reads false after a reset.
        return prefs.getBoolean("fingerprint", false);
    }

    @Override
    public void setLegacyFlagEnabled( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        // The key is the decimal text of this number. The getter and clear() build it the same
        // way, so all three must change together.
        editor.putBoolean(String.valueOf(6194), enabled);
        editor.apply();
    }

    @Override
    public boolean isLegacyFlagEnabled() {
        return prefs.getBoolean(String.valueOf(6194), false);
    }

    @Override
    public void setBackupTutorialSkipped( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("backup_tutorial_skipped", enabled);
        editor.apply();
    }

    @Override
    public boolean isBackupTutorialSkipped() {
        return prefs.getBoolean("backup_tutorial_skipped", false);
    }

    @Override
    public void setLockTimeoutStartTime( long time ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putString("lock_timeout_start_time", String.valueOf(time));
        editor.apply();
    }

    @Override
    public long getLockTimeoutStartTime() {
        Long time = (Long) prefs.getLong("lock_timeout_start_time", 0L);
        return time;
    }

    @Override
    public void setLockOption( int option ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putInt("lock_option", option);
        editor.apply();
    }

    @Override
    public int getLockOption() {
        // The default option is 1, not 0. Because clear() writes back the option it read, this
        // default only applies to a store that never had one.
        return prefs.getInt("lock_option", 1);
    }

    @Override
    public void setPinMistakes( int mistakes ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putInt("pin_mistakes", mistakes);
        editor.apply();
    }

    @Override
    public int getPinMistakes() {
        // 0 until a count is stored; clear() drops it, so the count restarts at 0 after a reset.
        return prefs.getInt("pin_mistakes", 0);
    }

    @Override
    public void setBackupDialogShown( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("backup_dialog_shown", enabled);
        editor.apply();
    }

    @Override
    public boolean isBackupDialogShown() {
        EncryptedPreferences preferences = prefs;
        // When backup_dialog_shown was never written, the answer is need_backup inverted: with
        // need_backup true it reads false, and with need_backup false or missing it reads true.
        // Once backup_dialog_shown is written, its stored value wins.
        return preferences.getBoolean("backup_dialog_shown", !preferences.getBoolean("need_backup", false));
    }

    @Override
    public void setOverlayDetectorEnabled( boolean enabled ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("overlay_detector", enabled);
        editor.apply();
    }

    @Override
    public boolean isOverlayDetectorEnabled() {
        // Defaults to true and is kept by clear().
        return prefs.getBoolean("overlay_detector", true);
    }

    /**
     * Clears all preferences but keeps the app-wide settings.
     */
    @Override
    public void clear() {
        // Every kept value must be read before editor.clear() runs, because afterwards each getter
        // would return its default. Each read uses the same default as the matching getter, so a
        // missing key is written back as that default.
        int appRating = prefs.getInt("app_rating", 0);
        boolean overlayDetector = prefs.getBoolean("overlay_detector", true);
        boolean devicePinWarning = prefs.getBoolean("device_pin_warning", true);
        boolean legacyFlag = prefs.getBoolean(String.valueOf(6194), false);
        int lockOption = prefs.getInt("lock_option", 1);
        boolean buyNotifications = prefs.getBoolean("buy_notifications", true);
        boolean exchangeNotifications = prefs.getBoolean("exchange_notifications", true);
        boolean transactionsNotifications = prefs.getBoolean("transactions_notifications", true);
        boolean backupTutorialSkipped = prefs.getBoolean("backup_tutorial_skipped", false);
        boolean rateUsMessage = prefs.getBoolean("rate_us_message", false);
        String eosApiToken = prefs.getString("eos_api_token", "");
        boolean totalBalanceVisible = prefs.getBoolean("total_balance_visibility", false);
        // One editor performs the wipe; the restores below each use their own editor from the
        // setters.
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        android.util.Log.d("EncryptedPreferences", "clear() => clearing preferences.");
        editor.clear();
        editor.apply();
        // Zeroed directly rather than through the setters, so no index keys are written; those
        // keys stay absent from the store until next set.
        firstEmptyIndexOut = 0;
        firstEmptyIndexIn = 0;
        // Restores go through the public setters, so they use exactly the same keys. The two
        // cached index fields are reset to the stored defaults.
        setAppRating(appRating);
        setOverlayDetectorEnabled(overlayDetector);
        setDevicePinWarningEnabled(devicePinWarning);
        setLegacyFlagEnabled(legacyFlag);
        setLockOption(lockOption);
        setBackupTutorialSkipped(backupTutorialSkipped);
        setBuyNotificationsEnabled(buyNotifications);
        setTransactionsNotifications(transactionsNotifications);
        setExchangeNotificationsEnabled(exchangeNotifications);
        setRateUsMessage(rateUsMessage);
        // The EOS token is the only string value carried across the reset; the FCM and auth
        // tokens, PIN, e-mail and device id are left cleared.
        setEosApiToken(eosApiToken);
        setTotalBalanceVisible(totalBalanceVisible);
    }

    @Override
    public int getFirstEmptyIndexIn() {
         return firstEmptyIndexIn;
    }

    @Override
    public int getFirstEmptyIndexOut() {
        return firstEmptyIndexOut;
    }

    @Override
    public void setFirstEmptyIndexIn( int index ) {
        // The field is updated before the write, so the getter reflects the new index at once,
        // whenever the write reaches storage. The key must match the one read in the constructor,
        // or the value would not survive a restart.
        firstEmptyIndexIn = index;
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putInt("bcht_first_empty_index_in", index);
        editor.apply();
    }

    @Override
    public void setFirstEmptyIndexOut( int index ) {
        // Same pattern as the incoming index, under the key the constructor reads for the outgoing
        // one.
        firstEmptyIndexOut = index;
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putInt("bch_first_empty_index_out", index);
        editor.apply();
    }

    @Override
    public int getBiometricAttemptCount() {
        // Starts at 0 and is dropped by clear(), as are the password-attempt and rate-dialog
        // counters below.
        return prefs.getInt("biometric_attempt_count", 0);
    }

    @Override
    public void setBiometricAttemptCount( int value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putInt("biometric_attempt_count", value);
        editor.apply();
    }

    @Override
    public String getDeviceId() {
        // An empty string means no device id is stored yet; clear() removes it.
        return prefs.getString("device_id", "");
    }

    @Override
    public void setDeviceId( String value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putString("device_id", value);
        editor.apply();
    }

    @Override
    public long getLastActiveTime() {
        // 0 when never recorded, or after clear().
        return prefs.getLong("last_active_time", 0L);
    }

    @Override
    public void setLastActiveTime( long value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putLong("last_active_time", value);
        editor.apply();
    }

    @Override
    public int getPasswordAttemptCount() {
        return prefs.getInt("password_attempt_count", 0);
    }

    @Override
    public void setPasswordAttemptCount( int value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putInt("password_attempt_count", value);
        editor.apply();
    }

    @Override
    public int getRateDialogCounter() {
        return prefs.getInt("rate_dialog_counter", 0);
    }

    @Override
    public void setRateDialogCounter( int value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putInt("rate_dialog_counter", value);
        editor.apply();
    }

    @Override
    public int getTheme() {
        return prefs.getInt("theme", 0);
    }

    @Override
    public void setTheme( int value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putInt("theme", value);
        editor.apply();
    }

    @Override
    public boolean isAnalyticsEnabled() {
        // Defaults to true, and clear() does not restore it, so a reset turns it back on even if
        // it had been switched off.
        return prefs.getBoolean("analytics_enabled", true);
    }

    @Override
    public void setAnalyticsEnabled( boolean value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("analytics_enabled", value);
        editor.apply();
    }

    @Override
    public boolean isFirstLaunch() {
        // Reads true until setFirstLaunch(false) is applied; clear() removes the key, so the next
        // read after a reset is true again.
        return prefs.getBoolean("first_launch", true);
    }

    @Override
    public void setFirstLaunch( boolean value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("first_launch", value);
        editor.apply();
    }

    @Override
    public boolean isNotificationsEnabled() {
        return prefs.getBoolean("notifications_enabled", true);
    }

    @Override
    public void setNotificationsEnabled( boolean value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("notifications_enabled", value);
        editor.apply();
    }

    @Override
    public boolean isPushRegistered() {
        return prefs.getBoolean("push_registered", false);
    }

    @Override
    public void setPushRegistered( boolean value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("push_registered", value);
        editor.apply();
    }

    @Override
    public boolean isScreenshotAllowed() {
        // False unless explicitly allowed; reverts to false after clear().
        return prefs.getBoolean("screenshot_allowed", false);
    }

    @Override
    public void setScreenshotAllowed( boolean value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("screenshot_allowed", value);
        editor.apply();
    }

    @Override
    public boolean isSoundEnabled() {
        return prefs.getBoolean("sound_enabled", true);
    }

    @Override
    public void setSoundEnabled( boolean value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("sound_enabled", value);
        editor.apply();
    }

    @Override
    public boolean isTermsAccepted() {
        return prefs.getBoolean("terms_accepted", false);
    }

    @Override
    public void setTermsAccepted( boolean value ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putBoolean("terms_accepted", value);
        editor.apply();
    }

    @Override
    public void setAuthToken( String token ) {
        EncryptedPreferences.EncryptedEditor editor = prefs.edit();
        editor.putString("auth_token", token);
        editor.apply();
    }

    @Override
    public String getAuthToken() {
        // An empty string when no token was stored, or after clear(), which does not keep this
        // key.
        return prefs.getString("auth_token", "");
    }
}
