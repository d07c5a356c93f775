package com.prinotro.backstage.base.helpers

import android.content.Context
import com.prinotro.backstage.base.util.ResourcesHelper

/**
 * The theme's colours as "#RRGGBB" texts, for Color.parseColor.
 */
class ColorHelper(context: Context?) {

    val primaryColor: String =
        String.format("#%06X", 0xFFFFFF and ResourcesHelper(context).getAttrColor(ResourcesHelper.TypeColor.PRIMARY))
}
