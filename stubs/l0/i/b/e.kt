/*
 * Static holder under a shortened library name (see stubs/README.md): AndroidX Kotlin top-level
 * helpers that the project's Java calls. The suspend form of PagingData.map is hidden from Java
 * (@JvmSynthetic), so the calls hand on from here: e(flowable, scope) paging-rxjava2's cachedIn,
 * w(pagingData, suspendFn) PagingDataTransforms.map.
 */
@file:JvmName("e")

package l0.i.b

import androidx.paging.PagingData
import androidx.paging.map
import androidx.paging.rxjava2.cachedIn
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope

fun <T : Any> e(flowable: Flowable<PagingData<T>>, scope: CoroutineScope): Flowable<PagingData<T>> = flowable.cachedIn(scope)

fun <T : Any, R : Any> w(pagingData: PagingData<T>, transform: suspend (T) -> R): PagingData<R> = pagingData.map(transform)
