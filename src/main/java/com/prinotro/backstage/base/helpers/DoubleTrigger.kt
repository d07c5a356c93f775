/*
 * Pairs two LiveData sources and re-emits whenever either one changes.
 */
package com.prinotro.backstage.base.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class DoubleTrigger<A, B>(a: LiveData<A>, b: LiveData<B>) :
    MediatorLiveData<Pair<A?, B?>>() {
    init {
        // The other half of the pair is null until its source holds a value.
        addSource(a) { aSource -> value = aSource to b.value }
        addSource(b) { bSource -> value = a.value to bSource }
    }
}
