/*
 * Binds the content view on creation and wires confirm and cancel to an optional listener; with
 * none set, confirm does nothing and cancel only dismisses. Confirm passes the field's current
 * text, possibly empty, and leaves the popup open, so the listener decides when to close it.
 * Cancel notifies first, then dismisses.
 */
package com.belvinix.players.widget.popup.dj

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.belvinix.players.R
import com.belvinix.players.databinding.PopupInputpasswordDialogBinding

/** Asks for a password: confirm hands the text to the listener, cancel closes the popup. */
class QNInputPasswordDialogPopup(context: Context) : CenterPopupView(context) {

    interface OnInputPasswordListener {
        fun ok(password: String)
        fun cancel()
    }

    private var listener: OnInputPasswordListener? = null

    fun setListener(listener: OnInputPasswordListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.popup_inputpassword_dialog

    override fun onCreate() {
        super.onCreate()
        val binding = PopupInputpasswordDialogBinding.bind(contentView)
        binding.exitTvCheck.setOnClickListener {
            listener?.ok(binding.inputEtPassword.text.toString())
        }
        binding.exitTvCancel1.setOnClickListener {
            listener?.cancel()
            dismiss()
        }
    }
}
