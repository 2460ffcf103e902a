/*
 * Makes pages next to the current one shift toward the centre and shrink vertically in proportion
 * to their position f. Pages move by -offset*f pixels and scale in height by 1 - 0.1*|f|.
 */
package com.dordeza.android.presentation.screens.mnemonic.writedown;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import r0.s.c.j;

public final class WordPageTransformer implements ViewPager2.PageTransformer {
    public final int offset;

    public WordPageTransformer(int i) {
        this.offset = i;
    }

    @Override
    public final void transformPage(View view, float f) {
        j.e(view, "page");
        // With offset 100 px, a page at f = 1 moves 100 px left and one at f = -1 moves 100 px
        // right.
        view.setTranslationX(((float) (-this.offset)) * f);
        // At f = 0 the page keeps full height; at f = ±1 it is drawn at 90%.
        view.setScaleY(1.0f - (Math.abs(f) * 0.1f));
    }
}
