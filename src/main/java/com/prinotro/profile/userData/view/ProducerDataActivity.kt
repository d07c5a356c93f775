/*
 * Loads the producer's saved profile through UserDataVM, fills four text fields and the picture,
 * and sends the edited values back on save. The view model is built by the viewModels delegate
 * from an application-context PreferencesHelper and a new UserApi. Its LiveData drive the form,
 * the progress dialog and the snackbars. A new picture comes from the crop screen through
 * onActivityResult and is held in picture until save sends it.
 */
package com.prinotro.profile.userData.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.canhub.cropper.CropImage
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.helpers.toBase64
import com.prinotro.backstage.base.helpers.toImage
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.ui.progress.ProgressDialogHelper
import com.prinotro.design.helper.KeyboardHelper
import com.prinotro.design.helper.SnackbarColorSchema
import com.prinotro.design.helper.SnackbarHelper
import com.prinotro.profile.R
import com.prinotro.profile.databinding.ActivityProducerDataBinding
import com.prinotro.profile.userData.model.ErrorType
import com.prinotro.profile.userData.model.PLANNER_KEY
import com.prinotro.profile.userData.model.RequestStatus
import com.prinotro.profile.userData.model.repository.UserApi
import com.prinotro.profile.userData.router.UserDataRouter
import com.prinotro.profile.userData.viewModel.UserDataVM
import com.prinotro.profile.userData.viewModel.UserDataVMFactory
import com.squareup.picasso.Picasso

/**
 * The producer's public data (trade name, e-mail, phone, link and picture), the counterpart of
 * PosDataActivity.
 */
class ProducerDataActivity : BaseActivity() {

    /**
     * Lazy, so its first use, setContentView in onCreate, inflates it; the snackbar helper reads
     * it too.
     */
    private val binding: ActivityProducerDataBinding by lazy {
        ActivityProducerDataBinding.inflate(layoutInflater)
    }

    private val snackbarHelper: SnackbarHelper by lazy {
        SnackbarHelper(binding.coordinatorSnackbar, this)
    }

    private val progress: ProgressDialogHelper by lazy {
        ProgressDialogHelper(this)
    }

    private val router = UserDataRouter()

    // The view model keeps this past a rotation, so it holds neither the activity nor its methods.
    private val preferencesHelper: PreferencesHelper by lazy {
        PreferencesHelper(
            context = applicationContext,
            exceptionHandler = { throwable ->
                LogHandler.logError(message = throwable.message, throwable = throwable)
            })
    }

    /**
     * Created on first use and kept across configuration changes by the activity's ViewModelStore.
     */
    private val viewModel: UserDataVM by viewModels {
        UserDataVMFactory(
            preferencesHelper,
            UserApi()
        )
    }

    /**
     * The cropped picture as one-line base64; null until one is chosen, so the saved one stays.
     */
    private var picture: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupButtons()
        // Observers are attached before getUserData starts the load, so its result reaches the
        // form.
        setupObservers()
        viewModel.getUserData()
    }

    private fun setupButtons() {
        binding.infoProducerHeader.setCloseAction { finish() }

        // Tapping the screen background removes focus from every field and closes the keyboard.
        binding.producerDataActivity.setOnClickListener { view ->
            clearFocus()
            KeyboardHelper.dismiss(this, view)
        }

        // The crop screen's answer comes back through onActivityResult.
        binding.imgUser.setOnClickListener { router.showCropImageActivity(this) }

        binding.btnSave.setOnClickListener {
            clearFocus()
            // picture is a plain field, so after the activity is recreated it is null again until
            // a new crop.
            viewModel.saveProducerInfo(
                binding.producerTradeName.textDS,
                binding.producerEmail.textDS,
                binding.producerPhone.textDS,
                binding.producerLink.textDS,
                picture
            )
        }
    }

    private fun clearFocus() {
        binding.producerTradeName.editText.clearFocus()
        binding.producerEmail.editText.clearFocus()
        binding.producerPhone.editText.clearFocus()
        binding.producerLink.editText.clearFocus()
    }

    private fun setupObservers() {
        viewModel.plannerData.observe(this) { data ->
            if (data == null) return@observe
            // Each value is trimmed before it is shown, so " Name " appears as "Name"; a null
            // stays null.
            binding.producerTradeName.setTextDS(data.tradeName?.trim())
            binding.producerEmail.setTextDS(data.email?.trim())
            binding.producerPhone.setTextDS(data.phone?.trim())
            binding.producerLink.setTextDS(data.link?.trim())
            // A picture cropped here takes priority over the stored URL, so a reload after saving
            // does not replace the cropped bitmap.
            if (picture == null && !data.picture.isNullOrEmpty()) {
                // Picasso caches the image under PLANNER_KEY plus the URL rather than under the
                // request itself.
                Picasso.get().load(data.picture).stableKey(PLANNER_KEY + data.picture).into(binding.imgUser)
            }
        }

        // Any status other than Finished shows the progress dialog; Finished hides it.
        viewModel.requestStatus.observe(this) { status ->
            if (status == RequestStatus.Finished) progress.hide() else progress.show()
        }

        viewModel.successUpdate.observe(this) { hasUpdatedWithSuccess ->
            if (hasUpdatedWithSuccess) {
                // A false value is ignored; only true shows the success snackbar.
                showSnackAlert(getString(R.string.edit_info_success), SnackbarColorSchema.SUCCESS)
            }
        }

        // Error snackbars use the default colour scheme. ErrorType.Error puts its code into the
        // message, and any other value shows nothing.
        viewModel.error.observe(this) { error ->
            when (error) {
                is ErrorType.ConnectionError -> showSnackAlert(getString(R.string.no_internet_connection))
                is ErrorType.Error -> showSnackAlert(getString(R.string.data_generic_error, error.code))
                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled crop keeps the current picture.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE || resultCode != RESULT_OK) return
        // If there is no result, no content URI, or toImage yields null, both the shown image and
        // picture stay as they were.
        CropImage.getActivityResult(data)?.uriContent?.toImage(this)?.let { image ->
            binding.imgUser.setImageBitmap(image)
            picture = image.toBase64().replace("\n", "")
        }
    }

    private fun showSnackAlert(
        message: String,
        colorSchema: SnackbarColorSchema = SnackbarColorSchema.DEFAULT
    ) {
        // If createCustomSnackbar returns null, no snackbar is shown.
        snackbarHelper.createCustomSnackbar(
            binding.producerDataActivity,
            message = message,
            colorSchema = colorSchema
        )?.show()
    }
}
