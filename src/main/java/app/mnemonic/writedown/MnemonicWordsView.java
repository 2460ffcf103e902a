/*
 * Commands a write-down screen accepts: the word list, one word by index with a counter, Done and
 * Previous buttons, and overlay, backup, success and log-out views.
 */
package app.mnemonic.writedown;

import app.base.mvp.BaseView;

import java.util.List;

public interface MnemonicWordsView extends BaseView {
    void showLogOutView();

    void showWord(int wordIndex);

    void showButtonDone();

    void showOverlayWarningView();

    void showWords(List<String> words);

    void showBackupSuccessView();

    void showButtonPrevious(boolean visible);

    void hideButtonDone();

    void showBackupView();

    void showWordCounter(int wordIndex, int wordCount);
}
