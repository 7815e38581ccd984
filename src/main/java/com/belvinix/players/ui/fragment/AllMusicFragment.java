/*
 * Shows every audio file from AudioUtils.getAllAudioFiles in a flat list and opens
 * AudioPlayerActivity on the tapped track, gated by the storage-management permission. The gate is
 * a flag in the MainViewModel taken from the application singleton and shared with the other
 * fragments. Observing that flag swaps between the list and a lottie overlay, and tapping the
 * overlay text requests the permission and writes the outcome back to the flag. The binding and
 * view model are assigned in onCreateView, which must run before onViewCreated and the callbacks
 * use them.
 */
package com.belvinix.players.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.databinding.FragmentAllmusicBinding;
import com.belvinix.players.ui.activity.AudioPlayerActivity;
import com.belvinix.players.ui.listadapter.AllMusicListAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.lzy.AudioUtils;
import com.belvinix.players.utils.xxperssion.PermissionInterceptor;

import java.io.Serializable;
import java.util.List;

public class AllMusicFragment extends Fragment {
    FragmentAllmusicBinding binding;
    MainViewModel mainviewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAllmusicBinding.inflate(inflater, container, false);
        mainviewModel = PlayersApplication.getInstance().getSharedViewModel();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The observer, tied to the view lifecycle, calls start on each true value, so a grant
        // made in another fragment also fills this list.
        mainviewModel.getIsPermission().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                binding.lottieAnimationView.setVisibility(View.GONE);
                binding.lottieText.setVisibility(View.GONE);
                start();
            } else {
                binding.lottieAnimationView.setVisibility(View.VISIBLE);
                binding.lottieText.setVisibility(View.VISIBLE);
            }
        });
        // A flag already true at view creation fills the list at once rather than waiting for the
        // observer.
        if (Boolean.TRUE.equals(mainviewModel.getIsPermission().getValue())) {
            start();
        }
        binding.lottieText.setOnClickListener(v -> {
            requestPermission();
        });
        super.onViewCreated(view, savedInstanceState);
    }

    private void start() {
        List<AudioUtils.AudioFile> allAudioFiles = AudioUtils.getAllAudioFiles(getContext());
        AllMusicListAdapter adapter = new AllMusicListAdapter(getContext(), allAudioFiles);
        binding.listview.setAdapter(adapter);
        // The listener closes over allAudioFiles, the same list the adapter shows, so the tapped
        // position indexes straight into it; e.g. tapping the third row sends index 2 together
        // with the whole list.
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent(getContext(), AudioPlayerActivity.class);
                    intent.putExtra("index", position);
                    // The cast succeeds only if the returned list is Serializable; a failure here
                    // or in startActivity is printed and the tap does nothing else.
                    intent.putExtra("audioFiles", (Serializable) allAudioFiles);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void requestPermission() {
        // A grant that already exists skips the dialog and just sets the shared flag, which makes
        // the observer fill the list.
        if (XXPermissions.isGranted(requireActivity(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            binding.lottieAnimationView.setVisibility(View.GONE);
            binding.lottieText.setVisibility(View.GONE);
            mainviewModel.getIsPermission().setValue(true);
        } else {
            XXPermissions.with(requireActivity())
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor(1))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Only a grant of everything asked for counts; otherwise the flag goes
                            // false and the overlay stays.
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
                            // A permanent refusal opens the permission settings screen; otherwise
                            // a short toast is shown.
                            if (never) {
                                XXPermissions.startPermissionActivity(requireActivity(), permissions);
                            } else {
                                Toast.makeText(requireActivity(), "权限被拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
}
