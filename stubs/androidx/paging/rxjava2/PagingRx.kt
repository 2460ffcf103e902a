/*
 * Stand-in for androidx.paging:paging-rxjava2 (see RxPagingSource.kt): a Pager's pages as a Flowable,
 * and cachedIn for a Flowable of pages.
 */
@file:JvmName("PagingRx")

package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.reactive.asFlow
import io.reactivex.Flowable
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asFlowable

val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.conflate().asFlowable()

/** paging-rxjava2's cachedIn: the pages are kept in the scope, so a new subscriber gets them again. */
fun <T : Any> Flowable<PagingData<T>>.cachedIn(scope: kotlinx.coroutines.CoroutineScope): Flowable<PagingData<T>> =
    asFlow().cachedIn(scope).asFlowable()
