package app.send.amount;

import b.c.a.f;
import app.di2.j;
import b.c.a.l.a;

/**
 * Each call builds a new SendAmountViewState, so view states are never shared.
 */
public class SendAmountPresenterFactory extends j {
    @Override
    public a<? extends f> a() {
        return new SendAmountViewState();
    }
}
