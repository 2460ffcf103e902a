/*
 * Four-digit PIN screen of lock type PIN_4; when the fourth digit is in, a HideLockRunnable built
 * on this fragment submits it.
 */
package app.lock.pin.hide;

import app.lock.pin.PinCodeFragment;
import app.wallet.auth.LockType;

/**
 * Four-digit PIN entry of the lock screen.
 */
public final class HideLockFragment extends PinCodeFragment {
    @Override public int getPinLength() { return 4; }
    @Override public LockType getLockType() { return LockType.PIN_4; }
    @Override public Runnable submitRunnable() { return new HideLockRunnable(this); }
}
