/*
 * A LinearLayout that inflates its own picture, name and e-mail views once and refreshes them
 * through setUserData, which loads the picture with Picasso and crops it to a circle.
 */
package com.prinotro.design.ui.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.prinotro.design.R
import com.prinotro.design.ui.image.DSProfileImage
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation

/**
 * The user's picture, name and e-mail.
 */
class DSProfileUserData @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val imgPicture: DSProfileImage
    private val txtName: TextView
    private val txtEmail: TextView

    init {
        // Inflating with attachToRoot true makes this view the parent, so requireViewById finds
        // each child here and throws if the layout lacks one.
        LayoutInflater.from(context).inflate(R.layout.design_profile_user_data, this, true)
        imgPicture = ViewCompat.requireViewById(this, R.id.ds_user_picture)
        txtName = ViewCompat.requireViewById(this, R.id.ds_user_name)
        txtEmail = ViewCompat.requireViewById(this, R.id.ds_user_email)
    }

    /**
     * An empty pictureUrl leaves the picture empty.
     */
    fun setUserData(name: String, email: String, pictureUrl: String) {
        txtName.text = name
        txtEmail.text = email
        // isBlank also counts whitespace-only URLs such as "  " as empty.
        if (pictureUrl.isBlank()) {
            // Cancelling first stops an earlier load still in flight from filling the picture
            // after it has been cleared.
            Picasso.get().cancelRequest(imgPicture)
            imgPicture.setImageDrawable(null)
            return
        }
        Picasso.get().load(pictureUrl).transform(CropCircleTransformation()).into(imgPicture)
    }
}
