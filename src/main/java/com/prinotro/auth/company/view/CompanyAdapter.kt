/*
 * Holds the company list for the RecyclerView and gives each row holder the item at its position
 * along with the shared click callback, which stays a no-op until setClickAction replaces it.
 */
package com.prinotro.auth.company.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.auth.databinding.ListItemCompanyBinding
import com.prinotro.auth.shared.model.LoginData

class CompanyAdapter: RecyclerView.Adapter<CompanyVH>() {

    private var loginDataList: List<LoginData> = emptyList()
    private var clickAction: (data: LoginData) -> Unit = {}

    /**
     * Keeps the list by reference and redraws every row, because no per-item change is computed.
     */
    fun setItems(loginDataList: ArrayList<LoginData>) {
        this.loginDataList = loginDataList
        notifyDataSetChanged()
    }

    fun setClickAction(clickAction: (data: LoginData) -> Unit) {
        this.clickAction = clickAction
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyVH {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        return CompanyVH(
            ListItemCompanyBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CompanyVH, position: Int) {
        // The callback is read at bind time, so rows bound before setClickAction keep the no-op
        // until they are rebound.
        holder.bindItem(loginDataList[position], clickAction)
    }

    override fun getItemCount(): Int {
        return loginDataList.size
    }
}
