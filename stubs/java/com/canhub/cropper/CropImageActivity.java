// Stand-in for the CanHub cropper screen: lets the user pick an image and returns its uri uncropped.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Returns the picked uri untouched, where the CanHub screen would crop the image and
            // return the cropped file's uri.
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, data.getData()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
