/*
 * Base dialog that centers its window and leaves the created Dialog unchanged.
 */
package com.belvinix.players.base

import android.app.Dialog
import android.view.Gravity

abstract class BaseDialog : RootDialog() {

    override fun onDialog(dialog: Dialog) {
    }

    protected override val gravity: Int
        get() = Gravity.CENTER
}
