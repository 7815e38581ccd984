/*
 * Shows a bottom sheet with one text field and confirm and cancel buttons. Confirm passes the
 * field's text to the OnClick callback given in the constructor and then dismisses the sheet;
 * cancel only dismisses it. setType has to be called before the popup is created, because onCreate
 * reads type to choose the hint and input type.
 */
package com.belvinix.players.ui.myview;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.belvinix.players.R;

import dev.utils.app.EditTextUtils;

public class MyBottomPopupView extends BottomPopupView {
    String name;
    OnClick listener;
    public interface OnClick{
        void onClick(String s);
    }
    public MyBottomPopupView(Context context,String name,OnClick listener) {
        super(context);
        this.name = name;
        this.listener =listener;

    }
    int layout_2;
    /**
     * 1 limits the field to digits and shows a 1-10 hint; any other value, including the default
     * 0, leaves the input type as the layout defines it and shows a general hint.
     */
    int type = 0;
    public void setType(int type){
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.edit_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText input = findViewById(R.id.edit);
        if(type==1){
            input.setHint("输入1-10");
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else {
            input.setHint("请输入");
        }
        input.setText(null);
        input.setFocusable(false);
        input.setFocusableInTouchMode(false);
        // 添加按钮监听

        TextView yes = findViewById(R.id.select_yes);
        TextView no = findViewById(R.id.select_no);
        EditTextUtils.setSelectionToBottom(input);
        // 确认按钮
        yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The text is read when the button is clicked, so an empty field passes an empty
                // string; the callback runs before dismiss.
                listener.onClick(input.getText().toString());
                dismiss();
            }
        });
        // 取消按钮
        no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
