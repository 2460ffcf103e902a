package app.memo;

/**
 * Provides a MemoViewDispatcher for the memo screen.
 */
public class MemoPresenterFactory extends b.c.a.j {
	@Override public b.c.a.l.a<? extends b.c.a.f> a() {
		return new MemoViewDispatcher();
	}
}
