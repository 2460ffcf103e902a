/*
 * Click handlers for a Keyboard view, one per kind, each casting the stored keyboard object to
 * Keyboard on every click. Kind 0 toggles the shifted flag and the letter labels, kind 1 sends
 * backspace, kind 2 sends a space and kind 3 sends the text of the tapped key. Kinds 1 to 3
 * forward through the keyboard's listener field and do nothing while it is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.Keyboard;

public final class KeyboardClickListener implements View.OnClickListener {
  public final int kind;

  public final Object keyboard;

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Keyboard.KeyboardListener keyboardListener;
    switch (this.kind) {
      case 0:
        Keyboard keyboard2 = (Keyboard) this.keyboard;
        // A second tap undoes shift: the flag is cleared and updateKeyLabels redraws the labels,
        // returning before the letter updates below can run.
        if (keyboard2.shifted) {
          keyboard2.shifted = false;
          keyboard2.updateKeyLabels();
          return;
        }
        // Entering shift: the flag goes true, the shift button shows ic_shift_checked, and each of
        // the 26 letter keys takes its text from the matching R.string resource. The next tap then
        // takes the branch above.
        keyboard2.shifted = true;
        ((ImageButton) keyboard2.findCachedView(R.id.btShift)).setImageResource(R.drawable.ic_shift_checked);
        ((TextView) keyboard2.findCachedView(R.id.txQ)).setText(R.string.Q);
        ((TextView) keyboard2.findCachedView(R.id.txW)).setText(R.string.W);
        ((TextView) keyboard2.findCachedView(R.id.txE)).setText(R.string.E);
        ((TextView) keyboard2.findCachedView(R.id.txR)).setText(R.string.R);
        ((TextView) keyboard2.findCachedView(R.id.txT)).setText(R.string.T);
        ((TextView) keyboard2.findCachedView(R.id.txY)).setText(R.string.Y);
        ((TextView) keyboard2.findCachedView(R.id.txU)).setText(R.string.U);
        ((TextView) keyboard2.findCachedView(R.id.txI)).setText(R.string.I);
        ((TextView) keyboard2.findCachedView(R.id.txO)).setText(R.string.O);
        ((TextView) keyboard2.findCachedView(R.id.txP)).setText(R.string.P);
        ((TextView) keyboard2.findCachedView(R.id.txA)).setText(R.string.A);
        ((TextView) keyboard2.findCachedView(R.id.txS)).setText(R.string.S);
        ((TextView) keyboard2.findCachedView(R.id.txD)).setText(R.string.D);
        ((TextView) keyboard2.findCachedView(R.id.txF)).setText(R.string.F);
        ((TextView) keyboard2.findCachedView(R.id.txG)).setText(R.string.G);
        ((TextView) keyboard2.findCachedView(R.id.txH)).setText(R.string.H);
        ((TextView) keyboard2.findCachedView(R.id.txJ)).setText(R.string.J);
        ((TextView) keyboard2.findCachedView(R.id.txK)).setText(R.string.K);
        ((TextView) keyboard2.findCachedView(R.id.txL)).setText(R.string.L);
        ((TextView) keyboard2.findCachedView(R.id.txZ)).setText(R.string.Z);
        ((TextView) keyboard2.findCachedView(R.id.txX)).setText(R.string.X);
        ((TextView) keyboard2.findCachedView(R.id.txC)).setText(R.string.C);
        ((TextView) keyboard2.findCachedView(R.id.txV)).setText(R.string.V);
        ((TextView) keyboard2.findCachedView(R.id.txB)).setText(R.string.B);
        ((TextView) keyboard2.findCachedView(R.id.txN)).setText(R.string.N);
        ((TextView) keyboard2.findCachedView(R.id.txM)).setText(R.string.M);
        return;
      case 1:
        Keyboard.KeyboardListener keyboardListener3 = ((Keyboard) this.keyboard).listener;
        if (keyboardListener3 != null) {
            keyboardListener3.onBackspace();
            return;
        } else {
            return;
        }
      case 2:
        Keyboard.KeyboardListener keyboardListener4 = ((Keyboard) this.keyboard).listener;
        if (keyboardListener4 != null) {
            keyboardListener4.onKeyPressed(" ");
            return;
        } else {
            return;
        }
      case 3:
        // Kind 3 expects the clicked view to be a container whose first child is a TextView
        // holding the key's text.
        ViewGroup viewGroup = (view instanceof ViewGroup) ? (ViewGroup) view : null;
        // Returns with no call when the view is not a ViewGroup, has no children, or the keyboard
        // has no listener. Short-circuit evaluation means the listener is read only after the
        // child check passes.
        if (!(viewGroup == null || viewGroup.getChildCount() == 0) && (keyboardListener = ((Keyboard) this.keyboard).listener) != null) {
          View childAt = viewGroup.getChildAt(0);
          if (!(childAt instanceof TextView)) {
            childAt = null;
          }
          TextView textView = (TextView) childAt;
          CharSequence text;
          // Example: a first child TextView reading "k" sends "k". A first child of another type,
          // or a null text, sends the empty string rather than skipping the call.
          String obj = (textView == null || (text = textView.getText()) == null) ? "" : text.toString();
          keyboardListener.onKeyPressed(obj);
          return;
        } else {
          return;
        }
      // Kinds outside 0 to 3 throw a NullPointerException.
      default:
        throw null;
    }
  }

  public KeyboardClickListener(int kind, Object keyboard) {
    this.kind = kind;
    this.keyboard = keyboard;
  }
}
