/*
 * Fills one company row with its name and logo and sends taps to the given callback.
 */
package com.prinotro.auth.company.view

import androidx.recyclerview.widget.RecyclerView
import com.prinotro.auth.R
import com.prinotro.auth.databinding.ListItemCompanyBinding
import com.prinotro.auth.shared.model.LoginData
import com.squareup.picasso.Picasso

class CompanyVH(private val binding: ListItemCompanyBinding): RecyclerView.ViewHolder(binding.root) {

    fun bindItem(data: LoginData, clickAction: (data: LoginData) -> Unit) {
        // The listener is set again on each bind, so a recycled row reports its current item
        // rather than the one it held before.
        setClickAction(data, clickAction)

        val defaultImage = R.drawable.default_poster_white
        binding.txtName.text = data.company.name

        // An empty logo URL skips Picasso and shows the default poster; otherwise the same
        // drawable is the placeholder while the logo loads.
        if (data.company.logo.isEmpty()) {
            binding.imgLogo.setImageResource(defaultImage)
        } else {
            Picasso.get()
                .load(data.company.logo)
                .placeholder(defaultImage)
                .into(binding.imgLogo)
        }
    }

    private fun setClickAction(data: LoginData, clickAction: (data: LoginData) -> Unit) {
        binding.root.setOnClickListener {
            clickAction(data)
        }
    }
}
