/*
 * Shows recovery words one per page in a ViewPager2 and drives the backup flow by implementing the
 * presenter's view contract. Setup wires the pager, previous/next buttons, toolbar and an overlay
 * detector. A page callback, registered only between onStart and onStop, writes the selected index
 * into the presenter and updates the counter, the previous button and the next/done button. On the
 * last page the next button becomes a done button whose action depends on the presenter's mode:
 * ordinal 0 launches the backup screen through the result launcher, and ordinal 1 sets RESULT_OK
 * and finishes. The launcher's callback opens the success screen or rewinds to word 0.
 */
package com.dordeza.android.presentation.screens.mnemonic.writedown;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.AppExtensionsKt;
import app.base.BaseActivity;
import app.device.usecase.GeneralFlagUseCase;
import app.mnemonic.model.MnemonicPurpose;
import app.mnemonic.writedown.MnemonicWordsAdapter;
import app.mnemonic.writedown.MnemonicWordsPresenter;
import app.mnemonic.writedown.MnemonicWordsView;
import app.mnemonic.writedown.PageSpacingDecoration;
import app.overlay.dialog.OverlayWarningDialog;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.mnemonic.backup.BackupMnemonicActivity;
import com.dordeza.android.presentation.screens.mnemonic.success.SuccessMnemonicActivity;
import com.dordeza.android.presentation.views.OverlayDetectorView;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;
import java.util.List;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class WriteMnemonicActivity extends BaseActivity implements MnemonicWordsView {
    public HashMap _$_findViewCache;

    /**
     * Never assigned here; every access goes through getPresenter, which throws while it is null.
     */
    public MnemonicWordsPresenter presenter;
    public int layoutResId = R.layout.mnemonic_write;
    /**
     * Shared by the pager and the page callback, which takes the word total from its item count.
     */
    public final MnemonicWordsAdapter wordsAdapter = new MnemonicWordsAdapter();
    public final ActivityResultLauncher<Intent> resultLauncher;
    public final ViewPager2.OnPageChangeCallback pageChangeListener;

    public WriteMnemonicActivity() {
        // Registered in the constructor, before the activity starts, as AndroidX requires for
        // result launchers.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult obj) {
                ActivityResult result = obj;
                j.d(result, "result");
                // -1 is Activity.RESULT_OK, meaning the backup screen reported success; any other
                // code, such as a cancel, falls through to the rewind below.
                if (result.getResultCode() == -1) {
                    WriteMnemonicActivity.this.getPresenter().view.showBackupSuccessView();
                    return;
                }
                MnemonicWordsPresenter presenter = WriteMnemonicActivity.this.getPresenter();
                // The index is reset in the presenter directly, so it is correct even if the page
                // callback is not registered when the result arrives.
                presenter.selectedWord = 0;
                presenter.view.showWord(0);
            }
        });
        j.d(launcher, "registerForActivityResul…anceled()\n        }\n    }");
        this.resultLauncher = launcher;
        this.pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                int h = WriteMnemonicActivity.this.wordsAdapter.getItemCount();
                MnemonicWordsPresenter presenter = WriteMnemonicActivity.this.getPresenter();
                presenter.selectedWord = i;
                // With 12 words, page 11 swaps in the done button and pages 0–10 restore next;
                // page 0 hides previous.
                if (i == h - 1) {
                    presenter.view.showButtonDone();
                } else {
                    presenter.view.hideButtonDone();
                }
                presenter.view.showButtonPrevious(i > 0);
                presenter.view.showWordCounter(i, h);
            }
        };
    }

    /**
     * Puts MnemonicPurpose.BACKUP under "mode"; nothing in this class reads that extra.
     */
    public static final Intent newBackupIntent(Context context) {
        j.e(context, "context");
        Intent intent = new Intent(context, WriteMnemonicActivity.class);
        intent.putExtra("mode", MnemonicPurpose.BACKUP);
        return intent;
    }

    @Override
    public int getLayoutResource() {
        return this.layoutResId;
    }

    @Override
    public void onSetupContent(Bundle bundle) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.rootView);
        j.d(constraintLayout, "rootView");
        AppExtensionsKt.setImmersiveSystemUi(constraintLayout);
        // FLAG_SECURE: keeps the words out of screenshots and recent-apps previews
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        GlobalToolbar globalToolbar = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        Lifecycle lifecycle = getLifecycle();
        j.d(lifecycle, "lifecycle");
        globalToolbar.attach(lifecycle, getMvpDelegate());
        GlobalToolbar globalToolbar2 = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        String string = getString(R.string.dialog_backup_backup);
        j.d(string, "getString(R.string.dialog_backup_backup)");
        globalToolbar2.setTitle(string);
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.pager_words);
        j.d(viewPager2, "pager_words");
        viewPager2.setAdapter(this.wordsAdapter);
        ViewPager2 viewPager22 = (ViewPager2) _$_findCachedViewById(R.id.pager_words);
        j.d(viewPager22, "pager_words");
        // Keeps one page on each side laid out, so neighbours exist for the page transformer to
        // shift into view.
        viewPager22.setOffscreenPageLimit(1);
        ViewPager2 viewPager23 = (ViewPager2) _$_findCachedViewById(R.id.pager_words);
        j.d(viewPager23, "pager_words");
        viewPager23.setStateListAnimator(null);
        ((ViewPager2) _$_findCachedViewById(R.id.pager_words)).addItemDecoration(new PageSpacingDecoration(AppExtensionsKt.dpToPxInt(26)));
        ((ViewPager2) _$_findCachedViewById(R.id.pager_words)).setPageTransformer(new WordPageTransformer(AppExtensionsKt.dpToPxInt(40)));
        ((MaterialButton) _$_findCachedViewById(R.id.button_prev)).setOnClickListener(new ButtonClickListener(0, this));
        ((MaterialButton) _$_findCachedViewById(R.id.button_next)).setOnClickListener(new ButtonClickListener(1, this));
        // Shows the overlay warning when an overlay is detected and the check is enabled
        final class OverlayDetectedCallback extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // Reached through the overlay detector's callback; walletUseCase must be set by
                // then, or the callback ends in a throw.
                MnemonicWordsPresenter presenter = WriteMnemonicActivity.this.getPresenter();
                GeneralFlagUseCase useCase = presenter.walletUseCase;
                if (useCase == null) {
                    j.k("walletUseCase");
                    throw null;
                }
                // When the flag is off, a detected overlay is ignored.
                if (useCase.isEnabled()) {
                    presenter.view.showOverlayWarningView();
                }
                return Unit.INSTANCE;
            }

            public OverlayDetectedCallback() {
                super(0);
            }
        }
        ((OverlayDetectorView) _$_findCachedViewById(R.id.view_overlay_detector)).setCallback(new OverlayDetectedCallback());
    }

    @Override
    public void onStart() {
        // Pairs with onStop, so page changes while the activity is stopped never reach the
        // presenter.
        super.onStart();
        ((ViewPager2) _$_findCachedViewById(R.id.pager_words)).registerOnPageChangeCallback(this.pageChangeListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ViewPager2) _$_findCachedViewById(R.id.pager_words)).unregisterOnPageChangeCallback(this.pageChangeListener);
    }

    /**
     * Same lazy id-to-view map as SuccessMnemonicActivity: ids that resolve to null are searched
     * again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override // app.mnemonic.writedown.MnemonicWordsView
    public void showWord(int i) {
        ((ViewPager2) _$_findCachedViewById(R.id.pager_words)).setCurrentItem(i, true);
    }

    @Override // app.mnemonic.writedown.MnemonicWordsView
    public void showWordCounter(int i, int i2) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_counter);
        j.d(textView, "text_counter");
        // The counter is one-based: index 0 of 12 words gives the format arguments 1 and 12.
        textView.setText(getString(R.string.mnemonic_counter_format, Integer.valueOf(i + 1), Integer.valueOf(i2)));
    }

    @Override // app.mnemonic.writedown.MnemonicWordsView
    public void showWords(List<String> list) {
        j.e(list, "words");
        ListAdapter tVar = this.wordsAdapter;
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                WriteMnemonicActivity writeMnemonicActivity = WriteMnemonicActivity.this;
                ViewPager2 viewPager2 = (ViewPager2) writeMnemonicActivity._$_findCachedViewById(R.id.pager_words);
                j.d(viewPager2, "pager_words");
                writeMnemonicActivity.showWordCounter(viewPager2.getCurrentItem(), list.size());
            }
        };
        // The runnable runs once the adapter has committed the list, so the first counter text
        // uses the new size and the pager's current item.
        tVar.submitList(list, runnable);
    }

    @Override // app.mnemonic.writedown.MnemonicWordsView
    public void showButtonDone() {
        ((MaterialButton) _$_findCachedViewById(R.id.button_next)).setText(R.string.activity_backup_eos_got_it);
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.button_next);
        j.d(materialButton, "button_next");
        // Finishes the flow according to the mode the screen was opened in
        final class DoneClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                MnemonicWordsPresenter presenter = WriteMnemonicActivity.this.getPresenter();
                // Only ordinals 0 and 1 act; any other mode makes the done button do nothing.
                int ordinal = presenter.mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        presenter.view.showLogOutView();
                    }
                } else {
                    presenter.view.showBackupView();
                }
                return Unit.INSTANCE;
            }

            public DoneClickAction() {
                super(0);
            }
        }
        DoneClickAction doneClickAction = new DoneClickAction();
        // Each call replaces the button's previous listener, so the done action stays until
        // hideButtonDone sets a plain next listener again.
        AppExtensionsKt.setSafeOnClickListener(materialButton, () -> { doneClickAction.invoke(); return Unit.INSTANCE; });
    }

    @Override // app.mnemonic.writedown.MnemonicWordsView
    public void hideButtonDone() {
        ((MaterialButton) _$_findCachedViewById(R.id.button_next)).setText(R.string.action_next);
        ((MaterialButton) _$_findCachedViewById(R.id.button_next)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Same bounds check as ButtonClickListener's next branch: at the last index the
                // click is ignored.
                MnemonicWordsPresenter presenter = WriteMnemonicActivity.this.getPresenter();
                int i = presenter.selectedWord;
                if (i != presenter.wordCount - 1) {
                    MnemonicWordsView wordsView = presenter.view;
                    i++;
                    wordsView.showWord(i);
                }
            }
        });
    }

    @Override // app.mnemonic.writedown.MnemonicWordsView
    public void showButtonPrevious(boolean z) {
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.button_prev);
        j.d(materialButton, "button_prev");
        // INVISIBLE keeps the button's layout space, so the other controls don't move when it
        // hides on page 0.
        materialButton.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    @Override // app.mnemonic.writedown.MnemonicWordsView
    public void showBackupView() {
        ActivityResultLauncher<Intent> launcher = this.resultLauncher;
        j.e(this, "context");
        // Launching through the launcher routes the backup screen's result to the callback
        // registered in the constructor.
        launcher.launch(new Intent(this, BackupMnemonicActivity.class), null);
    }

    @Override // app.mnemonic.writedown.MnemonicWordsView
    public void showBackupSuccessView() {
        j.e(this, "context");
        startActivity(new Intent(this, SuccessMnemonicActivity.class));
        // Finishing after starting the success screen removes the words screen from the back
        // stack, so going back does not return to it.
        finish();
    }

    @Override // app.mnemonic.writedown.MnemonicWordsView
    public void showLogOutView() {
        // It has to be set before finish() for the caller to receive it.
        setResult(RESULT_OK);
        finish();
    }

    @Override // app.mnemonic.writedown.MnemonicWordsView
    public void showOverlayWarningView() {
        // The tag lookup keeps repeated overlay detections from stacking several warning dialogs.
        if (getSupportFragmentManager().findFragmentByTag("OverlayWarningDialog") == null) {
            new OverlayWarningDialog().show(getSupportFragmentManager(), "OverlayWarningDialog");
        }
    }

    /**
     * Non-null accessor used by every callback; a presenter still null at call time ends in a
     * throw.
     */
    public final MnemonicWordsPresenter getPresenter() {
        MnemonicWordsPresenter mnemonicWordsPresenter = this.presenter;
        if (mnemonicWordsPresenter != null) {
            return mnemonicWordsPresenter;
        }
        j.k("presenter");
        throw null;
    }
}
