/*
 * Click handlers for a PasswordKeyboard view, one per kind, sharing the keyboard's shifted and
 * capsLock flags and its listener. Kind 0 toggles shift on the letter labels, kind 1 swaps between
 * the letters and numbers layouts, kinds 2 and 3 both send backspace, kind 4 sends a space and
 * kind 5 sends the tapped key's text. The input kinds forward through the listener and do nothing
 * while it is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.PasswordKeyboard;

import r0.s.c.j;

public final class PasswordKeyboardClickListener implements View.OnClickListener {
  public final int kind;

  public final Object keyboard;

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    PasswordKeyboard.KeyListener keyListener;
    switch (this.kind) {
      case 0:
        PasswordKeyboard passwordKeyboard = (PasswordKeyboard) this.keyboard;
        // Shift off: the flag is cleared and setKeyLabels is called, and the method returns before
        // the label updates, so those updates run only when entering shift.
        if (passwordKeyboard.shifted) {
          passwordKeyboard.shifted = false;
          passwordKeyboard.setKeyLabels();
          return;
        }
        // Shift on: the shift button takes the checked icon and each of the 26 letter keys takes
        // its text from its R.string resource. The next tap on this key then takes the branch
        // above.
        passwordKeyboard.shifted = true;
        ((ImageButton) passwordKeyboard.getChildView(R.id.btShift)).setImageResource(R.drawable.ic_shift_checked);
        ((TextView) passwordKeyboard.getChildView(R.id.txQ)).setText(R.string.Q);
        ((TextView) passwordKeyboard.getChildView(R.id.txW)).setText(R.string.W);
        ((TextView) passwordKeyboard.getChildView(R.id.txE)).setText(R.string.E);
        ((TextView) passwordKeyboard.getChildView(R.id.txR)).setText(R.string.R);
        ((TextView) passwordKeyboard.getChildView(R.id.txT)).setText(R.string.T);
        ((TextView) passwordKeyboard.getChildView(R.id.txY)).setText(R.string.Y);
        ((TextView) passwordKeyboard.getChildView(R.id.txU)).setText(R.string.U);
        ((TextView) passwordKeyboard.getChildView(R.id.txI)).setText(R.string.I);
        ((TextView) passwordKeyboard.getChildView(R.id.txO)).setText(R.string.O);
        ((TextView) passwordKeyboard.getChildView(R.id.txP)).setText(R.string.P);
        ((TextView) passwordKeyboard.getChildView(R.id.txA)).setText(R.string.A);
        ((TextView) passwordKeyboard.getChildView(R.id.txS)).setText(R.string.S);
        ((TextView) passwordKeyboard.getChildView(R.id.txD)).setText(R.string.D);
        ((TextView) passwordKeyboard.getChildView(R.id.txF)).setText(R.string.F);
        ((TextView) passwordKeyboard.getChildView(R.id.txG)).setText(R.string.G);
        ((TextView) passwordKeyboard.getChildView(R.id.txH)).setText(R.string.H);
        ((TextView) passwordKeyboard.getChildView(R.id.txJ)).setText(R.string.J);
        ((TextView) passwordKeyboard.getChildView(R.id.txK)).setText(R.string.K);
        ((TextView) passwordKeyboard.getChildView(R.id.txL)).setText(R.string.L);
        ((TextView) passwordKeyboard.getChildView(R.id.txZ)).setText(R.string.Z);
        ((TextView) passwordKeyboard.getChildView(R.id.txX)).setText(R.string.X);
        ((TextView) passwordKeyboard.getChildView(R.id.txC)).setText(R.string.C);
        ((TextView) passwordKeyboard.getChildView(R.id.txV)).setText(R.string.V);
        ((TextView) passwordKeyboard.getChildView(R.id.txB)).setText(R.string.B);
        ((TextView) passwordKeyboard.getChildView(R.id.txN)).setText(R.string.N);
        ((TextView) passwordKeyboard.getChildView(R.id.txM)).setText(R.string.M);
        return;
      case 1:
        PasswordKeyboard passwordKeyboard2 = (PasswordKeyboard) this.keyboard;
        // capsLock being true means the numbers layout is showing, so this branch goes back to the
        // letters layout and leaves shifted untouched.
        if (passwordKeyboard2.capsLock) {
          passwordKeyboard2.capsLock = false;
          ConstraintLayout constraintLayout = (ConstraintLayout) passwordKeyboard2.getChildView(R.id.layout_numbers);
          j.d(constraintLayout, "layout_numbers");
          // The mode button then names the layout that the
          // next tap would switch to.
          constraintLayout.setVisibility(View.GONE);
          ConstraintLayout constraintLayout2 = (ConstraintLayout) passwordKeyboard2.getChildView(R.id.layout_letters);
          j.d(constraintLayout2, "layout_letters");
          constraintLayout2.setVisibility(View.VISIBLE);
          Button button = (Button) passwordKeyboard2.getChildView(R.id.btMode);
          j.d(button, "btMode");
          button.setText(passwordKeyboard2.getContext().getString(R.string.mode_numbers));
        } else {
          // Switching to numbers clears shifted and calls setKeyLabels before hiding the letters,
          // so after returning to letters the next shift tap takes the shift-on branch.
          passwordKeyboard2.capsLock = true;
          passwordKeyboard2.shifted = false;
          passwordKeyboard2.setKeyLabels();
          // This is a second cast of the same keyboard object as passwordKeyboard2.
          PasswordKeyboard passwordKeyboard3 = (PasswordKeyboard) this.keyboard;
          ConstraintLayout constraintLayout3 = (ConstraintLayout) passwordKeyboard3.getChildView(R.id.layout_letters);
          j.d(constraintLayout3, "layout_letters");
          constraintLayout3.setVisibility(View.GONE);
          ConstraintLayout constraintLayout4 = (ConstraintLayout) passwordKeyboard3.getChildView(R.id.layout_numbers);
          j.d(constraintLayout4, "layout_numbers");
          constraintLayout4.setVisibility(View.VISIBLE);
          Button button2 = (Button) passwordKeyboard3.getChildView(R.id.btMode);
          j.d(button2, "btMode");
          button2.setText(passwordKeyboard3.getContext().getString(R.string.mode_letters));
        }
        return;
      case 2:
        // Kinds 2 and 3 run identical code: each calls onBackspace on the listener when one is
        // set.
        PasswordKeyboard.KeyListener keyListener2 = ((PasswordKeyboard) this.keyboard).listener;
        if (keyListener2 != null) {
            keyListener2.onBackspace();
            return;
        } else {
            return;
        }
      case 3:
        PasswordKeyboard.KeyListener keyListener3 = ((PasswordKeyboard) this.keyboard).listener;
        if (keyListener3 != null) {
            keyListener3.onBackspace();
            return;
        } else {
            return;
        }
      case 4:
        // Sends a single space character through onKeyPressed.
        PasswordKeyboard.KeyListener keyListener4 = ((PasswordKeyboard) this.keyboard).listener;
        if (keyListener4 != null) {
            keyListener4.onKeyPressed(" ");
            return;
        } else {
            return;
        }
      case 5:
        // Kind 5 reads the key text from the clicked view's first child, which must be a TextView.
        ViewGroup viewGroup = (ViewGroup) (!(view instanceof ViewGroup) ? null : view);
        // Nothing is sent if the view is not a ViewGroup, has no children, or the keyboard has no
        // listener. The listener is read only once the child test passes.
        if (!(viewGroup == null || viewGroup.getChildCount() == 0) && (keyListener = ((PasswordKeyboard) this.keyboard).listener) != null) {
          View childAt = viewGroup.getChildAt(0);
          if (!(childAt instanceof TextView)) {
            childAt = null;
          }
          TextView textView = (TextView) childAt;
          CharSequence text;
          // Example: a first child TextView showing "7" sends "7". A first child that is not a
          // TextView, or one with null text, sends the empty string rather than nothing.
          String obj = (textView == null || (text = textView.getText()) == null) ? "" : text.toString();
          keyListener.onKeyPressed(obj);
          return;
        } else {
          return;
        }
      // Kinds outside 0 to 5 throw a NullPointerException.
      default:
        throw null;
    }
  }

  /**
   * keyboard is held as Object and cast on each click, so a value that is not a PasswordKeyboard
   * fails only when a button is tapped.
   */
  public PasswordKeyboardClickListener(int kind, Object keyboard) {
    this.kind = kind;
    this.keyboard = keyboard;
  }
}
