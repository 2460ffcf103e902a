/*
 * Custom ConstraintLayout that inflates a toolbar with back and search buttons, a title, a search
 * field, a cancel label and a progress bar, and switches between a title layout and a search
 * layout by toggling which of those views are visible. Child views are fetched through a lazily
 * built id-to-view cache, so repeated lookups skip findViewById. attach stores the lifecycle and
 * parent MVP delegate, creates this view's own delegate and registers the view as a lifecycle
 * observer. From then on start, stop and destroy events drive the delegate and add or remove the
 * search field's text watcher.
 */
package com.dordeza.android.presentation.views.toolbar.global;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.AppProgressBar;
import app.analytics.AppExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.GlobalToolbarCallback;

/**
 * Implements ToolbarView, so closeScreen, showSearchMode and hideSearchMode are the overrides that
 * code holding that interface can call.
 */
public final class GlobalToolbar
extends ConstraintLayout
implements LifecycleObserver,
ToolbarView {
    /**
     * Set by attach and cleared in onDestroy, so the view holds no lifecycle reference once the
     * host is destroyed.
     */
    public Lifecycle lifecycle;
    /**
     * Null until getMvpDelegate first runs; after that the same instance is reused.
     */
    public b.c.a.b_2<GlobalToolbar> mvpDelegate;
    /**
     * Set in attach before getMvpDelegate is first called there, so the delegate built at that
     * point receives it.
     */
    public com.arellomobile.mvp.MvpDelegate<?> parentMvpDelegate;
    public ToolbarPresenter presenter;
    /**
     * Raw map from view id to view, created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * The four listener fields stay null until their setters are called.
     */
    public Function0<Boolean> onBackClickListener;
    public Function1<? super String, Unit> onQueryChangeListener;
    public Function0<Unit> onSearchClickListener;
    public Function0<Unit> onSearchCancelClickListener;
    /**
     * One watcher instance is kept so the object removed in onStop is the same one added in
     * onStart.
     */
    public final ToolbarTextWatcher textWatcher = new ToolbarTextWatcher(this);

    public GlobalToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // attachToRoot is true, so the returned view is this layout and the lookups below search
        // its inflated children.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.toolbar_global, this, true);
        ImageButton imageButton = (ImageButton)view.findViewById(R.id.button_back);
        // The same callback class serves all three clickable views; the first argument, 0, 1 or 2,
        // tells the instances apart.
        AppExtensionsKt.setSafeOnClickListener(imageButton, new GlobalToolbarCallback(0, this));
        ImageButton imageButton2 = (ImageButton)view.findViewById(R.id.button_search);
        AppExtensionsKt.setSafeOnClickListener(imageButton2, new GlobalToolbarCallback(1, this));
        TextView textView = (TextView)view.findViewById(R.id.text_cancel_search);
        AppExtensionsKt.setSafeOnClickListener(textView, new GlobalToolbarCallback(2, this));
    }

    /**
     * Returns the cached delegate, or creates one and passes it the parent delegate plus this
     * view's id as a string; a view with no id yields "-1".
     */
    private final b.c.a.b_2<GlobalToolbar> getMvpDelegate() {
        b.c.a.b_2<GlobalToolbar> existing = this.mvpDelegate;
        if (existing != null) return existing;
        b.c.a.b_2<GlobalToolbar> created = new b.c.a.b_2<>(this);
        this.mvpDelegate = created;
        if (created == null) return this.mvpDelegate;
        // If attach has not run yet, parentMvpDelegate is still null at this call.
        created.h(this.parentMvpDelegate, String.valueOf(this.getId()));
        return this.mvpDelegate;
    }

    /**
     * A hit returns the stored view. On a miss the result of findViewById is stored, but a null
     * result is looked up again on the next call.
     */
    public View _$_findCachedViewById(int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(n);
        View view2 = view;
        if (view != null) return view2;
        view2 = this.findViewById(n);
        this.viewCache.put(n, view2);
        return view2;
    }

    @Override
    public void closeScreen() {
        Context context = this.getContext();
        // A context that is not an Activity, such as a wrapper, leaves this method doing nothing.
        Activity activity = context instanceof Activity ? (Activity)context : null;
        if (activity == null) return;
        activity.finish();
    }

    public final ToolbarPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Mirrors showProgress: stops the pulse, then over 400 ms fades the bar to 0 and the title
     * back to 1.
     */
    public final void hideProgress() {
        ((AppProgressBar)this._$_findCachedViewById(R.id.progress_toolbar)).stopPulseAnimation();
        AppProgressBar appProgressBar = (AppProgressBar)this._$_findCachedViewById(R.id.progress_toolbar);
        AppExtensionsKt.animateAlphaWithEnd(appProgressBar, 0.0f, 400L, null);
        TextView textView = (TextView)this._$_findCachedViewById(R.id.text_title);
        AppExtensionsKt.animateAlphaWithEnd(textView, 1.0f, 400L, null);
    }

    /**
     * The keyboard is hidden and focus cleared while the field is still visible. The text is
     * cleared last, which fires any attached TextWatcher, textWatcher included between onStart and
     * onStop, with an empty string.
     */
    @Override
    public void hideSearchMode() {
        EditText editText = (EditText)this._$_findCachedViewById(R.id.edit_search);
        AppExtensionsKt.hideViewKeyboard(editText);
        ((EditText)this._$_findCachedViewById(R.id.edit_search)).clearFocus();
        ImageButton imageButton = (ImageButton)this._$_findCachedViewById(R.id.button_search);
        imageButton.setVisibility(View.VISIBLE);
        imageButton = (ImageButton)this._$_findCachedViewById(R.id.button_back);
        imageButton.setVisibility(View.VISIBLE);
        TextView textView = (TextView)this._$_findCachedViewById(R.id.text_title);
        textView.setVisibility(View.VISIBLE);
        textView = (TextView)this._$_findCachedViewById(R.id.text_cancel_search);
        textView.setVisibility(View.GONE);
        editText = (EditText)this._$_findCachedViewById(R.id.edit_search);
        editText.setVisibility(View.GONE);
        ((EditText)this._$_findCachedViewById(R.id.edit_search)).setText("");
    }

    /**
     * The int is a packed ARGB color, wrapped in a single-state list so the tint applies in every
     * view state.
     */
    public final void setButtonBackColor(int n) {
        ImageButton imageButton = (ImageButton)this._$_findCachedViewById(R.id.button_back);
        imageButton.setImageTintList(ColorStateList.valueOf(n));
    }

    public final void setButtonSearchColor(int n) {
        ImageButton imageButton = (ImageButton)this._$_findCachedViewById(R.id.button_search);
        imageButton.setImageTintList(ColorStateList.valueOf(n));
    }

    public final void setOnBackClickListener(Function0<Boolean> listener) {
        this.onBackClickListener = listener;
    }

    public final void setOnQueryChangeListener(Function1<? super String, Unit> listener) {
        this.onQueryChangeListener = listener;
    }

    public final void setOnSearchCancelClickListener(Function0<Unit> listener) {
        this.onSearchCancelClickListener = listener;
    }

    public final void setOnSearchClickListener(Function0<Unit> listener) {
        this.onSearchClickListener = listener;
    }

    public final void setPresenter(ToolbarPresenter toolbarPresenter) {
        this.presenter = toolbarPresenter;
    }

    /**
     * The ARGB color is applied as a background tint on the search field in every state.
     */
    public final void setSearchBackgroundTint(int n) {
        EditText editText = (EditText)this._$_findCachedViewById(R.id.edit_search);
        editText.setBackgroundTintList(ColorStateList.valueOf(n));
    }

    public final void setSearchCancelButtonColor(int n) {
        ((TextView)this._$_findCachedViewById(R.id.text_cancel_search)).setTextColor(n);
    }

    public final void setSearchHintColor(int n) {
        ((EditText)this._$_findCachedViewById(R.id.edit_search)).setHintTextColor(n);
    }

    public final void setSearchTextColor(int n) {
        ((EditText)this._$_findCachedViewById(R.id.edit_search)).setTextColor(n);
    }

    /**
     * Only the title text changes; its visibility and alpha stay under the search-mode and
     * progress methods.
     */
    public final void setTitle(String string) {
        TextView textView = (TextView)this._$_findCachedViewById(R.id.text_title);
        textView.setText(string);
    }

    /**
     * Starts the pulse, then over 400 ms fades the bar in and the title out, so the two swap
     * places.
     */
    public final void showProgress() {
        ((AppProgressBar)this._$_findCachedViewById(R.id.progress_toolbar)).startPulseAnimation();
        AppProgressBar appProgressBar = (AppProgressBar)this._$_findCachedViewById(R.id.progress_toolbar);
        AppExtensionsKt.animateAlphaWithEnd(appProgressBar, 1.0f, 400L, null);
        TextView textView = (TextView)this._$_findCachedViewById(R.id.text_title);
        AppExtensionsKt.animateAlphaWithEnd(textView, 0.0f, 400L, null);
    }

    /**
     * Hides the title-mode views and shows the cancel label and field before requesting focus,
     * since a GONE view cannot take focus; the keyboard is shown only after focus is set.
     */
    @Override
    public void showSearchMode() {
        ImageButton imageButton = (ImageButton)this._$_findCachedViewById(R.id.button_search);
        imageButton.setVisibility(View.GONE);
        imageButton = (ImageButton)this._$_findCachedViewById(R.id.button_back);
        imageButton.setVisibility(View.GONE);
        TextView textView = (TextView)this._$_findCachedViewById(R.id.text_title);
        textView.setVisibility(View.GONE);
        textView = (TextView)this._$_findCachedViewById(R.id.text_cancel_search);
        textView.setVisibility(View.VISIBLE);
        EditText editText = (EditText)this._$_findCachedViewById(R.id.edit_search);
        editText.setVisibility(View.VISIBLE);
        ((EditText)this._$_findCachedViewById(R.id.edit_search)).requestFocus();
        editText = (EditText)this._$_findCachedViewById(R.id.edit_search);
        AppExtensionsKt.showKeyboard(editText);
    }

    /**
     * addObserver comes last. If the lifecycle is already started, androidx dispatches ON_START to
     * the new observer at once, so onStart then calls the delegate again after the b() call here.
     */
    public final void attach(Lifecycle lifecycle, com.arellomobile.mvp.MvpDelegate<?> mvpDelegate) {
        this.lifecycle = lifecycle;
        this.parentMvpDelegate = mvpDelegate;
        b.c.a.b_2<GlobalToolbar> delegate = this.getMvpDelegate();
        if (delegate != null) {
            delegate.b();
        }
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Reads the stored lifecycle because onDestroy has no parameter; nulling it afterwards
        // keeps a repeat call harmless.
        Lifecycle current = this.lifecycle;
        if (current != null) {
            current.removeObserver(this);
        }
        this.lifecycle = null;
    }

    /**
     * Calls b() and then a() on the delegate, then adds the watcher. Because onStop removes the
     * watcher, each start/stop pair leaves exactly one registration on the field.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        b.c.a.b_2<GlobalToolbar> delegate = this.getMvpDelegate();
        if (delegate != null) {
            delegate.b();
        }
        delegate = this.getMvpDelegate();
        if (delegate != null) {
            delegate.a();
        }
        ((EditText)this._$_findCachedViewById(R.id.edit_search)).addTextChangedListener(this.textWatcher);
    }

    /**
     * Passes g() the parent delegate's bundle when both the parent and its bundle exist, otherwise
     * a new empty Bundle. f() is called after that, and the watcher is removed last.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        b.c.a.b_2<GlobalToolbar> delegate = this.getMvpDelegate();
        if (delegate != null) {
            Bundle bundle = new Bundle();
            b.c.a.b_2 parent = delegate.e_3;
            if (parent != null) {
                Bundle parentBundle = parent.h;
                if (parentBundle != null) {
                    bundle = parentBundle;
                }
            }
            delegate.g(bundle);
        }
        delegate = this.getMvpDelegate();
        if (delegate != null) {
            delegate.f();
        }
        ((EditText)this._$_findCachedViewById(R.id.edit_search)).removeTextChangedListener(this.textWatcher);
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE, so false removes the button without keeping its space.
     */
    public final void setBackButtonVisible(boolean bl) {
        ImageButton imageButton = (ImageButton)this._$_findCachedViewById(R.id.button_back);
        int n = 8;
        if (bl) {
            n = 0;
        }
        imageButton.setVisibility(n);
    }

    /**
     * Same mapping as setBackButtonVisible, applied to the search button.
     */
    public final void setSearchButtonVisible(boolean bl) {
        ImageButton imageButton = (ImageButton)this._$_findCachedViewById(R.id.button_search);
        int n = 8;
        if (bl) {
            n = 0;
        }
        imageButton.setVisibility(n);
    }

}
