package app.brilenor.amount;

import java.util.ArrayList;
import java.util.List;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

/**
 * Factory for the presenters of SendAmountFragment.
 */
public class AmountPresenterFactory extends PresenterBinder<SendAmountFragment> {

    @Override
    public List<PresenterField<SendAmountFragment>> getPresenterFields() {
        // Exactly one provider is registered: the fragment's presenter.
        ArrayList<PresenterField<SendAmountFragment>> list = new ArrayList<>(1);
        list.add(new PresenterProvider());
        return list;
    }
}
