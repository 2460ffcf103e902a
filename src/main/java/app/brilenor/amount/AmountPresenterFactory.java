/*
 * Lists the presenter providers for SendAmountFragment: a() returns a one-element list that holds
 * a new PresenterProvider.
 */
package app.brilenor.amount;

import java.util.ArrayList;
import java.util.List;

public class AmountPresenterFactory extends b.c.a.g<SendAmountFragment> {

    @Override
    public List<b.c.a.k.a<SendAmountFragment>> a() {
        ArrayList<b.c.a.k.a<SendAmountFragment>> list = new ArrayList<>(1);
        list.add(new PresenterProvider());
        return list;
    }
}
