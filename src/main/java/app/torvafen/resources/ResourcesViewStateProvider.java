package app.torvafen.resources;

public class ResourcesViewStateProvider extends b.c.a.j {


    /**
     * Returns a new ResourcesViewState on every call. No instance is shared.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new ResourcesViewState();
    }
}
