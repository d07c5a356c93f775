/*
 * LiveData extensions: getDistinct forwards only values that differ from the last forwarded one,
 * and observeOnce delivers a single value and then detaches.
 */
package com.prinotro.backstage.base.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()
    var lastObj: T? = null
    var initialized = false
    mediatorLiveData.addSource(this,
            object : androidx.lifecycle.Observer<T> {
                override fun onChanged(t: T) {
                    // The initialized flag lets a first value of null through, which comparing
                    // against the null-initialized lastObj alone would block.
                    if (initialized && t == lastObj) return
                    initialized = true
                    lastObj = t
                    mediatorLiveData.postValue(t)
                }
            })
    return mediatorLiveData
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removing inside onChanged means later emissions never reach observer.
            removeObserver(this)
        }
    })
}
