/*
 * Runs print jobs on background threads against whatever `printer` is set when a job starts, and
 * reports progress through `delegate`. `printAll` copies the list into a queue and drains it in
 * one job, while `print` runs a single `Printable`. `printer` must be assigned before calling
 * either method, or the job ends with `delegate.onError()`. The `onSuccess` and `onFail` callbacks
 * run on the worker thread, not the caller's.
 */
package com.prinotro.backstage.base.printer.datecs

import com.datecs.api.printer.Printer
import com.prinotro.backstage.base.printer.PrinterRunnable
import com.prinotro.backstage.base.printer.PrinterWorkerDelegate
import com.prinotro.backstage.base.printer.model.Printable
import java.util.concurrent.ArrayBlockingQueue

class PrinterWorker {
    var printer: Printer? = null
    /**
     * Defaults to an implementation that overrides nothing, so the interface's default methods are
     * used until a caller replaces it.
     */
    var delegate: PrinterWorkerDelegate = object : PrinterWorkerDelegate { }

    fun printAll(list: List<Printable>, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        // For an empty list only `delegate.onError()` fires. `onStarted`, `onSuccess` and `onFail`
        // are never called.
        if (list.isEmpty()){
            delegate.onError()
            return
        }

        val size = list.size
        // Capacity equals the list size, so `addAll` fits exactly. The caller blocks on `join()`
        // until the queue is filled.
        val queue = ArrayBlockingQueue<Printable>(size)

        val producer = Thread(Runnable {
            try {
                queue.addAll(list)
            } catch (e: Throwable) {
                // A failed fill reports an error, but the print job below still starts with
                // whatever items were queued.
                delegate.onError()
            }
        }, "PRODUCER")

        producer.start()
        producer.join()

        runTask(object : PrinterRunnable {
            override fun run(printer: Printer) {
                try {
                    // The queue is checked before each `take()` and is drained only by this
                    // thread, so `take()` does not wait. A failure goes to `onFail`, leaving the
                    // remaining items unprinted.
                    while (!queue.isEmpty()) {
                        queue.take().print(printer)
                    }
                    onSuccess()
                } catch (t: Throwable) {
                    onFail(t.message ?: "")
                }

            }
        })
    }

    fun print(printable: Printable, onSuccess: () -> Unit) {
        runTask(object : PrinterRunnable {
            override fun run(printer: Printer) {
                // An exception here skips `onSuccess` and is reported by `runTask` as
                // `delegate.onError()`.
                printable.print(printer)
                onSuccess()
            }
        })
    }

    private fun runTask(runnable: PrinterRunnable) {
        // `onStarted` fires on the calling thread before the worker exists, so a missing printer
        // produces `onStarted` followed by `onError`.
        delegate.onStarted()

        // Each call starts its own thread, so tasks are not queued behind one another.
        val t = Thread {
            // The printer is read once, so reassigning `printer` during a job does not affect that
            // job.
            val currentPrinter = printer

            if (currentPrinter == null) {
                delegate.onError()
                return@Thread
            }

            try {
                runnable.run(currentPrinter)
            } catch (t: Throwable) {
                delegate.onError()
            }
        }
        t.start()
    }
}
