package miletro;

import app.presentation.base.BaseView;

@SuppressWarnings("NullableProblems")
public interface MileTroView extends BaseView {

    /**
     * showToastMessage, also forwarded by the dispatcher, is inherited through BaseView.
     */
    void finishWithSuccessResult();
}
