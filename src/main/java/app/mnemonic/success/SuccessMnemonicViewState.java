package app.mnemonic.success;

import app.di2.f;
import b.c.a.l.a;
import b.c.a.l.b_2;

public class SuccessMnemonicViewState extends a<SuccessMnemonicView> implements SuccessMnemonicView {

    /**
     * Wraps a closeView call so it can be applied again to a view later through a().
     */
    public class CloseViewCommand extends b_2 {
        public CloseViewCommand() {
            super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void a(f viewTarget) {
            SuccessMnemonicView view = (SuccessMnemonicView) viewTarget;
            view.closeView();
        }
    }

    @Override
    public void closeView() {
        CloseViewCommand injectorCommand = new CloseViewCommand();
        // When z is null or empty the method returns early, so the second call to y is skipped.
        y.a(injectorCommand)
                .a(y.a_6, injectorCommand);
        if (z == null || z.isEmpty()) return;
        for (SuccessMnemonicView view : mViews) {
            view.closeView();
        }

        y.a(injectorCommand)
                .b(y.a_6, injectorCommand);
    }
}
