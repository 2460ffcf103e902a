/*
 * Hosts the logout confirmation screen, where the user retypes four words at positions the
 * presenter supplies, and logging out proceeds only when all four match. Four text watchers copy
 * each field into the presenter's shared wordLabels map under keys 0 to 3, clear that field's
 * error mark and enable the log-out button only while no stored word is empty. The watchers are
 * attached in onStart and removed in onStop. Button clicks go through LogoutButtonAction; a
 * successful PIN result opens the mnemonic screen, and returning from it notifies the presenter.
 * The activity also implements the view callbacks that recolor underlines, set index labels, clear
 * fields and restart at login.
 */
package com.dordeza.android.presentation.screens.mnemonic.logout;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.base.BaseActivity;
import app.lock.mode.WalletState;
import app.mnemonic.logout.LogoutMnemonicPresenter;
import app.mnemonic.logout.LogoutMnemonicView;
import app.mnemonic.model.MnemonicPurpose;
import app.ui.SimpleTextWatcher;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;
import com.dordeza.android.presentation.screens.login.LoginActivity;
import com.dordeza.android.presentation.screens.mnemonic.writedown.WriteMnemonicActivity;
import com.dordeza.android.presentation.views.UnderlineButton;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LogoutMnemonicActivity extends BaseActivity implements LogoutMnemonicView {
    /**
     * Stores field text under key 0; the four watchers differ only in their key and in which error
     * callback they call.
     */
    public final SimpleTextWatcher firstWordWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            LogoutMnemonicPresenter presenter = LogoutMnemonicActivity.this.getPresenter();
            String word = s.toString();
            Map<Integer, String> words = presenter.wordLabels;
            words.put(0, word);
            // Editing a word clears its red mark at once, before the next log-out check runs.
            presenter.view.showErrorFirstWord(false);
            // Log out is enabled only while no entered word is empty
            boolean allFilled = true;
            Iterator<Map.Entry<Integer, String>> iterator = words.entrySet().iterator();
            while (iterator.hasNext()) {
                // The scan covers every stored word, not just this one: with {0:"abc", 1:""} it
                // stops at key 1 and the button is disabled.
                if (iterator.next().getValue().length() == 0) {
                    allFilled = false;
                    break;
                }
            }
            presenter.view.enableLogOut(allFilled);
        }
    };
    /**
     * Same as the first watcher, for key 1.
     */
    public final SimpleTextWatcher secondWordWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            LogoutMnemonicPresenter presenter = LogoutMnemonicActivity.this.getPresenter();
            String word = s.toString();
            Map<Integer, String> words = presenter.wordLabels;
            words.put(1, word);
            presenter.view.showErrorSecondWord(false);
            boolean allFilled = true;
            Iterator<Map.Entry<Integer, String>> iterator = words.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue().length() == 0) {
                    allFilled = false;
                    break;
                }
            }
            presenter.view.enableLogOut(allFilled);
        }
    };
    /**
     * Same as the first watcher, for key 2.
     */
    public final SimpleTextWatcher thirdWordWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            LogoutMnemonicPresenter presenter = LogoutMnemonicActivity.this.getPresenter();
            String word = s.toString();
            Map<Integer, String> words = presenter.wordLabels;
            words.put(2, word);
            presenter.view.showErrorThirdWord(false);
            boolean allFilled = true;
            Iterator<Map.Entry<Integer, String>> iterator = words.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue().length() == 0) {
                    allFilled = false;
                    break;
                }
            }
            presenter.view.enableLogOut(allFilled);
        }
    };
    /**
     * Same as the first watcher, for key 3.
     */
    public final SimpleTextWatcher fourthWordWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            LogoutMnemonicPresenter presenter = LogoutMnemonicActivity.this.getPresenter();
            String word = s.toString();
            Map<Integer, String> words = presenter.wordLabels;
            words.put(3, word);
            presenter.view.showErrorFourthWord(false);
            boolean allFilled = true;
            Iterator<Map.Entry<Integer, String>> iterator = words.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue().length() == 0) {
                    allFilled = false;
                    break;
                }
            }
            presenter.view.enableLogOut(allFilled);
        }
    };
    /**
     * Id-to-view cache filled lazily by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;
    public LogoutMnemonicPresenter presenter;
    /**
     * Returned to the base class through getLayoutResource.
     */
    public int layoutResId = R.layout.mnemonic_logout;

    public final LogoutMnemonicPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public int getLayoutResource() {
        return this.layoutResId;
    }

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.rootView);
        AppExtensionsKt.setImmersiveSystemUi(constraintLayout);
        // Marking the window secure keeps the typed words out of screenshots and off non-secure
        // displays.
        Window window = getWindow();
        // WindowManager.LayoutParams.FLAG_SECURE
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        GlobalToolbar globalToolbar = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        Lifecycle lifecycle = getLifecycle();
        // The toolbar is attached to the lifecycle and MVP delegate before its title is set.
        globalToolbar.attach(lifecycle, getMvpDelegate());
        GlobalToolbar globalToolbar2 = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        String string2 = getString(R.string.mnemonic_logout_logout);
        globalToolbar2.setTitle(string2);
        UnderlineButton underlineButton = (UnderlineButton) _$_findCachedViewById(R.id.button_see_mnemonic);
        underlineButton.setTextStrokeColor(getColor(R.color.grey_400));
        // Both buttons share one action class; the first argument picks its branch, and this
        // activity is passed so the action can reach the presenter.
        AppExtensionsKt.setSafeOnClickListener((UnderlineButton) _$_findCachedViewById(R.id.button_see_mnemonic), new LogoutButtonAction(0, this));
        AppExtensionsKt.setSafeOnClickListener((Button) _$_findCachedViewById(R.id.button_log_out), new LogoutButtonAction(1, this));
    }

    @Override
    public void logOut() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task, so login becomes the only activity and
        // Back cannot return to the wallet screens; finish also ends this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMnemonicView() {
        Intent intent = new Intent(this, WriteMnemonicActivity.class);
        // The result comes back under request code 104, which onActivityResult turns into
        // onMnemonicShown.
        intent.putExtra("mode", MnemonicPurpose.LOGOUT);
        startActivityForResult(intent, 104);
    }

    @Override
    public void enableLogOut(boolean isEnabled) {
        Button button = (Button) _$_findCachedViewById(R.id.button_log_out);
        button.setEnabled(isEnabled);
    }

    @Override
    public void showErrorFirstWord(boolean isError) {
        View view = _$_findCachedViewById(R.id.view_first_word);
        // Red marks a wrong word and grey is the normal state, the same grey used for the
        // see-mnemonic button stroke.
        view.setBackgroundColor(isError ? getColor(R.color.red_600) : getColor(R.color.grey_400));
    }

    @Override
    public void showErrorSecondWord(boolean isError) {
        View view = _$_findCachedViewById(R.id.view_second_word);
        view.setBackgroundColor(isError ? getColor(R.color.red_600) : getColor(R.color.grey_400));
    }

    @Override
    public void showErrorThirdWord(boolean isError) {
        View view = _$_findCachedViewById(R.id.view_third_word);
        view.setBackgroundColor(isError ? getColor(R.color.red_600) : getColor(R.color.grey_400));
    }

    @Override
    public void showErrorFourthWord(boolean isError) {
        View view = _$_findCachedViewById(R.id.view_fourth_word);
        view.setBackgroundColor(isError ? getColor(R.color.red_600) : getColor(R.color.grey_400));
    }

    @Override
    public void showIndexes(List<Integer> indexes) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_first_word_index);
        textView.setText(String.valueOf(indexes.get(0) + 1));
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.text_second_word_index);
        textView2.setText(String.valueOf(indexes.get(1) + 1));
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.text_third_word_index);
        textView3.setText(String.valueOf(indexes.get(2) + 1));
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.text_fourth_word_index);
        textView4.setText(String.valueOf(indexes.get(3) + 1));
    }

    @Override
    public void showPinView() {
        // Runs before the lock screen starts; the lock screen is opened in the archived-restorable
        // mode, and its result returns under 10465.
        cacheScreenshotForLock();
        WalletState.Archived.Restorable restorable = WalletState.Archived.Restorable.INSTANCE;
        Intent intent = new Intent(this, LockActivity.class);
        intent.putExtra("lock_mode", restorable);
        startActivityForResult(intent, 10465);
    }

    @Override
    public void clearFields() {
        ((EditText) _$_findCachedViewById(R.id.edit_first_word)).setText("");
        ((EditText) _$_findCachedViewById(R.id.edit_second_word)).setText("");
        ((EditText) _$_findCachedViewById(R.id.edit_third_word)).setText("");
        ((EditText) _$_findCachedViewById(R.id.edit_fourth_word)).setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result (-1) from the lock screen opens the mnemonic view, so a cancelled PIN
        // entry does nothing; a return from request 104 notifies the presenter whatever its result
        // code.
        if (requestCode == 10465 && resultCode == -1) {
            this.presenter.view.showMnemonicView();
        } else if (requestCode == 104) {
            getPresenter().onMnemonicShown();
        }
    }

    @Override
    public void onStart() {
        // Pairing these with the removals in onStop keeps each watcher attached at most once and
        // feeds the presenter only while the screen is started.
        super.onStart();
        ((EditText) _$_findCachedViewById(R.id.edit_first_word)).addTextChangedListener(this.firstWordWatcher);
        ((EditText) _$_findCachedViewById(R.id.edit_second_word)).addTextChangedListener(this.secondWordWatcher);
        ((EditText) _$_findCachedViewById(R.id.edit_third_word)).addTextChangedListener(this.thirdWordWatcher);
        ((EditText) _$_findCachedViewById(R.id.edit_fourth_word)).addTextChangedListener(this.fourthWordWatcher);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((EditText) _$_findCachedViewById(R.id.edit_first_word)).removeTextChangedListener(this.firstWordWatcher);
        ((EditText) _$_findCachedViewById(R.id.edit_second_word)).removeTextChangedListener(this.secondWordWatcher);
        ((EditText) _$_findCachedViewById(R.id.edit_third_word)).removeTextChangedListener(this.thirdWordWatcher);
        ((EditText) _$_findCachedViewById(R.id.edit_fourth_word)).removeTextChangedListener(this.fourthWordWatcher);
    }

    /**
     * The first call for an id runs findViewById and stores the result; later calls reuse it. A
     * null result is stored as null and looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
