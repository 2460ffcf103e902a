/*
 * Adds no members: it is a BaseView and, at the same time, its parent type parameterized with
 * BaseView.
 */
package app.di.screen;

import app.base.mvp.BaseView;

public class PresenterHolder extends b.c.a.l.a<BaseView> implements BaseView {
}
