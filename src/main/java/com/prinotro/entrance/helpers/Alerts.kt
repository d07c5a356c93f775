package com.prinotro.entrance.helpers

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.backstage.base.helpers.CAMERA_ACCESS_REQUEST
import com.prinotro.backstage.base.helpers.Permissions
import com.prinotro.backstage.base.helpers.STORAGE_ACCESS_REQUEST
import com.prinotro.entrance.R

object Alerts {
    /**
     * Builds a dialog that cannot be dismissed by back press or an outside tap, so the user must
     * pick a button. For codes other than CAMERA_ACCESS_REQUEST and STORAGE_ACCESS_REQUEST, Allow
     * only closes the dialog without requesting anything.
     */
    fun permissionRequired(request: Int, activity: AppCompatActivity, cancelTitle: String, cancelAction: () -> Unit) {
        val message = when (request) {
            CAMERA_ACCESS_REQUEST -> {
                activity.getString(R.string.camera_permission_required)
            }
            STORAGE_ACCESS_REQUEST -> {
                activity.getString(R.string.storage_permission_required)
            }
            else -> {
                activity.getString(R.string.default_permission_required)
            }
        }

        AlertDialog.Builder(activity).apply {
            setTitle(R.string.permission_required)
            setMessage(message)
            // Without this, dismissing the dialog would skip both cancelAction and the permission
            // request.
            setCancelable(false)
            setNegativeButton(cancelTitle) { _, _ -> cancelAction() }
            setPositiveButton(R.string.allow) { _, _ ->
                when (request) {
                    CAMERA_ACCESS_REQUEST -> {
                        Permissions.camera(activity)
                    }
                    STORAGE_ACCESS_REQUEST -> {
                        Permissions.storage(activity)
                    }
                }
            }
        }.show()
    }
}
