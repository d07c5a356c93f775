/*
 * Merges three LiveData sources into one Triple, re-emitted on any source change; other slots take
 * their current values, null if never set.
 */
package com.prinotro.backstage.base.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class TripleTrigger<A, B, C>(
        a: LiveData<A>,
        b: LiveData<B>,
        c: LiveData<C>
): MediatorLiveData<Triple<A?, B?, C?>>(){
    init {
        addSource(a) { value = Triple(it, b.value, c.value) }
        addSource(b) { value = Triple(a.value, it, c.value) }
        addSource(c) { value = Triple(a.value, b.value, it) }
    }
}
