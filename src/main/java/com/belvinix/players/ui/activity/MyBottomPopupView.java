/*
 * Shows a bottom-sheet popup with one text field and confirm and cancel buttons, and reports the
 * entered text to the callback passed to the constructor. Confirm passes the text to the callback
 * and closes the popup only when the field is not empty; otherwise it shows a toast and stays
 * open. Cancel closes the popup without calling the callback.
 */
package com.belvinix.players.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.belvinix.players.R;

import dev.utils.app.EditTextUtils;

public class MyBottomPopupView extends BottomPopupView {

    int layout_2;
    /**
     * Set once in the constructor and called directly by the confirm handler, so it must not be
     * null.
     */
    OnClick listener;
    public MyBottomPopupView(Context context,OnClick onclick) {
        super(context);
        this.listener = onclick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.edit_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText edit = findViewById(R.id.edit);
        edit.setHint("请输入");
        // The field starts empty each time the popup's content is created, whatever text it held
        // before.
        edit.setText(null);
        // Focus is turned off for both key and touch here; the popup gives the field focus once
        // shown.
        edit.setFocusable(false);
        edit.setFocusableInTouchMode(false);
        final TextView select_yes = findViewById(R.id.select_yes);
        final TextView select_no = findViewById(R.id.select_no);
        // Moves the cursor to the end of the text, which is position 0 for the empty field.
        EditTextUtils.setSelectionToBottom(edit);
        select_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edit.getText().toString();
                // Only a zero-length string is rejected, so text made only of spaces still reaches
                // the callback.
                if (s.isEmpty()) {
                    Toast.makeText(getContext(), "请输入", Toast.LENGTH_SHORT).show();
                } else {
                    listener.onClick(s);
                    dismiss();
                }
            }
        });
        select_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface OnClick {
        void onClick(String s);
    }
}
