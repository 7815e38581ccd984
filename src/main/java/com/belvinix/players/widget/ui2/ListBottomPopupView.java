/*
 * Shows a slide-up list of strings drawn in white and reports which row was tapped. The popup base
 * class inflates the layout returned by getImplLayoutId and then calls onCreate. onCreate finds
 * the list, builds an adapter over the caller's list and sets the tap handler. A tap hands the row
 * index to the SelectIcon callback and then closes the popup.
 */
package com.belvinix.players.widget.ui2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.belvinix.players.R;
import com.belvinix.players.listener.SelectIcon;
import com.belvinix.players.ui.viewmodel.MainViewModel;

import java.util.List;

public class ListBottomPopupView extends BottomPopupView {
    List<String> items;
    ListView listView;
    SelectIcon icon;
    MainViewModel viewModel;
    public ListBottomPopupView(Context context,List<String> items,SelectIcon icon) {
        super(context);
        this.items=items;
        this.icon=icon;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.listbottompopupview;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        listView=findViewById(R.id.listview);

        // ArrayAdapter uses the given list as its data, so row indexes match list indexes one to
        // one.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // 获取默认视图
                View view = super.getView(position, convertView, parent);

                // 修改文本颜色
                TextView textView = view.findViewById(android.R.id.text1);
                // Runs on every getView call, so recycled rows are recolored too.
                textView.setTextColor(Color.WHITE); // 设置为白色字体

                return view;
            }
        };

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is zero-based, so tapping the third row passes 2; the callback runs
                // before dismiss starts closing the popup.
                icon.selectIcon(position);
                dismiss();
            }
        });

        listView.setAdapter(adapter);

    }
}
