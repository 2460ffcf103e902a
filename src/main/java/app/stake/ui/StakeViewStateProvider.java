package app.stake.ui;

/**
 * Supplies TransactionViewCommands as the view state for the stake details screen.
 */
public class StakeViewStateProvider extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new TransactionViewCommands();
    }
}
