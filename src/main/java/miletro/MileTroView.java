/*
 * Adds finishWithSuccessResult to what BaseView declares; PrivateKeySuccessAction calls it once
 * the import completes.
 */
package miletro;

import app.base.mvp.BaseView;

@SuppressWarnings("NullableProblems")
public interface MileTroView extends BaseView {

    void finishWithSuccessResult();
}
