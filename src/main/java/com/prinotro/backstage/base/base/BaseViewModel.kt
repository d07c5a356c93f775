/*
 * Gives view models a coroutine scope whose coroutines run on the main dispatcher as children of
 * parentJob, so cancelling parentJob cancels everything launched through scope.
 */
package com.prinotro.backstage.base.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel(app: Application) : AndroidViewModel(app) {

    protected var parentJob: CompletableJob = Job()
    private val coroutineContext: CoroutineContext = parentJob + Dispatchers.Main
    protected val scope = CoroutineScope(coroutineContext)
}
