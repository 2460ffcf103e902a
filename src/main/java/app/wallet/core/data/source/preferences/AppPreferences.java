package app.wallet.core.data.source.preferences;

/**
 * A wrapper around [SharedPreferences] object to store sensitive
 * key/value pairs in encrypted format.
 */
public interface AppPreferences
{
    /**
     * Get login state
     *
     * @return true, if authorized
     */
    boolean isAuthorized();

    /**
     * In AppPreferencesImpl, clear() does not write this value back.
     */
    void setAuthorized( boolean enabled );

    /**
     * Gets saved PIN code
     *
     * @return PIN code, or empty string, if not set
     */
    String getPinCode();

    /**
     * Set PIN code
     */
    void setPinCode( String pin );

    /**
     * Gets EOS API token
     *
     * @return EOS API token as a string
     */
    String getEosApiToken();

    /**
     * Sets EOS API token
     *
     *  EOS API token
     */
    void setEosApiToken( String token );

    /**
     * Sets FireBase Cloud Messaging token
     *
     *  FCM token
     */
    void setFcmToken( String token );

    /**
     * Gets FireBase Cloud Messaging token
     *
     * @return FCM token as a string
     */
    String getFcmToken();

    /**
     * Sets launch counter value
     *
     */
    void setLaunchCount( int count );

    /**
     * Gets application launch counter value
     *
     */
    int getLaunchCount();

    /**
     * Get total balance visibility state
     *
     * @return balance state
     */
    boolean isTotalBalanceVisible();

    /**
     * Set total balance visible state
     */
    void setTotalBalanceVisible( boolean enabled );

    /**
     * Sets currently logged in e-mail.
     *
     */
    void setLoggedInEmail( String email );

    /**
     * Gets currently logged in e-mail.
     */
    String getLoggedInEmail();

    /**
     * Get need backup flag
     *
     * @return true if backup needed
     */
    boolean isBackupNeeded();

    /**
     * Set need backup flag
     */
    void setNeedBackup( boolean enabled );

    void setDevicePinWarningEnabled( boolean enabled );

    boolean isDevicePinWarningEnabled();

    boolean isBuyNotificationsEnabled();

    void setBuyNotificationsEnabled( boolean enabled );

    boolean isExchangeNotificationsEnabled();

    void setExchangeNotificationsEnabled( boolean enabled );

    boolean isTransactionsNotificationsEnabled();

    void setTransactionsNotifications( boolean enabled );

    void setConfirmPurchaseNeeded( boolean enabled );

    boolean isConfirmPurchaseNeeded();

    void setRateUsMessage( boolean enabled );

    boolean isRateUsMessageShown();

    void setAppRating( int rating );

    int getAppRating();

    void setFingerprintEnabled( boolean enabled );

    boolean isFingerprintEnabled();

    void setLegacyFlagEnabled( boolean enabled );

    boolean isLegacyFlagEnabled();

    void setBackupTutorialSkipped( boolean enabled );

    boolean isBackupTutorialSkipped();

    /**
     * In AppPreferencesImpl this is not among the values clear() restores.
     */
    void setLockTimeoutStartTime( long time );

    long getLockTimeoutStartTime();

    void setLockOption( int option );

    int getLockOption();

    void setPinMistakes( int mistakes );

    int getPinMistakes();

    void setBackupDialogShown( boolean enabled );

    boolean isBackupDialogShown();

    void setOverlayDetectorEnabled( boolean enabled );

    boolean isOverlayDetectorEnabled();

    /**
     * In AppPreferencesImpl, clear() restores only a fixed list of settings afterwards. PIN code,
     * login state, e-mail, FCM token, launch count, backup flags and PIN mistakes are not
     * restored.
     */
    void clear();

    /**
     * AppPreferencesImpl serves these from fields loaded once at construction, not from a fresh
     * read.
     */
    int getFirstEmptyIndexIn();

    int getFirstEmptyIndexOut();

    void setFirstEmptyIndexIn( int index );

    void setFirstEmptyIndexOut( int index );

    int getBiometricAttemptCount();

    void setBiometricAttemptCount( int value );

    String getDeviceId();

    void setDeviceId( String value );

    long getLastActiveTime();

    void setLastActiveTime( long value );

    int getPasswordAttemptCount();

    void setPasswordAttemptCount( int value );

    int getRateDialogCounter();

    void setRateDialogCounter( int value );

    int getTheme();

    void setTheme( int value );

    boolean isAnalyticsEnabled();

    void setAnalyticsEnabled( boolean value );

    boolean isFirstLaunch();

    void setFirstLaunch( boolean value );

    boolean isNotificationsEnabled();

    void setNotificationsEnabled( boolean value );

    boolean isPushRegistered();

    void setPushRegistered( boolean value );

    boolean isScreenshotAllowed();

    void setScreenshotAllowed( boolean value );

    boolean isSoundEnabled();

    void setSoundEnabled( boolean value );

    boolean isTermsAccepted();

    void setTermsAccepted( boolean value );

    void setAuthToken( String token );

    String getAuthToken();
}
