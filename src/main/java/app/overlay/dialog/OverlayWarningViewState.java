package app.overlay.dialog;

import java.util.Set;

public class OverlayWarningViewState 
extends b.c.a.l.a<OverlayWarningView>
implements OverlayWarningView {

    /**
     * The command goes to the dispatcher before any view sees it. With no attached view the method
     * returns right after that, without the second dispatcher call that follows the loop.
     */
    @Override
    public void closeApp() {
        CloseAppCommand closeApp = new CloseAppCommand();
        b.c.a.l.c<OverlayWarningView> eventDispatcher = this.y;
        eventDispatcher
        .a(closeApp)
        .a(eventDispatcher.a_6, closeApp);

        Set<OverlayWarningView> set = this.z;
        if (set == null || set.isEmpty()){
            return;
        }
        for (OverlayWarningView closeApp0 : this.z) {
            closeApp0.closeApp();
        }

        b.c.a.l.c<OverlayWarningView> closeApp1 = this.y;
        closeApp1
        .a(closeApp)
        .b(closeApp1.a_6, closeApp);
    }

    /**
     * Same order and early return as closeApp.
     */
    @Override
    public void closeView() {
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        b.c.a.l.c<OverlayWarningView> eventDispatcher = this.y;
        eventDispatcher
        .a(closeViewCommand)
        .a(eventDispatcher.a_6, closeViewCommand);

        Set<OverlayWarningView> set = this.z;
        if (set == null || set.isEmpty()){
            return;
        }
        for (OverlayWarningView closeViewCommand0 : this.z) {
            closeViewCommand0.closeView();
        }

        b.c.a.l.c<OverlayWarningView> closeViewCommand1 = this.y;
        closeViewCommand1
        .a(closeViewCommand).
        b(closeViewCommand1.a_6, closeViewCommand);
    }

    public class CloseAppCommand
    extends b.c.a.l.b_2 {
        public CloseAppCommand() {
            // The tag matches the view method name, and the strategy class is passed to the
            // library.
            super("closeApp", b.c.a.l.d.c.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((OverlayWarningView) feeEventTarget).closeApp();
        }
    }

    public class CloseViewCommand 
    extends b.c.a.l.b_2 {
        public CloseViewCommand() {
            super("closeView", b.c.a.l.d.c.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((OverlayWarningView) feeEventTarget).closeView();
        }
    }
}
