package miletro;

/**
 * Each call returns a new MileTroViewDispatcher, not a shared one.
 */
public class MileTroScreenFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new MileTroViewDispatcher();
    }
}
