/*
 * Click listener whose two shared variants, 0 and 1, ignore every click. An instance built with
 * any other variant throws a NullPointerException on its first click.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener zeroVariant = new NoOpClickListener(0);
    public static final NoOpClickListener oneVariant = new NoOpClickListener(1);
    public final int variant;

    public NoOpClickListener(int i) {
        this.variant = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
        }
    }
}
