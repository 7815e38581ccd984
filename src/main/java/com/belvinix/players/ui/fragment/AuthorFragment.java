/*
 * Shows the device's audio files grouped by artist when storage access is held, and otherwise
 * shows an animation and a tappable text that asks for it. The permission flag is a LiveData on
 * the shared MainViewModel, so a grant written here or by any other screen using that model
 * reaches this observer. The observer hides the prompt and calls start, which queries AudioUtils
 * and fills the list. Tapping the text runs requestPermission, whose callbacks write the flag and
 * leave the loading to the observer.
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

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.databinding.FragmentAllmusicBinding;
import com.belvinix.players.ui.listadapter.AuthorMusicListAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.lzy.AudioUtils;
import com.belvinix.players.utils.xxperssion.PermissionInterceptor;

import java.util.List;
import java.util.Map;

public class AuthorFragment extends Fragment {
    FragmentAllmusicBinding binding;
    MainViewModel mainviewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAllmusicBinding.inflate(inflater, container, false);
        // The model comes from the application instance, not from a ViewModelProvider, so it
        // outlives this fragment and other screens can hold the same object.
        mainviewModel = PlayersApplication.getInstance().getSharedViewModel();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mainviewModel.getIsPermission().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasPermission) {
                if (hasPermission) {
                    binding.lottieAnimationView.setVisibility(View.GONE);
                    binding.lottieText.setVisibility(View.GONE);
                    start();
                } else {
                    binding.lottieAnimationView.setVisibility(View.VISIBLE);
                    binding.lottieText.setVisibility(View.VISIBLE);
                }
            }
        });
        // The flag can already be true before this view exists, so the list is loaded at once
        // instead of waiting for a change; Boolean.TRUE.equals keeps a null value from being
        // unboxed.
        if(Boolean.TRUE.equals(mainviewModel.getIsPermission().getValue()))
            start();
        binding.lottieText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    private void start() {
        // Each call rebuilds the artist map from AudioUtils and replaces the list's adapter, so a
        // second call reloads the list rather than appending to it.
        Map<String, List<AudioUtils.AudioFile>> audioFilesByArtist = AudioUtils.getAudioFilesByArtist(getContext());
        AuthorMusicListAdapter adapter = new AuthorMusicListAdapter(getContext(),audioFilesByArtist);
        binding.listview.setAdapter(adapter);
    }

    private void requestPermission() {
        // Already granted: this hides the prompt and sets the shared flag, so the list loads.
        if (XXPermissions.isGranted(requireActivity(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            binding.lottieAnimationView.setVisibility(View.GONE);
            binding.lottieText.setVisibility(View.GONE);
            mainviewModel.getIsPermission().setValue(true);
        } else {
            XXPermissions.with(this.requireActivity())
                    // 申请单个权限
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor(1))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false when only part of the requested set was granted; the
                            // flag is then written false, and the observer keeps the prompt
                            // visible.
                            if (all) {
                                binding.lottieAnimationView.setVisibility(View.GONE);
                                binding.lottieText.setVisibility(View.GONE);
                                mainviewModel.getIsPermission().setValue(true);
                            } else {
                                mainviewModel.getIsPermission().setValue(false);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(AuthorFragment.this.requireActivity(), permissions);
                            } else {
                                // The toast text says the permission was denied; the prompt stays
                                // visible, so the user can tap it again.
                                Toast.makeText(AuthorFragment.this.requireActivity(), "权限被拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }


}
