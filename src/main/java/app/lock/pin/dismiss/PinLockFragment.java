/*
 * Six-digit PIN screen of lock type PIN_6; when the sixth digit is in, a DismissLockRunnable built
 * on this fragment submits it.
 */
package app.lock.pin.dismiss;

import app.lock.pin.PinCodeFragment;
import app.wallet.auth.LockType;

/**
 * Six-digit PIN entry of the lock screen.
 */
public final class PinLockFragment extends PinCodeFragment {
    @Override public int getPinLength() { return 6; }
    @Override public LockType getLockType() { return LockType.PIN_6; }
    @Override public Runnable submitRunnable() { return new DismissLockRunnable(this); }
}
