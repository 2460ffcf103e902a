package app.dapp.sign;

public class SignTransactionViewStateProvider extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call returns a fresh view state, so no recorded commands carry over.
        return new SignTransactionViewState();
    }
}
