/*
 * A demo screen built on LZYBaseFragment: getBindingInflater supplies the binding's inflate method
 * to the base class, and initViews wires two buttons. One button passes the calendar read and
 * write permissions, request code 1 and a denial message to PermissionUtils, together with an
 * action that shows a toast. The other button opens LzyExampleActivity.
 */
package com.belvinix.players.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belvinix.players.base.lzy.LZYBaseFragment;
import com.belvinix.players.databinding.FragmentExampleJavaBinding;
import com.belvinix.players.ui.activity.LzyExampleActivity;
import com.belvinix.players.utils.lzy.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class ExampleJavaFragment extends LZYBaseFragment<FragmentExampleJavaBinding> {
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentExampleJavaBinding> getBindingInflater() {
        // The three-argument inflate overload fits Function3, with the Boolean argument unboxed to
        // attachToParent.
        return FragmentExampleJavaBinding::inflate;
    }

    @Override
    public void initViews() {
        getBinding().examplePermissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message says the scheduled-reminder feature can't be used while the
                // permissions are off; from Java, the Kotlin PermissionUtils object is reached
                // through INSTANCE.
                PermissionUtils.INSTANCE.tryToDoSomethingWithCheckPermissionAndCode(requireContext(), new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 1, "未开启权限，定制日程提醒功能暂时无法使用", new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        doSomething();
                        // A Java implementation of a Kotlin Function0<Unit> has to return
                        // Unit.INSTANCE.
                        return Unit.INSTANCE;
                    }
                });
            }
        });
        getBinding().exampleToActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), LzyExampleActivity.class);
                startActivity(intent);
            }
        });
    }

    private void doSomething() {
        Toast.makeText(requireContext(), "权限ok", Toast.LENGTH_SHORT).show();
    }
}
