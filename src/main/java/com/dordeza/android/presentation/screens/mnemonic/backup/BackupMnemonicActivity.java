/*
 * Runs a backup check in which the user retypes four words of their mnemonic, at positions
 * supplied through showIndexes, and confirms the backup only when all four are accepted. Four text
 * watchers are attached in onStart and removed in onStop. Each one copies its field into the
 * presenter's typedWords map under keys 0 to 3, clears that word's error highlight and
 * re-evaluates whether submit is enabled. Submitting runs the presenter's checkWord on every slot
 * and paints each word's underline. On full success it clears the backup-needed flag, returns
 * RESULT_OK and finishes. Every view lookup goes through one lazily built id-to-view cache.
 */
package com.dordeza.android.presentation.screens.mnemonic.backup;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AppExtensionsKt;
import app.base.BaseActivity;
import app.mnemonic.check.MnemonicCheckPresenter;
import app.mnemonic.check.MnemonicCheckView;
import app.ui.SimpleTextWatcher;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.Lifecycle;

public final class BackupMnemonicActivity extends BaseActivity implements MnemonicCheckView {
  /**
   * Every watcher and the submit action read this through getPresenter, so it must be non-null
   * before any text is typed or submit is clicked.
   */
  public MnemonicCheckPresenter presenter;
  /**
   * Raw map from boxed view id to View, created on the first findCachedView call and reused by
   * every later lookup.
   */
  public HashMap viewCache;

  /**
   * Stores the first field under key 0. Each of the four watchers differs only in its key and in
   * which error highlight it resets.
   */
  public final SimpleTextWatcher firstWordWatcher = new SimpleTextWatcher() {
    @Override public void afterTextChanged(Editable s) {
      MnemonicCheckPresenter presenter = BackupMnemonicActivity.this.getPresenter();
      presenter.typedWords.put(0, s.toString());
      presenter.view.showFirstWordError(false);
      // submit is enabled only when every typed word is non-empty
      boolean allTyped = true;
      // Only values currently held in typedWords are checked. A field cleared back to "" stores an
      // empty string here, which stops the loop and disables submit.
      for (String word : presenter.typedWords.values()) {
        if (word.length() == 0) {
          allTyped = false;
          break;
        }
      }
      presenter.view.enableSubmit(allTyped);
    }
  };
  /**
   * Same rule as the first watcher, for key 1 and the second word's highlight.
   */
  public final SimpleTextWatcher secondWordWatcher = new SimpleTextWatcher() {
    @Override public void afterTextChanged(Editable s) {
      MnemonicCheckPresenter presenter = BackupMnemonicActivity.this.getPresenter();
      presenter.typedWords.put(1, s.toString());
      presenter.view.showSecondWordError(false);
      // submit is enabled only when every typed word is non-empty
      boolean allTyped = true;
      for (String word : presenter.typedWords.values()) {
        if (word.length() == 0) {
          allTyped = false;
          break;
        }
      }
      presenter.view.enableSubmit(allTyped);
    }
  };
  /**
   * Same rule, for key 2 and the third word's highlight.
   */
  public final SimpleTextWatcher thirdWordWatcher = new SimpleTextWatcher() {
    @Override public void afterTextChanged(Editable s) {
      MnemonicCheckPresenter presenter = BackupMnemonicActivity.this.getPresenter();
      presenter.typedWords.put(2, s.toString());
      presenter.view.showThirdWordError(false);
      // submit is enabled only when every typed word is non-empty
      boolean allTyped = true;
      for (String word : presenter.typedWords.values()) {
        if (word.length() == 0) {
          allTyped = false;
          break;
        }
      }
      presenter.view.enableSubmit(allTyped);
    }
  };
  /**
   * Same rule, for key 3 and the fourth word's highlight.
   */
  public final SimpleTextWatcher fourthWordWatcher = new SimpleTextWatcher() {
    @Override public void afterTextChanged(Editable s) {
      MnemonicCheckPresenter presenter = BackupMnemonicActivity.this.getPresenter();
      presenter.typedWords.put(3, s.toString());
      presenter.view.showFourthWordError(false);
      // submit is enabled only when every typed word is non-empty
      boolean allTyped = true;
      for (String word : presenter.typedWords.values()) {
        if (word.length() == 0) {
          allTyped = false;
          break;
        }
      }
      presenter.view.enableSubmit(allTyped);
    }
  };

  @Override
  public void enableSubmit(boolean enabled) {
    Button button_submit = (Button) findCachedView(R.id.button_submit);
    button_submit.setEnabled(enabled);
  }

  /**
   * Grey marks the normal state and red an error. The watchers pass false on every edit, so a red
   * underline turns grey as soon as the user changes that word.
   */
  @Override public void showFirstWordError(boolean isError) {
    View view_first_word = findCachedView(R.id.view_first_word);
    int color;
    if (isError) {
      color = getColor(R.color.red_600);
    } else {
      color = getColor(R.color.grey_400);
    }
    view_first_word.setBackgroundColor(color);
  }

  @Override public void showFourthWordError(boolean isError) {
    View view_fourth_word = findCachedView(R.id.view_fourth_word);
    int color;
    if (isError) {
      color = getColor(R.color.red_600);
    } else {
      color = getColor(R.color.grey_400);
    }
    view_fourth_word.setBackgroundColor(color);
  }

  /**
   * Setting "" while the watchers are attached fires each of them, so typedWords gets empty
   * strings and submit ends up disabled.
   */
  @Override public void clearFields() {
    ((EditText) findCachedView(R.id.edit_first_word)).setText("");
    ((EditText) findCachedView(R.id.edit_second_word)).setText("");
    ((EditText) findCachedView(R.id.edit_third_word)).setText("");
    ((EditText) findCachedView(R.id.edit_fourth_word)).setText("");
  }

  /**
   * Indexes arrive zero-based and are shown one-based: index 0 displays "1", index 11 displays
   * "12". The list needs at least four non-null entries, or get or intValue throws.
   */
  @Override public void showIndexes(List<Integer> indexes) {
    TextView text_first_word_index = (TextView) findCachedView(R.id.text_first_word_index);
    text_first_word_index.setText(String.valueOf(indexes.get(0).intValue() + 1));
    TextView text_second_word_index = (TextView) findCachedView(R.id.text_second_word_index);
    text_second_word_index.setText(String.valueOf(indexes.get(1).intValue() + 1));
    TextView text_third_word_index = (TextView) findCachedView(R.id.text_third_word_index);
    text_third_word_index.setText(String.valueOf(indexes.get(2).intValue() + 1));
    TextView text_fourth_word_index = (TextView) findCachedView(R.id.text_fourth_word_index);
    text_fourth_word_index.setText(String.valueOf(indexes.get(3).intValue() + 1));
  }

  @Override
  public void onSetupContent(Bundle savedInstanceState) {
    // The root layout is looked up by id, so the content view must already be set when this runs.
    ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.rootView);
    AppExtensionsKt.setImmersiveSystemUi(constraintLayout);
    // FLAG_SECURE keeps the screen with the typed
    // mnemonic words out of screenshots and non-secure displays.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    GlobalToolbar globalToolbar = (GlobalToolbar) findCachedView(R.id.toolbar);
    Lifecycle kVar = getLifecycle();
    // The toolbar is tied to this activity's lifecycle and MVP delegate before its title and back
    // listener are set.
    globalToolbar.attach(kVar, getMvpDelegate());
    String string = getString(R.string.dialog_backup_backup);
    globalToolbar.setTitle(string);
    globalToolbar.setOnBackClickListener(new backClickAction());
    Button button_submit = (Button) findCachedView(R.id.button_submit);
    // The submit button runs submitAction through the app's click-listener extension rather than a
    // plain setOnClickListener.
    AppExtensionsKt.setSafeOnClickListener(button_submit, new submitAction());
  }

  /**
   * RESULT_OK must be set before finish so the caller receives it.
   */
  @Override public void showMnemonicValid() {
    // RESULT_OK tells the caller the backup check passed.
    setResult(RESULT_OK);
    finish();
  }

  public final MnemonicCheckPresenter getPresenter() {
    return this.presenter;
  }

  @Override public int getLayoutResource() {
    return R.layout.activity_backup_mnemonic;
  }

  /**
   * Watchers are added here and removed in onStop using the same final instances, so each
   * start/stop pair leaves no duplicate listeners behind.
   */
  @Override public void onStart() {
    super.onStart();
    ((EditText) findCachedView(R.id.edit_first_word)).addTextChangedListener(this.firstWordWatcher);
    ((EditText) findCachedView(R.id.edit_second_word)).addTextChangedListener(this.secondWordWatcher);
    ((EditText) findCachedView(R.id.edit_third_word)).addTextChangedListener(this.thirdWordWatcher);
    ((EditText) findCachedView(R.id.edit_fourth_word)).addTextChangedListener(this.fourthWordWatcher);
  }

  /**
   * While stopped, any text changes, including those made by clearFields, no longer reach
   * typedWords.
   */
  @Override public void onStop() {
    super.onStop();
    ((EditText) findCachedView(R.id.edit_first_word)).removeTextChangedListener(this.firstWordWatcher);
    ((EditText) findCachedView(R.id.edit_second_word)).removeTextChangedListener(this.secondWordWatcher);
    ((EditText) findCachedView(R.id.edit_third_word)).removeTextChangedListener(this.thirdWordWatcher);
    ((EditText) findCachedView(R.id.edit_fourth_word)).removeTextChangedListener(this.fourthWordWatcher);
  }

  /**
   * Same colouring rule as showFirstWordError, applied to the second word's underline.
   */
  @Override public void showSecondWordError(boolean isError) {
    View view_second_word = findCachedView(R.id.view_second_word);
    int color;
    if (isError) {
      color = getColor(R.color.red_600);
    } else {
      color = getColor(R.color.grey_400);
    }
    view_second_word.setBackgroundColor(color);
  }

  /**
   * Same colouring rule, applied to the third word's underline.
   */
  @Override public void showThirdWordError(boolean isError) {
    View view_third_word = findCachedView(R.id.view_third_word);
    int color;
    if (isError) {
      color = getColor(R.color.red_600);
    } else {
      color = getColor(R.color.grey_400);
    }
    view_third_word.setBackgroundColor(color);
  }

  /**
   * The toolbar calls this on back. It records the analytics event and returns false, which
   * GlobalToolbar interprets.
   */
  public final class backClickAction implements Function0<Boolean> {
    public backClickAction() {
    }

    @Override
    public Boolean invoke() {
      AppExtensionsKt.trackEvent(BackupMnemonicActivity.this.getAnalytics(), "general_backup_wallet_back", null);
      return false;
    }
  }

  /**
   * All four words are checked before any highlight is painted, so every wrong word is marked in
   * one pass. If only words 2 and 4 fail, the second and fourth underlines turn red, the others
   * grey, and the failure event is tracked.
   */
  public final class submitAction implements Function0<Unit> {
    public submitAction() {
    }

    @Override
    public Unit invoke() {
      MnemonicCheckPresenter presenter = BackupMnemonicActivity.this.getPresenter();
      // A slot with no entry in typedWords is checked as the empty string instead of null.
      String str = presenter.typedWords.get(0);
      boolean checkWord = presenter.checkWord(0, str != null ? str : "");
      String str2 = presenter.typedWords.get(1);
      boolean checkWord2 = presenter.checkWord(1, str2 != null ? str2 : "");
      String str3 = presenter.typedWords.get(2);
      boolean checkWord3 = presenter.checkWord(2, str3 != null ? str3 : "");
      String str4 = presenter.typedWords.get(3);
      boolean checkWord4 = presenter.checkWord(3, str4 != null ? str4 : "");
      presenter.view.showFirstWordError(!checkWord);
      presenter.view.showSecondWordError(!checkWord2);
      presenter.view.showThirdWordError(!checkWord3);
      presenter.view.showFourthWordError(!checkWord4);
      // Success needs all four checks true. Otherwise nothing is persisted and the screen stays
      // open for another attempt.
      if (checkWord && checkWord2 && checkWord3 && checkWord4) {
        // The need-backup flag is cleared before showMnemonicValid finishes the activity.
        presenter.walletRepository.generalGateway.setNeedBackup(false);
        presenter.view.showMnemonicValid();
        AppExtensionsKt.trackEvent(presenter.analytics, "general_backup_wallet_success", null);
      } else {
        AppExtensionsKt.trackEvent(presenter.analytics, "General_backup_wallet_failed", null);
      }
      return Unit.INSTANCE;
    }
  }

  /**
   * On a miss, the result of findViewById is stored. A null result is stored too, but it fails the
   * non-null test, so the next call looks the id up again.
   */
  public View findCachedView(int i) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }
    View view = (View) this.viewCache.get(i);
    if (view != null) {
      return view;
    }
    View findViewById = findViewById(i);
    this.viewCache.put(i, findViewById);
    return findViewById;
  }
}
