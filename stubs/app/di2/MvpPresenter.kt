// Stand-in under a shortened library name (see stubs/README.md): Moxy's MvpPresenter, under the
// name that the send part's Kotlin presenter binders import.
package app.di2

typealias MvpPresenter<V> = com.arellomobile.mvp.MvpPresenter<V>
