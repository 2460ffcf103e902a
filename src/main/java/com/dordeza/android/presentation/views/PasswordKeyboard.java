/*
 * An on-screen keyboard with letter, digit and symbol keys, built as a FrameLayout that inflates
 * its key layout, sets the letter labels and attaches click, long-click and touch listeners to the
 * keys. Every key view is fetched through findCachedViewById, which keeps each id-to-view result
 * in viewCache so that later lookups skip findViewById; getChildView exposes the same cache to
 * outside callers. Each listener is constructed with this keyboard as an argument. The host
 * registers a KeyListener through setListener, whose callbacks are onKeyPressed, onBackspace and
 * onDone.
 */
package com.dordeza.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.progress.BackspaceLongClickListener;
import app.ui.progress.FeeView;
import app.ui.progress.KeyboardDoneListener;
import app.util.Constants;

import com.dordeza.android.R;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

import unnamed.PasswordKeyboardClickListener;
import unnamed.PasswordKeyboardTouchListener;

public final class PasswordKeyboard extends FrameLayout {
  public boolean capsLock;
  public boolean shifted;

  /**
   * Host callbacks declared by KeyListener. The field starts null and only setListener assigns it;
   * this class never calls it, but it is public and every listener created in the constructor is
   * handed this keyboard.
   */
  public KeyListener listener;

  public Disposable disposable;

  public HashMap<Integer, View> viewCache;

  public final void setListener(KeyListener listener) {
    this.listener = listener;
  }

  /**
   * Inflates the layout, labels the letter keys, then wires the listeners. Each
   * PasswordKeyboardClickListener takes an integer selector and this keyboard. Shift, mode, the
   * two backspace keys and space each get their own instance with a distinct selector. All letter,
   * digit and symbol keys share one instance, which can tell keys apart only through the View
   * passed to onClick.
   */
  public PasswordKeyboard(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflation has to come first: before it, findViewById finds no key ids, so the method calls
    // on the looked-up views below would throw NullPointerException.
    View.inflate(getContext(), R.layout.view_pin_keyboard, this);

    setKeyLabels();

    ((ImageButton) findCachedViewById(R.id.btShift)).setOnClickListener(new PasswordKeyboardClickListener(0, this));

    ((Button) findCachedViewById(R.id.btMode)).setOnClickListener(new PasswordKeyboardClickListener(1, this));

    // one listener shared by all character keys
    PasswordKeyboardClickListener keyListener = new PasswordKeyboardClickListener(5, this);

    ((ImageButton) findCachedViewById(R.id.btBackspace)).setOnClickListener(new PasswordKeyboardClickListener(2, this));
    ((ImageButton) findCachedViewById(R.id.btBackspace2)).setOnClickListener(new PasswordKeyboardClickListener(3, this));
    ((ImageButton) findCachedViewById(R.id.btBackspace)).setOnLongClickListener(new BackspaceLongClickListener(this));
    ((ImageButton) findCachedViewById(R.id.btBackspace)).setOnTouchListener(new PasswordKeyboardTouchListener(0, this));
    ((ImageButton) findCachedViewById(R.id.btBackspace2)).setOnLongClickListener(new FeeView(this));
    ((ImageButton) findCachedViewById(R.id.btBackspace2)).setOnTouchListener(new PasswordKeyboardTouchListener(1, this));

    ((Button) findCachedViewById(R.id.btSpace)).setOnClickListener(new PasswordKeyboardClickListener(4, this));

    // Done is the only key wired through Constants.Ui.setDebouncedClickListener instead of a plain
    // setOnClickListener.
    Button btDone = (Button) findCachedViewById(R.id.btDone);
    Constants.Ui.setDebouncedClickListener(btDone, new KeyboardDoneListener(this));

    ((FrameLayout) findCachedViewById(R.id.btQ)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btW)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btE)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btR)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btT)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btY)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btU)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btI)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btO)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btP)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btA)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btS)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btD)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btF)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btG)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btH)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btJ)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btK)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btL)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btZ)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btX)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btC)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btV)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btB)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btN)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btM)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btOne)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btTwo)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btThree)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btFour)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btFive)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btSix)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btSeven)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btEight)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btNine)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btZero)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btDash)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btSlash)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btColon)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btSemicolon)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btLeftBracket)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btRightBracket)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btUnderscore)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btStar)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btReverseSlash)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btGrid)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btAmpersand)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btDot)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btComma)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btQuestionMark)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btExclamationMark)).setOnClickListener(keyListener);
    ((FrameLayout) findCachedViewById(R.id.btApostrophe)).setOnClickListener(keyListener);
  }

  /**
   * Puts the shift icon on btShift and the 26 letter string resources on their text views. Digit
   * and symbol keys are not touched here, so their labels come from the layout alone. Because it
   * only sets fixed resources, calling it again restores exactly these labels.
   */
  public final void setKeyLabels() {
    ((ImageButton) findCachedViewById(R.id.btShift)).setImageResource(R.drawable.ic_shift);

    ((TextView) findCachedViewById(R.id.txQ)).setText(R.string.q);
    ((TextView) findCachedViewById(R.id.txW)).setText(R.string.w);
    ((TextView) findCachedViewById(R.id.txE)).setText(R.string.e);
    ((TextView) findCachedViewById(R.id.txR)).setText(R.string.r);
    ((TextView) findCachedViewById(R.id.txT)).setText(R.string.t);
    ((TextView) findCachedViewById(R.id.txY)).setText(R.string.y);
    ((TextView) findCachedViewById(R.id.txU)).setText(R.string.u);
    ((TextView) findCachedViewById(R.id.txI)).setText(R.string.i);
    ((TextView) findCachedViewById(R.id.txO)).setText(R.string.o);
    ((TextView) findCachedViewById(R.id.txP)).setText(R.string.p);
    ((TextView) findCachedViewById(R.id.txA)).setText(R.string.a);
    ((TextView) findCachedViewById(R.id.txS)).setText(R.string.s);
    ((TextView) findCachedViewById(R.id.txD)).setText(R.string.d);
    ((TextView) findCachedViewById(R.id.txF)).setText(R.string.f);
    ((TextView) findCachedViewById(R.id.txG)).setText(R.string.g);
    ((TextView) findCachedViewById(R.id.txH)).setText(R.string.h);
    ((TextView) findCachedViewById(R.id.txJ)).setText(R.string.j);
    ((TextView) findCachedViewById(R.id.txK)).setText(R.string.k);
    ((TextView) findCachedViewById(R.id.txL)).setText(R.string.l);
    ((TextView) findCachedViewById(R.id.txZ)).setText(R.string.z);
    ((TextView) findCachedViewById(R.id.txX)).setText(R.string.x);
    ((TextView) findCachedViewById(R.id.txC)).setText(R.string.c);
    ((TextView) findCachedViewById(R.id.txV)).setText(R.string.v);
    ((TextView) findCachedViewById(R.id.txB)).setText(R.string.b);
    ((TextView) findCachedViewById(R.id.txN)).setText(R.string.n);
    ((TextView) findCachedViewById(R.id.txM)).setText(R.string.m);
  }

  /** A key or page of the keyboard, as its click listeners look them up. */
  public View getChildView(int id) {
    return findCachedViewById(id);
  }

  /**
   * Returns the view for an id, calling findViewById only until it finds something for that id.
   * Example: the first call for R.id.btQ misses the map, searches the hierarchy and stores the
   * result, and every later call returns the stored view. Entries are never removed here, so each
   * cached view stays referenced for as long as this keyboard is.
   */
  public View findCachedViewById(int id) {
    // Created on the first lookup, which already happens inside the constructor through
    // setKeyLabels.
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    // A missing id stores null, which this check treats as a miss, so such an id is searched again
    // on every call rather than being remembered as absent.
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Callbacks the host implements and registers with setListener: one receives the typed symbol as
   * a String, one handles deleting and one handles finishing input.
   */
  public interface KeyListener {
    void onKeyPressed(String symbol);

    void onBackspace();

    void onDone();
  }
}
