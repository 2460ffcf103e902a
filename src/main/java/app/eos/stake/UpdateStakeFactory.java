package app.eos.stake;

/**
 * Supplies a new UpdateStakeViewImpl on every call to a().
 */
public class UpdateStakeFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new UpdateStakeViewImpl();
    }
}
