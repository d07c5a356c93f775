/*
 * Starts the cropper library's crop screen from the given activity, with an oval, fixed-aspect
 * crop and both rotation and guidelines turned off.
 */
package com.prinotro.profile.userData.router

import android.app.Activity
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView

class UserDataRouter {

    fun showCropImageActivity(
        activity: Activity
    ) {
        CropImage.activity()
            .setAllowRotation(false)
            .setCropShape(CropImageView.CropShape.OVAL)
            .setFixAspectRatio(true)
            .setGuidelines(CropImageView.Guidelines.OFF)
            .start(activity)
    }
}
