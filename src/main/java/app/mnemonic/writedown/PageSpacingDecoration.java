package app.mnemonic.writedown;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a gap of the given width in pixels on each side of every word page.
 */
public final class PageSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public PageSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
