/*
 * Base for the lock screen's PIN and password entry screens. The presenter's commands become
 * titles, error lines and button visibility, or are passed on to the hosting lock screen, and the
 * three option buttons call back into the presenter. Subclasses supply the lock type and
 * clearEntry. The host is held from onAttach to onDetach, where any running biometric check is
 * also cancelled, so nothing reports to a detached screen.
 */
package app.lock.pin;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import app.base.BaseLayoutFragment;
import app.lock.mode.WalletEvent;
import app.lock.screen.LockScreenView;
import app.wallet.auth.LockType;

import com.dordeza.android.R;

/**
 * The entry screens of the lock screen (PIN or password): titles, errors and buttons that the PIN
 * presenter drives, handing the screen's requests on to the lock activity.
 */
public abstract class LockEntryFragment extends BaseLayoutFragment implements LockView {
    /**
     * The host context is cast to this type in onAttach, so the host must implement
     * LockScreenView. It is null after detach, which is why each forwarding call checks it.
     */
    public LockScreenView lockScreenView;
    public PinPresenter presenter;
    /**
     * At most one of the two signals is live at a time, matching whichever API the running Android
     * version uses.
     */
    private androidx.core.os.CancellationSignal fingerprintSignal;
    private CancellationSignal biometricSignal;
    public abstract LockType getLockType();

    /** Empties what the user typed. */
    public abstract void clearEntry();

    public final PinPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lockScreenView = (LockScreenView) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelled on detach so that no biometric result arrives after the host is gone.
        cancelBiometrics();
        lockScreenView = null;
    }

    /**
     * Cancels whatever check is running and forgets both signals, so a second call has no further
     * effect.
     */
    private void cancelBiometrics() {
        if (fingerprintSignal != null) fingerprintSignal.cancel();
        if (biometricSignal != null) biometricSignal.cancel();
        fingerprintSignal = null;
        biometricSignal = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.button_lock_options).setOnClickListener(v -> presenter.onHelpRequested());
        view.findViewById(R.id.button_logout).setOnClickListener(v -> presenter.onLogout());
        view.findViewById(R.id.button_biometrics).setOnClickListener(v -> presenter.showBiometricPrompt());
    }

    /**
     * Skipped without error when the view is gone; the id must name a TextView.
     */
    public final void text(int id, String value) {
        View root = getView();
        if (root != null) ((TextView) root.findViewById(id)).setText(value);
    }

    /**
     * A new title also clears any error line left from the previous step.
     */
    private void title(int stringId) {
        text(R.id.text_lock_title, getString(stringId));
        text(R.id.text_lock_error, "");
    }

    /**
     * The entry is cleared before the error shows, so the user starts that input over.
     */
    private void error(int stringId) {
        clearEntry();
        text(R.id.text_lock_error, getString(stringId));
    }

    private void visible(int id, boolean show) {
        View root = getView();
        // GONE rather than INVISIBLE, so hidden views take no space.
        if (root != null) root.findViewById(id).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override public void showCreatePasswordTitle() { title(R.string.lock_create_password); }
    @Override public void showEnterPasswordTitle() { title(R.string.lock_enter_password); }
    @Override public void showEnterCurrentPasswordTitle() { title(R.string.lock_enter_current_password); }
    @Override public void showRepeatYourPasswordTitle() { title(R.string.lock_repeat_password); }
    @Override public void showPasswordChangedSuccessTitle() { title(R.string.lock_password_changed); }
    @Override public void showSendLimitTitle() { title(R.string.lock_send_limit); }
    @Override public void showErrorEmptyPassword() { error(R.string.lock_error_empty); }
    @Override public void showErrorPasswordDoNotMatch() { error(R.string.lock_error_do_not_match); }
    @Override public void showErrorShortPassword() { error(R.string.lock_error_short); }
    @Override public void showErrorLongPassword() { error(R.string.lock_error_long); }
    @Override public void showErrorWrongPassword() { error(R.string.lock_error_wrong); }
    /**
     * A valid or newly created password reports this screen's lock type to the host.
     */
    @Override public void showPasswordValid() { if (lockScreenView != null) lockScreenView.showLockOption(getLockType()); }
    @Override public void showPasswordCreated() { if (lockScreenView != null) lockScreenView.showLockOption(getLockType()); }
    @Override public void lockInput(boolean disable) { if (lockScreenView != null) lockScreenView.setBiometricEnabled(disable); }
    @Override public void showLockOptionsView() { if (lockScreenView != null) lockScreenView.closeScreen(); }
    @Override public void showLockTimeout() { if (lockScreenView != null) lockScreenView.showLockOptions(); }
    @Override public void showLogoutView() { if (lockScreenView != null) lockScreenView.showExitHint(); }
    @Override public void allowViewClose(boolean allow) { if (lockScreenView != null) lockScreenView.setPinVisible(allow); }
    @Override public void clearPasswordField() { clearEntry(); }
    @Override public void showLockOptionsButton(boolean show) { visible(R.id.button_lock_options, show); }
    @Override public void showLogoutButton(boolean allow) { visible(R.id.button_logout, allow); }
    @Override public void showPasswordHint(boolean allow) { visible(R.id.text_password_hint, allow); }
    /** The system's biometric prompt (below Android 9, the fingerprint sensor itself): a matching fingerprint unlocks, one that does not match leaves the PIN entry. */
    @Override public void showBiometricsView() {
        // Any earlier prompt is cancelled first, so only one check is running at a time.
        cancelBiometrics();
        // Below Android 9 (API 28), BiometricPrompt is not available, so the fingerprint sensor is
        // used directly, with no crypto object, no flags and no handler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            fingerprintSignal = new androidx.core.os.CancellationSignal();
            FingerprintManagerCompat.from(requireContext()).authenticate(null, 0, fingerprintSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) { presenter.onBiometricSuccess(); }
                @Override public void onAuthenticationFailed() { presenter.onBiometricFailed(); }
            }, null);
            return;
        }
        // From Android 9 on, the system prompt runs its callbacks on the main executor; the cancel
        // button's handler is empty, so cancelling just closes the prompt.
        biometricSignal = new CancellationSignal();
        new BiometricPrompt.Builder(requireContext()).setTitle(getString(R.string.lock_biometrics))
            .setNegativeButton(getString(android.R.string.cancel), requireContext().getMainExecutor(), (dialog, which) -> { }).build()
            .authenticate(biometricSignal, requireContext().getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                @Override public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) { presenter.onBiometricSuccess(); }
                @Override public void onAuthenticationFailed() { presenter.onBiometricFailed(); }
            });
    }
    @Override public void showBiometricOptions(WalletEvent walletEvent) {
        // Shown only for a known wallet event other than Refreshing; null hides it.
        visible(R.id.button_biometrics, walletEvent != null && walletEvent != WalletEvent.Refreshing.INSTANCE);
    }
}
