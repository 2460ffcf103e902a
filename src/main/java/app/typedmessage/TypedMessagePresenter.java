package app.typedmessage;

import app.base.presenter.BasePresenter;


public final class TypedMessagePresenter extends BasePresenter<Object> {
   public TypedMessagePresenter() {
   }
}
