/*
 * Handles both word-navigation buttons of the write-down screen with one class, picked by an
 * integer: 0 steps back one word and 1 steps forward. Each click reads the current index from the
 * target activity's presenter and asks for the neighbouring word only when not already at the
 * first or last word.
 */
package com.dordeza.android.presentation.screens.mnemonic.writedown;

import android.view.View;

import app.mnemonic.writedown.MnemonicWordsPresenter;
import app.mnemonic.writedown.MnemonicWordsView;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Always cast to WriteMnemonicActivity on click, so passing any other type fails with a
     * ClassCastException.
     */
    public final Object target;
    public final int which;

    public ButtonClickListener(int i, Object obj) {
        this.which = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        if (i == 0) {
            MnemonicWordsPresenter presenter = ((WriteMnemonicActivity) this.target).getPresenter();
            int selected = presenter.selectedWord;
            // At index 0 a previous click does nothing; at index 3 it asks for word 2.
            if (selected != 0) {
                MnemonicWordsView wordsView = (MnemonicWordsView) presenter.C;
                selected--;
                wordsView.showWord(selected);
            }
        } else if (i == 1) {
            MnemonicWordsPresenter presenter = ((WriteMnemonicActivity) this.target).getPresenter();
            int selected = presenter.selectedWord;
            // With wordCount 12 the last index is 11, so a next click there is ignored; at index
            // 10 it shows word 11.
            if (selected != presenter.wordCount - 1) {
                ((MnemonicWordsView) presenter.C).showWord(selected + 1);
            }
        } else {
            // Throwing null raises a NullPointerException for any selector other than 0 or 1.
            throw null;
        }
    }
}
