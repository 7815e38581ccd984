/*
 * DialogFragment base that builds a themed, full-width, cancelable Dialog from the subclass layout
 * and calls initView whenever the fragment starts. show(activity) and the showing flag stop a
 * second show; onDismiss resets the flag and runs the listener set by setOnDismissListener or
 * dismiss(listener). Subclasses supply layoutId, gravity, onDialog and initView, and may override
 * height and theme.
 */
package com.belvinix.players.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.belvinix.players.R

abstract class RootDialog : DialogFragment() {

    /** 布局id */
    @get:LayoutRes
    protected abstract val layoutId: Int

    protected abstract val gravity: Int

    protected open val windowHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    protected open val themeResId: Int
        get() = R.style.dialog_style

    protected abstract fun onDialog(dialog: Dialog)

    protected abstract fun initView(view: View)

    private var onDismissListener: Runnable? = null
    private var showing: Boolean = false
    /**
     * `showing` blocks a second show before the first commit lands, and onDismiss clears it.
     * Exceptions from show, such as after state is saved, are ignored and a later show may retry.
     */
    fun show(activity: FragmentActivity) {
        if (showing) {
            return
        }
        showing = true
        val fm = activity.supportFragmentManager
        // The canonical class name is the fragment tag, so every instance of one subclass shares a
        // tag.
        val tag = javaClass.canonicalName
        try {
            show(fm, tag)
        } catch (ignore: Exception) {
            showing = false
        }
    }

    /**
     * Window attributes are set before onDialog, so a subclass can still change width, height or
     * gravity there.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), themeResId)
        dialog.setContentView(layoutId)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let {
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = windowHeight
            lp.gravity = gravity
            it.attributes = lp
        }
        onDialog(dialog)
        return dialog
    }

    /**
     * onStart can run more than once, for example after returning from the background, so initView
     * may be called again on the same view.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
         // The first child of the content container is the root that setContentView(layoutId)
         // inflated.
         val view = window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0)
        initView(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
        onDismissListener?.run()
    }

    fun setOnDismissListener(onDismissListener: Runnable?): RootDialog {
        this.onDismissListener = onDismissListener
        return this
    }

    /**
     * Reports true while a show is still pending, before the Dialog exists, as well as while the
     * Dialog is showing.
     */
    fun isShowing(): Boolean {
        if (showing) {
            return true
        }
        val dialog = dialog
        return dialog != null && dialog.isShowing
    }

    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismiss(listener: Runnable) {
        onDismissListener = listener
        dismissAllowingStateLoss()
    }
}
