/*
 * Passes each change of the search text, as a String, to the toolbar's onQueryChangeListener when
 * one is set.
 */
package com.dordeza.android.presentation.views.toolbar.global;

import android.text.Editable;
import android.text.TextWatcher;

/** Hands each change of the toolbar's search text to its query listener. */
public final class ToolbarTextWatcher implements TextWatcher {
    public final GlobalToolbar toolbar;

    public ToolbarTextWatcher(GlobalToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The listener field is read on every change, so a listener set or cleared later takes
        // effect at once. With none set, the change is dropped.
        if (toolbar.onQueryChangeListener != null) {
            toolbar.onQueryChangeListener.invoke(String.valueOf(s));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
