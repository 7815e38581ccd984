/*
 * Fills a list with the device's audio files, grouped by AudioUtils.getAudioFilesByAlbum and shown
 * through MusicListAdapter, once the storage-management permission is held. That permission state
 * is a flag on the MainViewModel taken from the application singleton, so every fragment observing
 * the flag reacts when any of them changes it. While the flag is false, a lottie animation and
 * text cover the list, and tapping the text runs a permission request whose result goes back into
 * the same flag.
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

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.databinding.FragmentAllmusicBinding;
import com.belvinix.players.ui.listadapter.MusicListAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.lzy.AudioUtils;
import com.belvinix.players.utils.xxperssion.PermissionInterceptor;

import java.util.List;
import java.util.Map;

public class AlbumFragment extends Fragment {
    /**
     * Both fields are assigned in onCreateView, so onViewCreated and the permission callbacks rely
     * on that method having run first.
     */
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
        // Bound to the view lifecycle, the observer stops when the view is destroyed; a true value
        // hides the overlay and rebuilds the list, and false shows the overlay again.
        mainviewModel.getIsPermission().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean){
                binding.lottieAnimationView.setVisibility(View.GONE);
                binding.lottieText.setVisibility(View.GONE);
                start();
            }else {
                binding.lottieAnimationView.setVisibility(View.VISIBLE);
                binding.lottieText.setVisibility(View.VISIBLE);
            }
        });
        // Fills the list at once when permission was already granted before this view existed,
        // rather than waiting for the observer's delivery.
        if (Boolean.TRUE.equals(mainviewModel.getIsPermission().getValue())){
            start();
        }
        binding.lottieText.setOnClickListener(v -> {
            requestPermission();
        });
        super.onViewCreated(view, savedInstanceState);
    }
    private void start(){
        // The list is rebuilt from a fresh query every time this runs, and the map's string keys
        // with their audio lists go straight to the adapter.
        Map<String, List<AudioUtils.AudioFile>> map = AudioUtils.getAudioFilesByAlbum(getContext());
        MusicListAdapter adapter = new MusicListAdapter(getContext(),map);
        binding.listview.setAdapter(adapter);
    }
    private void requestPermission() {
        // An existing grant hides the overlay and sets the shared flag, so the observer fills the
        // list.
        if (XXPermissions.isGranted(requireActivity(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            binding.lottieAnimationView.setVisibility(View.GONE);
            binding.lottieText.setVisibility(View.GONE);
            mainviewModel.getIsPermission().setValue(true);
        }else {
        // Not yet granted, so the request goes through XXPermissions with this app's
        // PermissionInterceptor, and each callback acts on the shared flag or the activity.
        XXPermissions.with(requireActivity())
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(1))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant still counts as refused, so the flag is set false and
                        // the overlay stays.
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
                        // A permanent refusal opens the permission settings screen for the listed
                        // permissions; a one-time refusal only shows a short toast.
                        if (never) {
                            XXPermissions.startPermissionActivity(requireActivity(), permissions);
                        } else {
                            Toast.makeText(requireActivity(), "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }}
}
