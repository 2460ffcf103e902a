package app.receive.ui;

/**
 * Supplies the ReceiveViewState that queues ReceiveView commands for this screen.
 */
public class ReceiveViewStateProvider extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new ReceiveViewState();
    }
}
