/*
 * Wraps a lambda as a LiveData Observer, with equality and hash taken from that lambda so two
 * wrappers of the same lambda count as one observer.
 */
package com.talvelor.gallery.fileimport

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val callback: (T) -> Unit) : Observer<T> , FunctionAdapter {
	override fun onChanged(t: T) {
		callback(t)
	}
	
	override fun getFunctionDelegate(): Function<*> = callback
	
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
	}
	
	override fun hashCode(): Int = callback.hashCode()
}
