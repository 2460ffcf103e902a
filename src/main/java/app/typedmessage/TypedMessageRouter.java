/*
 * Empty view state for the typed-message screen, created by TypedMessageComponent.
 */
package app.typedmessage;

import com.arellomobile.mvp.MvpView;

public class TypedMessageRouter extends com.arellomobile.mvp.viewstate.MvpViewState<MvpView> implements MvpView {
}
