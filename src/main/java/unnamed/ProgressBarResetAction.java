/*
 * Resets one dot of an AppProgressBar when invoked. Index 0 restores the dot at barIndex to scale
 * 1.0, and index 1 sets its alpha to 0. Each case then invalidates the view so the change is
 * redrawn.
 */
package unnamed;

import com.dordeza.android.presentation.views.AppProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressBarResetAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final int barIndex;
    public final Object progressBar;

    public ProgressBarResetAction(int caseIndex, int barIndex, Object progressBar) {
        super(0);
        this.caseIndex = caseIndex;
        this.barIndex = barIndex;
        this.progressBar = progressBar;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                // Indexes other than 0 and 1 throw a NullPointerException.
                throw null;
            }
            AppProgressBar progressBar = (AppProgressBar) this.progressBar;
            // barIndex must be within the array bounds, or an ArrayIndexOutOfBoundsException is
            // thrown before invalidate runs.
            progressBar.dotAlphas[this.barIndex] = 0;
            progressBar.invalidate();
            return Unit.INSTANCE;
        }
        AppProgressBar progressBar2 = (AppProgressBar) this.progressBar;
        progressBar2.dotScales[this.barIndex] = 1.0f;
        progressBar2.invalidate();
        return Unit.INSTANCE;
    }
}
