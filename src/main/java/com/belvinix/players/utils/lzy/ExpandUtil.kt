/*
 * Sets a resource drawable as the top compound drawable of a RadioButton, sized by passing width
 * and length through ScreenUtils.dip2px with the given Activity.
 */
package com.belvinix.players.utils.lzy

import android.app.Activity
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat

object ExpandUtil {
    fun RadioButton.setDrawableForRadioButton(myActivity: Activity, drawableId: Int, width:Int, length:Int) {
        val drawable = ResourcesCompat.getDrawable(this.resources, drawableId, null)
        drawable?.setBounds(0, 0,
            ScreenUtils.dip2px(width, myActivity), ScreenUtils.dip2px(length, myActivity))
        this.setCompoundDrawables(null, drawable, null, null)
    }
}
