package com.prinotro.entrance.helpers

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.backstage.base.helpers.Permissions
import com.prinotro.entrance.R

object Alerts {
    /**
     * Builds a dialog that cannot be dismissed by back press or an outside tap, so the user must
     * pick a button. For codes other than 101 and 102, Allow only closes the dialog without
     * requesting anything.
     */
    fun permissionRequired(request: Int, activity: AppCompatActivity, cancelTitle: String, cancelAction: () -> Unit) {
        // 101: camera permission request, 102: storage permission request
        val message = when (request) {
            101 -> {
                activity.getString(R.string.camera_permission_required)
            }
            102 -> {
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
                    101 -> {
                        Permissions.camera(activity)
                    }
                    102 -> {
                        Permissions.storage(activity)
                    }
                }
            }
        }.show()
    }
}
