/*
 * Keeps a typed mnemonic off the system keyboard and out of screenshots, and hands every edit,
 * with the cursor position, to the presenter. The presenter answers through the view callbacks: it
 * rebuilds the suggestion row, rewrites the field, enables or disables submit, flags a wrong
 * mnemonic or returns the words. Every listener set up here dereferences presenter, so it must be
 * set before the first edit, tap or overlay event.
 */
package com.dordeza.android.presentation.screens.mnemonic.enter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseActivity;
import app.mnemonic.enter.EnterMnemonicPresenter;
import app.mnemonic.enter.EnterMnemonicView;
import app.mnemonic.enter.MnemonicKeyboardListener;
import app.mnemonic.enter.WordClickListener;
import app.overlay.dialog.OverlayWarningDialog;
import app.ui.SimpleTextWatcher;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.Keyboard;
import com.dordeza.android.presentation.views.OverlayDetectorView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Import of a wallet: the user types the mnemonic on the app's keyboard, picks words from the
 * suggestions, and a valid mnemonic goes back to the caller as the "mnemonic" extra.
 */
public final class EnterMnemonicActivity extends BaseActivity implements EnterMnemonicView {
    public EnterMnemonicPresenter presenter;

    /**
     * Runs after every change, including the setText in showMnemonic, and hides a shown
     * wrong-mnemonic error as soon as the text changes.
     */
    public final SimpleTextWatcher mnemonicWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            EditText edit = (EditText) _$_findCachedViewById(R.id.edit_mnemonic);
            presenter.onMnemonicChanged(s.toString(), edit.getSelectionStart());
            _$_findCachedViewById(R.id.text_error).setVisibility(View.GONE);
        }
    };

    public EnterMnemonicActivity() {
        // Set in the constructor so the value is in place before any lifecycle callback runs.
        lockRequired = false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_enter_mnemonic;
    }

    /**
     * A plain findViewById with nothing cached, so each call looks the view up again.
     */
    public View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the words out of screenshots and the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        ((Keyboard) _$_findCachedViewById(R.id.keyboard)).setListener(new MnemonicKeyboardListener(this));
        ((EditText) _$_findCachedViewById(R.id.edit_mnemonic)).setShowSoftInputOnFocus(false);
        ((EditText) _$_findCachedViewById(R.id.edit_mnemonic)).addTextChangedListener(mnemonicWatcher);
        // Submits the raw field text; deciding whether it is valid is left to the presenter.
        _$_findCachedViewById(R.id.button_submit).setOnClickListener(v ->
            presenter.onSubmit(((EditText) _$_findCachedViewById(R.id.edit_mnemonic)).getText().toString()));
        ((OverlayDetectorView) _$_findCachedViewById(R.id.view_overlay_detector)).setCallback(() -> {
            // The warning appears only while the presenter's word list is enabled.
            if (presenter.wordList.isEnabled()) presenter.view.showOverlayWarningView();
            // The callback is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showOverlayWarningView() {
        // The tag lookup stops repeated detector callbacks from stacking a second dialog.
        if (getSupportFragmentManager().findFragmentByTag("OverlayWarningDialog") == null) {
            new OverlayWarningDialog().show(getSupportFragmentManager(), "OverlayWarningDialog");
        }
    }

    @Override
    public void showSuggestions(List<String> value) {
        ViewGroup layout = (ViewGroup) _$_findCachedViewById(R.id.layout_suggestions);
        // Cleared first so the row holds only this list; an empty list leaves it empty.
        layout.removeAllViews();
        for (String word : value) {
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.item_mnemonic_suggestion, layout, false);
            item.setText(word);
            item.setOnClickListener(new WordClickListener(this, word));
            layout.addView(item);
        }
    }

    @Override
    public void showMnemonic(String name, int position) {
        EditText edit = (EditText) _$_findCachedViewById(R.id.edit_mnemonic);
        // setText fires mnemonicWatcher again, so the presenter gets another onMnemonicChanged for
        // the new text.
        edit.setText(name);
        // Clamped to the text length, since setSelection past the end throws; position 12 with
        // "abandon" puts the cursor at 7.
        edit.setSelection(Math.min(position, name.length()));
    }

    @Override
    public void disableSubmitButton(boolean value) {
        // Inverted flag: true disables the button.
        _$_findCachedViewById(R.id.button_submit).setEnabled(!value);
    }

    @Override
    public void showValidMnemonic(List<String> value) {
        // The list is copied into an ArrayList because the extra requires one; the caller gets it
        // with RESULT_OK after finish.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("mnemonic", new ArrayList<>(value)));
        finish();
    }

    @Override
    public void showErrorWrongMnemonic() {
        _$_findCachedViewById(R.id.text_error).setVisibility(View.VISIBLE);
    }
}
