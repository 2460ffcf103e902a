package unnamed;

import android.view.MotionEvent;
import android.view.View;

import app.analytics.AppExtensionsKt;

import com.dordeza.android.presentation.views.PasswordKeyboard;

import io.reactivex.disposables.Disposable;

import r0.s.c.j;

/**
 * Touch listener that disposes the keyboard's disposable when the finger lifts or the gesture is
 * cancelled. Kinds 0 and 1 are identical.
 */
public final class PasswordKeyboardTouchListener implements View.OnTouchListener {
  public final int kind;

  public final Object keyboard;

  @Override // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    switch (this.kind) {
      case 0:
        j.d(motionEvent, "event");
        // Only ACTION_UP (1) and ACTION_CANCEL (3) act. Down and move are passed through untouched.
        if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
          return false;
        }
        Disposable disposable = ((PasswordKeyboard) this.keyboard).disposable;
        if (disposable == null) {
          return false;
        }
        AppExtensionsKt.disposeIfNotDisposed(disposable);
        // Always returns false so the touch is never consumed and the view still gets its normal
        // click handling.
        return false;
      case 1:
        j.d(motionEvent, "event");
        if (motionEvent.getAction() != 1 && motionEvent.getAction() != 3) {
          return false;
        }
        Disposable disposable2 = ((PasswordKeyboard) this.keyboard).disposable;
        if (disposable2 == null) {
          return false;
        }
        AppExtensionsKt.disposeIfNotDisposed(disposable2);
        return false;
      default:
        throw null;
    }
  }

  public PasswordKeyboardTouchListener(int kind, Object keyboard) {
    this.kind = kind;
    this.keyboard = keyboard;
  }
}
