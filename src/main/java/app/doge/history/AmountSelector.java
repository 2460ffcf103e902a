package app.doge.history;

import app.wallet.model3.DogeAddress;

// Selects the value of the previous output spent by an input
public final class AmountSelector extends r0.s.c.l implements r0.s.b.l {
    public static final AmountSelector INSTANCE = new AmountSelector();

    public AmountSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Summing these gives the total input value that is subtracted from the output total.
        DogeAddress.Transaction.Input input = (DogeAddress.Transaction.Input) obj;
        r0.s.c.j.e(input, "it");
        return input.prevOut.value;
    }
}
