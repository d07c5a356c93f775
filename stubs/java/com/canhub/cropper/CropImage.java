// Stand-in for the CanHub image cropper's entry point: starts CropImageActivity and reads its result.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String EXTRA_RESULT = "com.canhub.cropper.RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** Null when the activity gave no image. */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data != null ? data.getParcelableExtra(EXTRA_RESULT) : null;
        return uri != null ? new ActivityResult(uri) : null;
    }

    public static final class ActivityResult {
        private final Uri uriContent;

        ActivityResult(Uri uriContent) {
            this.uriContent = uriContent;
        }

        public Uri getUriContent() {
            return uriContent;
        }
    }

    /** The options travel as extras of the activity's intent. */
    public static final class ActivityBuilder {
        /**
         * Each option is only stored as an extra that this package's CropImageActivity never
         * reads, so unlike the CanHub cropper no rotation, shape, aspect ratio or guideline
         * setting reaches the screen.
         */
        private final Intent options = new Intent();

        public ActivityBuilder setAllowRotation(boolean allowRotation) {
            options.putExtra("allowRotation", allowRotation);
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            options.putExtra("cropShape", cropShape.name());
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.putExtra("fixAspectRatio", fixAspectRatio);
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.putExtra("aspectRatioX", aspectRatioX);
            options.putExtra("aspectRatioY", aspectRatioY);
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.putExtra("guidelines", guidelines.name());
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(options).setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
