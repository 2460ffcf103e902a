package app.wallet.core.data.source.preferences;

import android.content.Context;

/**
 * A wrapper around [SharedPreferences] object to store sensitive
 * key/value pairs in encrypted format.
 */
public final class AppPreferencesImpl implements AppPreferences {

    public final b.l.a.a.a prefs;
    /**
     * In-memory copies of the two index entries. Only the constructor and the two setters assign
     * them, and the getters return them without touching prefs.
     */
    public int firstEmptyIndexOut;
    public int firstEmptyIndexIn;

    public AppPreferencesImpl( Context context ) {
        b.l.a.a.a.b_2 builder = new b.l.a.a.a.b_2(context);
        builder.c = "android_adwise_pref_file";
        builder.b = "PREFERENCES_PASSWORD_PLACEHOLDER";
        b.l.a.a.a encryptedPreferences = new b.l.a.a.a( builder, null );
        prefs = encryptedPreferences;
        String userId = (String) prefs.b("user_id", "", "");
        // The "bch_" and "bcht_" prefixes differ between the two keys. Each setter below uses the
        // same spelling, so rename a key in both places together.
        firstEmptyIndexOut = prefs.f("bch_first_empty_index_out", 0);
        firstEmptyIndexIn = prefs.f("bcht_first_empty_index_in", 0);
    }

    /**
     * Get login state
     *
     * @return true, if authorized
     */
    @Override
    public boolean isAuthorized() {
        // Same key as setAuthorized. clear() does not write it back.
        return prefs.e("is_authorized", true);
    }

    @Override
    public void setAuthorized( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("is_authorized", enabled);
        editor.c.apply();
    }

    /**
     * Gets saved PIN code
     *
     * @return PIN code, or empty string, if not set
     */
    @Override
    public String getPinCode() {
        String pinCode = (String) prefs.b("pin_code", "", "");
        return pinCode;
    }

    /**
     * Set PIN code
     */
    @Override
    public void setPinCode( String pin ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.e("pin_code", pin);
        editor.c.apply();
    }


    /**
     * Gets EOS API token
     *
     * @return EOS API token as a string
     */

    @Override
    public String getEosApiToken() {
        String token = (String) prefs.b("eos_api_token", "", "");
        return token;
    }


    /**
     * Sets EOS API token
     *
     *  EOS API token
     */
    @Override
    public void setEosApiToken( String token ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.e("eos_api_token", token);
        editor.c.apply();
    }



    /**
     * Sets FireBase Cloud Messaging token
     *
     *  FCM token
     */
    @Override
    public void setFcmToken( String token ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.e("fcm_token", token);
        editor.c.apply();
    }


    /**
     * Gets FireBase Cloud Messaging token
     *
     * @return FCM token as a string
     */
    @Override
    public String getFcmToken() {
        String token = (String) prefs.b("fcm_token", "", "");
        return token;
    }



    /**
     * Sets launch counter value
     *
     */
    @Override
    public void setLaunchCount( int count ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.d("numOfLaunches", count);
        editor.c.apply();
    }


    /**
     * Gets application launch counter value
     *
     */
    @Override
    public int getLaunchCount() {
        return prefs.f("numOfLaunches", 0);
    }


    /**
     * Get total balance visibility state
     *
     * @return balance state
     */
    @Override
    public boolean isTotalBalanceVisible() {
        return prefs.e("total_balance_visibility", false);
    }


    /**
     * Set total balance visible state
     */
    @Override
    public void setTotalBalanceVisible( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("total_balance_visibility", enabled);
        editor.c.apply();
    }


    /**
     * Sets currently logged in e-mail.
     *
     */
    @Override
    public void setLoggedInEmail( String email ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.e("logged_in_email", email);
        editor.c.apply();
    }


    /**
     * Gets currently logged in e-mail.
     */
    @Override
    public String getLoggedInEmail() {
        String email = (String) prefs.b("logged_in_email", "", "default@sample-app.example");
        return email;
    }


    /**
     * Get need backup flag
     *
     * @return true if backup needed
     */
    @Override
    public boolean isBackupNeeded() {
        return prefs.e("need_backup", false);
    }

    /**
     * Set need backup flag
     */
    @Override
    public void setNeedBackup( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("need_backup", enabled);
        editor.c.apply();
    }

    @Override
    public void setDevicePinWarningEnabled( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("device_pin_warning", enabled);
        editor.c.apply();
    }

    @Override
    public boolean isDevicePinWarningEnabled() {
        return prefs.e("device_pin_warning", true);
    }

    @Override
    public boolean isBuyNotificationsEnabled() {
        return prefs.e("buy_notifications", true);
    }

    @Override
    public void setBuyNotificationsEnabled( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("buy_notifications", enabled);
        editor.c.apply();
    }

    @Override
    public boolean isExchangeNotificationsEnabled() {
        return prefs.e("exchange_notifications", true);
    }

    @Override
    public void setExchangeNotificationsEnabled( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("exchange_notifications", enabled);
        editor.c.apply();
    }

    @Override
    public boolean isTransactionsNotificationsEnabled() {
        return prefs.e("transactions_notifications", true);
    }

    @Override
    public void setTransactionsNotifications( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("transactions_notifications", enabled);
        editor.c.apply();
    }

    @Override
    public void setConfirmPurchaseNeeded( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("confirm_purchase_needed", enabled);
        editor.c.apply();
    }

    @Override
    public boolean isConfirmPurchaseNeeded() {
        return prefs.e("confirm_purchase_needed", true);
    }

    @Override
    public void setRateUsMessage( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("rate_us_message", enabled);
        editor.c.apply();
    }

    @Override
    public boolean isRateUsMessageShown() {
        return prefs.e("rate_us_message", false);
    }

    @Override
    public void setAppRating( int rating ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.d("app_rating", rating);
        editor.c.apply();
    }

    @Override
    public int getAppRating() {
        return prefs.f("app_rating", 0);
    }

    @Override
    public void setFingerprintEnabled( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("fingerprint", enabled);
        editor.c.apply();
    }

    @Override
    public boolean isFingerprintEnabled() {
        return prefs.e("fingerprint", false);
    }

    @Override
    public void setLegacyFlagEnabled( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        // The key is built from a number, and the same expression appears in isLegacyFlagEnabled
        // and clear(). All three must change together.
        editor.c(String.valueOf(6194), enabled);
        editor.c.apply();
    }

    @Override
    public boolean isLegacyFlagEnabled() {
        return prefs.e(String.valueOf(6194), false);
    }

    @Override
    public void setBackupTutorialSkipped( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("backup_tutorial_skipped", enabled);
        editor.c.apply();
    }

    @Override
    public boolean isBackupTutorialSkipped() {
        return prefs.e("backup_tutorial_skipped", false);
    }

    @Override
    public void setLockTimeoutStartTime( long time ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.e("lock_timeout_start_time", String.valueOf(time));
        editor.c.apply();
    }

    @Override
    public long getLockTimeoutStartTime() {
        Long time = (Long) prefs.b("lock_timeout_start_time", 0L, 0L);
        return time;
    }

    @Override
    public void setLockOption( int option ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.d("lock_option", option);
        editor.c.apply();
    }

    @Override
    public int getLockOption() {
        // clear() repeats this read with the same second argument, 1. Keep the two in step.
        return prefs.f("lock_option", 1);
    }

    @Override
    public void setPinMistakes( int mistakes ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.d("pin_mistakes", mistakes);
        editor.c.apply();
    }

    @Override
    public int getPinMistakes() {
        return prefs.f("pin_mistakes", 0);
    }

    @Override
    public void setBackupDialogShown( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("backup_dialog_shown", enabled);
        editor.c.apply();
    }

    @Override
    public boolean isBackupDialogShown() {
        b.l.a.a.a preferences = prefs;
        // The second argument is the inverse of the "need_backup" read. For example, it passes
        // false when need_backup reads true.
        return preferences.e("backup_dialog_shown", !preferences.e("need_backup", false));
    }

    @Override
    public void setOverlayDetectorEnabled( boolean enabled ) {
        b.l.a.a.a.c editor = prefs.c;
        editor.c("overlay_detector", enabled);
        editor.c.apply();
    }

    @Override
    public boolean isOverlayDetectorEnabled() {
        return prefs.e("overlay_detector", true);
    }

    /**
     * Clears all preferences but keeps the app-wide settings.
     */
    @Override
    public void clear() {
        // Each kept value must be read here, before the clearing below. A newly kept setting needs
        // both a read here and a setter call after the clearing. The second arguments match those
        // in the individual getters.
        int appRating = prefs.f("app_rating", 0);
        boolean overlayDetector = prefs.e("overlay_detector", true);
        boolean devicePinWarning = prefs.e("device_pin_warning", true);
        boolean legacyFlag = prefs.e(String.valueOf(6194), false);
        int lockOption = prefs.f("lock_option", 1);
        boolean buyNotifications = prefs.e("buy_notifications", true);
        boolean exchangeNotifications = prefs.e("exchange_notifications", true);
        boolean transactionsNotifications = prefs.e("transactions_notifications", true);
        boolean backupTutorialSkipped = prefs.e("backup_tutorial_skipped", false);
        boolean rateUsMessage = prefs.e("rate_us_message", false);
        String eosApiToken = (String) prefs.b("eos_api_token", "", "");
        boolean totalBalanceVisible = prefs.e("total_balance_visibility", false);
        b.l.a.a.a.c editor = prefs.c;
        editor.b("clear() => clearing preferences.");
        // Everything that must survive has to be captured above, because the restore calls after
        // this rely on those locals.
        editor.c.clear();
        editor.c.apply();
        // Restores go through the public setters, so they use exactly the same keys. The two
        // cached index fields keep their current values.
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
        // The cache is updated before the write, so getFirstEmptyIndexIn reflects the new value at
        // once.
        firstEmptyIndexIn = index;
        b.l.a.a.a.c editor = prefs.c;
        editor.d("bcht_first_empty_index_in", index);
        editor.c.apply();
    }

    @Override
    public void setFirstEmptyIndexOut( int index ) {
        // Same order as the "in" setter: cache first, then the stored entry under the "bch_" key.
        firstEmptyIndexOut = index;
        b.l.a.a.a.c editor = prefs.c;
        editor.d("bch_first_empty_index_out", index);
        editor.c.apply();
    }
}
