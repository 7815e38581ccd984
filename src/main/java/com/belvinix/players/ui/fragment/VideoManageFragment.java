/*
 * Shows local videos grouped for management in a grid once all-files access is granted. The shared
 * MainViewModel's isPermission flag drives the screen: onViewCreated sets it from the current
 * grant, and its observer hides the placeholder and loads the groups whenever it becomes true. A
 * grant made from another fragment therefore also loads this grid. The grid adapter is published
 * through the fragment-scoped VideoViewModel, which the binding holds as vvm.
 */
package com.belvinix.players.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.databinding.FragmentVideomanageBinding;
import com.belvinix.players.ui.listadapter.VideoManageGridViewAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.belvinix.players.utils.lzy.VideoUtil;
import com.belvinix.players.utils.xxperssion.PermissionInterceptor;

import java.util.List;
import java.util.Map;

public class VideoManageFragment extends Fragment {
    VideoViewModel videoViewModel;
    MainViewModel viewModel;
    FragmentVideomanageBinding binding;
    boolean firstShow=false;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentVideomanageBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = PlayersApplication.getInstance().getSharedViewModel();
        videoViewModel=new ViewModelProvider(this).get(VideoViewModel.class);
        binding.setVvm(videoViewModel);
        binding.setLifecycleOwner(this);
        binding.setMvm(viewModel);

        // Setting the flag before observing means the observer receives this value as soon as the
        // view is started. Each setValue(true), even when the flag is already true, reloads the
        // groups.
        if (XXPermissions.isGranted(getContext(),Permission.MANAGE_EXTERNAL_STORAGE))
            viewModel.getIsPermission().setValue(true);
        else
            viewModel.getIsPermission().setValue(false);

        viewModel.getIsPermission().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false value leaves the placeholder visible and loads nothing.
                if(aBoolean.booleanValue()){
                    binding.lottieAnimationView.setVisibility(View.GONE);
                    binding.lottieText.setVisibility(View.GONE);
                    start();


                }

            }
        });


        // Tapping the placeholder text asks for access.
        binding.lottieText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });
    }
    /**
     * Builds the grouped map on the calling thread, which here is the main thread, and replaces
     * the adapter each time it runs.
     */
    private void start(){

        Map<String, List<Video>> videosByGroup= VideoUtil.getVideosByGroup(getContext());
        VideoManageGridViewAdapter gridViewAdapter =new VideoManageGridViewAdapter(getContext(),videosByGroup);
        videoViewModel.getGridViewAdapterMutableLiveData().setValue(gridViewAdapter);



    }
    private void requestPermission(){


        // When already granted, the placeholder is hidden and the shared flag set, which loads the
        // groups.
        if(XXPermissions.isGranted(requireActivity(), Permission.MANAGE_EXTERNAL_STORAGE)){
            binding.lottieAnimationView.setVisibility(View.GONE);
            binding.lottieText.setVisibility(View.GONE);
            viewModel.getIsPermission().setValue(true);
        }
     else{
            // Otherwise XXPermissions asks with interceptor type 1. A full grant does the same as
            // the granted branch, a permanent denial opens the system permission page, a plain
            // denial shows a toast and a partial grant changes nothing.
            XXPermissions.with(requireActivity())
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor(1))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if(all){


                                binding.lottieAnimationView.setVisibility(View.GONE);
                                binding.lottieText.setVisibility(View.GONE);
                                viewModel.getIsPermission().setValue(true);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if(never){
                                // 授权失败，永久拒绝，跳转到系统权限页面
                                XXPermissions.startPermissionActivity(requireActivity(), permissions);
                            }else{
                                Toast.makeText(requireActivity(),"权限被拒绝",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

}
