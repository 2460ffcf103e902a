/*
 * Collects an EOS account name, and optionally a promo code, then passes user actions to
 * PromocodePresenter. Setup attaches the toolbar and shows the promo dialog only when the intent
 * asks for it. It wires the cancel, submit and next buttons to CreateAccountClickListener with ids
 * 0, 1 and 2. Every name edit stores the text on the presenter and recomputes three validation
 * flags, which the next button later reads. The presenter then calls back through PromocodeView to
 * shake criteria views, show promo errors, fade out the dialog, toggle the loading overlay or
 * finish. Every view is reached through findViewCached, and the presenter through getPresenter,
 * which throws while it is unset.
 */
package com.dordeza.android.presentation.screens.settings.eos.create_account;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.ui.eos.createaccount.promocode.PromocodePresenter;
import app.ui.eos.createaccount.promocode.PromocodeView;
import app.analytics.AppExtensionsKt;


import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Objects;

import androidx.lifecycle.LifecycleRegistry;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class CreateAccountScreen extends BaseActivity implements PromocodeView {
    /**
     * Maps a boxed view id to its View. It is created on first use by findViewCached.
     */
    public HashMap viewCache;
    /**
     * Read through getPresenter, which throws when this is null.
     */
    public PromocodePresenter presenter;

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        ConstraintLayout rootView = (ConstraintLayout) findViewCached(R.id.rootView);
        j.d(rootView, "rootView");
        // The immersive system UI is applied to the root layout before the toolbar is attached.
        AppExtensionsKt.setImmersiveSystemUi(rootView);
        GlobalToolbar toolbar = (GlobalToolbar) findViewCached(R.id.toolbar);
        LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();
        j.d(lifecycle, "lifecycle");
        toolbar.attach(lifecycle, getMvpDelegate());
        // hides the keyboard and lets the toolbar handle the back click itself
        final class BackClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                GlobalToolbar toolbarView = (GlobalToolbar) CreateAccountScreen.this.findViewCached(R.id.toolbar);
                // If the toolbar lookup returns null, hiding the keyboard is skipped.
                if (toolbarView != null) {
                    AppExtensionsKt.hideViewKeyboard(toolbarView);
                }
                return Boolean.FALSE;
            }

            public BackClickAction() {
                super(0);
            }
        }
        ((GlobalToolbar) findViewCached(R.id.toolbar)).setOnBackClickListener(new BackClickAction());
        // The extra defaults to false, so the promo dialog appears only when the caller sets it to
        // true.
        if (getIntent().getBooleanExtra("args require promocode", false)) {
            RelativeLayout layouPromoDialog = (RelativeLayout) findViewCached(R.id.layouPromoDialog);
            j.d(layouPromoDialog, "layouPromoDialog");
            layouPromoDialog.setVisibility(View.VISIBLE);
            ((EditText) findViewCached(R.id.etPromoCode)).requestFocus();
            final class ShowKeyboardAction extends Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    EditText etPromoCode = (EditText) CreateAccountScreen.this.findViewCached(R.id.etPromoCode);
                    j.d(etPromoCode, "etPromoCode");
                    AppExtensionsKt.showKeyboard(etPromoCode);
                    return Unit.INSTANCE;
                }

                public ShowKeyboardAction() {
                    super(0);
                }
            }
            // new Handler() binds to the Looper of the thread running onSetupContent.
            Handler handler = new Handler();
            ShowKeyboardAction showKeyboardAction = new ShowKeyboardAction();
            j.f(showKeyboardAction, "action");
            // The keyboard opens 500 ms after setup, on a field that already has focus.
            handler.postDelayed(showKeyboardAction::invoke, 500);
            TextView tvCancel = (TextView) findViewCached(R.id.tvCancel);
            // Cancel (id 0) and submit (id 1) are wired only when the dialog is shown.
            tvCancel.setOnClickListener(new CreateAccountClickListener(0, this));
            TextView tvSubmit = (TextView) findViewCached(R.id.tvSubmit);
            tvSubmit.setOnClickListener(new CreateAccountClickListener(1, this));
        } else {
            RelativeLayout layouPromoDialog2 = (RelativeLayout) findViewCached(R.id.layouPromoDialog);
            j.d(layouPromoDialog2, "layouPromoDialog");
            // GONE removes the dialog from layout, and its buttons get no listeners.
            layouPromoDialog2.setVisibility(View.GONE);
        }
        ((EditText) findViewCached(R.id.tvAccountName)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // getPresenter throws if no presenter is set yet.
                PromocodePresenter presenter = CreateAccountScreen.this.getPresenter();
                String accountName = String.valueOf(charSequence);
                Objects.requireNonNull(presenter);
                j.e(accountName, "accountName");
                // The name is stored on every edit, so the next button always checks the latest
                // text.
                presenter.accountName = accountName;
                // For empty input all three flags are cleared below. The next-button branch
                // handles an empty name on its own by shaking the name field.
                if (accountName.length() != 0) {
                    j.e(accountName, "$this$first");
                    if (accountName.length() == 0) {
                        throw new NoSuchElementException("Char sequence is empty.");
                    }
                    char first = accountName.charAt(0);
                    // Only a lowercase first letter passes. For example, "1abc" or "Abc" sets the
                    // flag.
                    presenter.isFirstCharInvalid = 'a' > first || 'z' < first;
                    // The name must be exactly 12 characters. "abc" fails and "abcdefghijkl"
                    // passes.
                    presenter.isLengthInvalid = accountName.length() != 12;
                    j.e(accountName, "$this$isCorrectEosChars");
                    // only a-z and 1-5 are allowed in an account name
                    boolean allCharsValid = true;
                    int length = accountName.length();
                    // The loop stops at the first character outside a-z and 1-5. In "abc6xy" it
                    // stops at '6'.
                    for (int index = 0; index < length; index++) {
                        char c = accountName.charAt(index);
                        if (('a' > c || 'z' < c) && ('1' > c || '5' < c)) {
                            allCharsValid = false;
                            break;
                        }
                    }
                    // The flag is the inverse of the scan result, so true means at least one bad
                    // character was found.
                    presenter.hasInvalidChars = !allCharsValid;
                    return;
                }
                presenter.hasInvalidChars = false;
                presenter.isFirstCharInvalid = false;
                presenter.isLengthInvalid = false;
            }
        });
        TextView btNext = (TextView) findViewCached(R.id.btNext);
        // The next button uses id 2, which runs validation and order creation.
        btNext.setOnClickListener(new CreateAccountClickListener(2, this));
        ProgressBar default_header_progressbar = (ProgressBar) findViewCached(R.id.default_header_progressbar);
        j.d(default_header_progressbar, "default_header_progressbar");
        // SRC_IN tints the indeterminate drawable white while keeping its shape.
        default_header_progressbar.getIndeterminateDrawable().setColorFilter(getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_eos_create_account;
    }

    @Override
    public void shakeAccountName() {
        EditText tvAccountName = (EditText) findViewCached(R.id.tvAccountName);
        j.d(tvAccountName, "tvAccountName");
        // All shake methods use the same 250 ms animation, each on a different view.
        AppExtensionsKt.animateShake(tvAccountName, 250L);
    }

    @Override
    public void shakePromocode() {
        EditText etPromoCode = (EditText) findViewCached(R.id.etPromoCode);
        j.d(etPromoCode, "etPromoCode");
        AppExtensionsKt.animateShake(etPromoCode, 250L);
    }

    @Override
    public void shakeFirstCharView() {
        TextView criteria_start_with_letter = (TextView) findViewCached(R.id.criteria_start_with_letter);
        j.d(criteria_start_with_letter, "criteria_start_with_letter");
        AppExtensionsKt.animateShake(criteria_start_with_letter, 250L);
    }

    @Override
    public void shakeLengthView() {
        TextView criteria_twelve_chars_only = (TextView) findViewCached(R.id.criteria_twelve_chars_only);
        j.d(criteria_twelve_chars_only, "criteria_twelve_chars_only");
        AppExtensionsKt.animateShake(criteria_twelve_chars_only, 250L);
    }

    @Override
    public void shakeCharsView() {
        TextView criteria_alphabet = (TextView) findViewCached(R.id.criteria_alphabet);
        j.d(criteria_alphabet, "criteria_alphabet");
        AppExtensionsKt.animateShake(criteria_alphabet, 250L);
    }

    @Override
    public void showPromocodeError(String message) {
        j.e(message, "message");
        // The separator and the error text are turned red before the message is set and shown.
        findViewCached(R.id.promoCodeSeparator).setBackgroundColor(getResources().getColor(R.color.red_700));
        ((TextView) findViewCached(R.id.tvErrorDescription)).setTextColor(getResources().getColor(R.color.red_700));
        TextView tvErrorDescription = (TextView) findViewCached(R.id.tvErrorDescription);
        j.d(tvErrorDescription, "tvErrorDescription");
        tvErrorDescription.setText(message);
        TextView tvErrorDescription2 = (TextView) findViewCached(R.id.tvErrorDescription);
        j.d(tvErrorDescription2, "tvErrorDescription");
        tvErrorDescription2.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromocodeDialog() {
        RelativeLayout layouPromoDialog = (RelativeLayout) findViewCached(R.id.layouPromoDialog);
        j.d(layouPromoDialog, "layouPromoDialog");
        final class HideDialogAction extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                RelativeLayout dialogLayout = (RelativeLayout) CreateAccountScreen.this.findViewCached(R.id.layouPromoDialog);
                j.d(dialogLayout, "layouPromoDialog");
                dialogLayout.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }

            public HideDialogAction() {
                super(0);
            }
        }
        // The dialog fades to alpha 0 over 300 ms. HideDialogAction is passed as the end callback
        // and sets it to GONE.
        AppExtensionsKt.animateAlphaWithEnd(layouPromoDialog, 0.0f, 300L, new HideDialogAction());
    }

    @Override
    public void finishActivityWithSuccess() {
        TextView btNext = (TextView) findViewCached(R.id.btNext);
        j.d(btNext, "btNext");
        // The keyboard is hidden through the next button's window before the activity finishes.
        AppExtensionsKt.hideViewKeyboard(btNext);
        finish();
    }

    @Override
    public void showLoading() {
        RelativeLayout progress = (RelativeLayout) findViewCached(R.id.progress);
        j.d(progress, "progress");
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        RelativeLayout progress = (RelativeLayout) findViewCached(R.id.progress);
        j.d(progress, "progress");
        // INVISIBLE hides the overlay but keeps its layout space, unlike the GONE used for the
        // dialog.
        progress.setVisibility(View.INVISIBLE);
    }

    /**
     * This cache behaves like the one in the success screen: a null lookup is stored, but it reads
     * back as a miss and is looked up again.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final PromocodePresenter getPresenter() {
        PromocodePresenter promocodePresenter = this.presenter;
        if (promocodePresenter != null) {
            return promocodePresenter;
        }
        j.k("presenter");
        throw null;
    }
}
