package app.stake.detail;

/**
 * Returns a new StakeDetailViewDispatcher on every call.
 */
public class StakeDetailFactory extends b.c.a.j {
	@Override
	public b.c.a.l.a<? extends b.c.a.f> a() {
		return new StakeDetailViewDispatcher();
	}
}
