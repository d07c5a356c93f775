/*
 * Lists the locally stored POS transactions in a ListView built in code, with no layout file. Each
 * time the DAO's flow emits, it is observed as LiveData tied to this activity's lifecycle, and the
 * adapter is rebuilt from scratch.
 */
package com.prinotro.profile.posTransactions.list.view

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.asLiveData
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.database.pos.TransactionDatabase

/**
 * The card-terminal transactions stored on this device, newest first, one line each.
 */
class PosTransactionListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)

        TransactionDatabase.getDatabase(this).transactionDao().getAllTransactions().asLiveData().observe(this) { transactions ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, transactions.map {
                // Null fields are dropped before joining, so values A, null and C give the row "A
                // C" with no empty column.
                with(it.posTransaction) { listOfNotNull(createdAt, paymentMethod, status, amount, it.prinotroTransaction?.posNsu).joinToString("  ") }
            })
        }
    }
}
