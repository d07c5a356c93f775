// Stand-in for the CanHub image cropper's crop options (only the option values; no crop view).
package com.canhub.cropper;

public final class CropImageView {
    public enum CropShape { RECTANGLE, OVAL, RECTANGLE_VERTICAL_ONLY }

    public enum Guidelines { ON_TOUCH, OFF }

    private CropImageView() {
    }
}
