package app.market.ratedetails;

public class RateDetailsViewStateFactory
    extends b.c.a.j {

    /**
     * Returns a new RateDetailsViewState on every call.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new RateDetailsViewState();
    }
}
