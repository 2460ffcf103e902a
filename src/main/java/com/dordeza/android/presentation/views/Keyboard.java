/*
 * Builds an on-screen letter keyboard by inflating a QWERTY layout of 26 letter keys plus shift,
 * backspace and space into this ConstraintLayout, then attaching listeners to every key. The
 * letter keys share one KeyboardClickListener instance, while shift, backspace and space each get
 * their own with a distinct first argument, and backspace also receives long-click and touch
 * handlers. Each of those listener objects is handed this keyboard. Every view lookup goes through
 * findCachedView, which memoizes findViewById results by id.
 */
package com.dordeza.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.progress.BackspaceTouchListener;
import app.ui.progress.KeyPressListener;

import com.dordeza.android.R;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

import unnamed.KeyboardClickListener;

public final class Keyboard extends ConstraintLayout {

    /**
     * Receiver of keyboard input, set through setListener and held in listener.
     */
    public interface KeyboardListener {
        void onKeyPressed(String ch);

        void onBackspace();
    }

    public boolean shifted;

    public KeyboardListener listener;

    public Disposable disposable;

    /**
     * Lazily created map from view id (boxed Integer) to the child view found for it; it is
     * raw-typed, so values are cast back to View on read.
     */
    public HashMap viewCache;

    public Keyboard(Context context, AttributeSet attributes) {
        super(context, attributes);

        // Inflation must come first, because every later lookup searches the children this adds.
        View.inflate(context, R.layout.view_keyboard, this);

        setBackgroundColor(context.getColor(R.color.gray_background));

        // Labels are set before any listener is attached, filling the same cache that the listener
        // wiring then reuses.
        updateKeyLabels();

        findCachedView(R.id.btShift).setOnClickListener(new KeyboardClickListener(0, this));

        // One instance is shared by all 26 letter keys below, so any state it keeps is common to
        // every letter.
        KeyboardClickListener kcl = new KeyboardClickListener(3, this);

        // Backspace gets click, long-click and touch handlers; each is a separate object holding
        // this keyboard.
        findCachedView(R.id.btBackspace).setOnClickListener(new KeyboardClickListener(1, this));
        findCachedView(R.id.btBackspace).setOnLongClickListener(new KeyPressListener(this));
        findCachedView(R.id.btBackspace).setOnTouchListener(new BackspaceTouchListener(this));
        findCachedView(R.id.btSpace).setOnClickListener(new KeyboardClickListener(2, this));

        findCachedView(R.id.btQ).setOnClickListener(kcl);
        findCachedView(R.id.btW).setOnClickListener(kcl);
        findCachedView(R.id.btE).setOnClickListener(kcl);
        findCachedView(R.id.btR).setOnClickListener(kcl);
        findCachedView(R.id.btT).setOnClickListener(kcl);
        findCachedView(R.id.btY).setOnClickListener(kcl);
        findCachedView(R.id.btU).setOnClickListener(kcl);
        findCachedView(R.id.btI).setOnClickListener(kcl);
        findCachedView(R.id.btO).setOnClickListener(kcl);
        findCachedView(R.id.btP).setOnClickListener(kcl);

        findCachedView(R.id.btA).setOnClickListener(kcl);
        findCachedView(R.id.btS).setOnClickListener(kcl);
        findCachedView(R.id.btD).setOnClickListener(kcl);
        findCachedView(R.id.btF).setOnClickListener(kcl);
        findCachedView(R.id.btG).setOnClickListener(kcl);
        findCachedView(R.id.btH).setOnClickListener(kcl);
        findCachedView(R.id.btJ).setOnClickListener(kcl);
        findCachedView(R.id.btK).setOnClickListener(kcl);
        findCachedView(R.id.btL).setOnClickListener(kcl);

        findCachedView(R.id.btZ).setOnClickListener(kcl);
        findCachedView(R.id.btX).setOnClickListener(kcl);
        findCachedView(R.id.btC).setOnClickListener(kcl);
        findCachedView(R.id.btV).setOnClickListener(kcl);
        findCachedView(R.id.btB).setOnClickListener(kcl);
        findCachedView(R.id.btN).setOnClickListener(kcl);
        findCachedView(R.id.btM).setOnClickListener(kcl);

    }

    // Shows the plain shift icon and the lowercase key labels.
    public final void updateKeyLabels() {
        ((ImageButton)findCachedView(R.id.btShift)).setImageResource(R.drawable.ic_shift);

        ((TextView)findCachedView(R.id.txQ)).setText(R.string.q);
        ((TextView)findCachedView(R.id.txW)).setText(R.string.w);
        ((TextView)findCachedView(R.id.txE)).setText(R.string.e);
        ((TextView)findCachedView(R.id.txR)).setText(R.string.r);
        ((TextView)findCachedView(R.id.txT)).setText(R.string.t);
        ((TextView)findCachedView(R.id.txY)).setText(R.string.y);
        ((TextView)findCachedView(R.id.txU)).setText(R.string.u);
        ((TextView)findCachedView(R.id.txI)).setText(R.string.i);
        ((TextView)findCachedView(R.id.txO)).setText(R.string.o);
        ((TextView)findCachedView(R.id.txP)).setText(R.string.p);

        ((TextView)findCachedView(R.id.txA)).setText(R.string.a);
        ((TextView)findCachedView(R.id.txS)).setText(R.string.s);
        ((TextView)findCachedView(R.id.txD)).setText(R.string.d);
        ((TextView)findCachedView(R.id.txF)).setText(R.string.f);
        ((TextView)findCachedView(R.id.txG)).setText(R.string.g);
        ((TextView)findCachedView(R.id.txH)).setText(R.string.h);
        ((TextView)findCachedView(R.id.txJ)).setText(R.string.j);
        ((TextView)findCachedView(R.id.txK)).setText(R.string.k);
        ((TextView)findCachedView(R.id.txL)).setText(R.string.l);

        ((TextView)findCachedView(R.id.txZ)).setText(R.string.z);
        ((TextView)findCachedView(R.id.txX)).setText(R.string.x);
        ((TextView)findCachedView(R.id.txC)).setText(R.string.c);
        ((TextView)findCachedView(R.id.txV)).setText(R.string.v);
        ((TextView)findCachedView(R.id.txB)).setText(R.string.b);
        ((TextView)findCachedView(R.id.txN)).setText(R.string.n);
        ((TextView)findCachedView(R.id.txM)).setText(R.string.m);
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the child with the given id, looking it up once and then serving it from viewCache.
     * A null result is stored too, but a stored null reads as a miss, so an absent id is searched
     * again on each call. The id is autoboxed to Integer for both get and put, so equal ids hit
     * the same entry.
     */
    public View findCachedView(int id) {
        // The first lookup, made while the constructor runs, creates the map.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
