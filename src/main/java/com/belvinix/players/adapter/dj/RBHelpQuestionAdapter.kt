/*
 * Binds help-question rows from RBHelpQuestionBean items through the base adapter's bindView hook,
 * looking up each widget by id on the holder. A selected bean gets the blue rounded background
 * with blue text, and any other bean the grey background with A9A9A9 text. A change to isSelected
 * therefore shows only after the row is bound again.
 */
package com.belvinix.players.adapter.dj

import android.content.Context
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belvinix.players.R
import com.belvinix.players.adapter.dj.base.BaseAdapter
import com.belvinix.players.adapter.dj.base.BaseViewHolder
import com.belvinix.players.bean.dj.RBHelpQuestionBean

class RBHelpQuestionAdapter(context: Context, layoutId: Int, data: List<RBHelpQuestionBean>) :
    BaseAdapter<RBHelpQuestionBean>(context, layoutId, data) {


    override fun bindView(holder: BaseViewHolder, data: RBHelpQuestionBean) {
        //  找到控件
        val contactItemCLFrame: ConstraintLayout =
            holder.getWidgetFromId(R.id.contact_item_cl_frame) as ConstraintLayout
        val contactTvQuestion =
            holder.getWidgetFromId(R.id.contact_tv_question) as TextView

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous item's styling.
        if (data.isSelected) {
            contactItemCLFrame.setBackgroundResource(R.drawable.bg_radius_12_blue_while_contact)
            contactTvQuestion.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
        } else {
            contactItemCLFrame.setBackgroundResource(R.drawable.bg_radius_12_grey_while)
            contactTvQuestion.setTextColor(ContextCompat.getColor(context, R.color.colorA9A9A9))
        }



        contactTvQuestion.text = data.name

    }


}
