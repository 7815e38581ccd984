/*
 * A home screen of tiles that each open a feature: local video, private video through
 * MainActivity, password editing, GIF creation, the GIF album, music and file transfer. The file
 * transfer tile depends on the manufacturer string from SplashActivity. GIF creation is the only
 * tile that goes through startPermission, which checks storage-related permissions and shows an
 * explanatory PermissionDialog while XXPermissions asks. It opens the activity once access is
 * granted. The view's fl_content_1 container is published in the public static mFeedContainer and
 * cleared in onDestroyView.
 */
package com.belvinix.players.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belvinix.players.R;
import com.belvinix.players.SplashActivity;
import com.belvinix.players.databinding.FragmentHomeBinding;
import com.belvinix.players.ui.activity.EditPassWordActivity;
import com.belvinix.players.ui.activity.GifActivity;
import com.belvinix.players.ui.activity.LocalVideoActivity;
import com.belvinix.players.ui.activity.MainActivity;
import com.belvinix.players.ui.activity.MusicActivity;
import com.belvinix.players.ui.activity.RepositoryActivity;
import com.belvinix.players.ui.activity.TransferActivity;
import com.belvinix.players.utils.lzy.TouchUtils;
import com.belvinix.players.utils.xxperssion.PermissionDialog;

import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * Because it is static it outlives this fragment; it refers to the current view hierarchy only
     * between onViewCreated and onDestroyView.
     */
    public static FrameLayout mFeedContainer;
    FragmentHomeBinding binding;
    private PermissionDialog permissionDialog;
    /**
     * This is the default for older platforms; startPermission overwrites the field with the
     * resource list on newer ones, and the new value stays for later calls.
     */
    private String[] requestPermissions = {Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Here getView() returns the view just made by onCreateView, so this lookup finds the same
        // container as one on view.
        mFeedContainer = getView().findViewById(R.id.fl_content_1);
        TouchUtils.onTouchISFalse(binding.localVideo);
        TouchUtils.onTouchISFalse(binding.privateVideo);
        TouchUtils.onTouchISFalse(binding.gifGeneration);
        TouchUtils.onTouchISFalse(binding.GifAlbum);
        binding.privateVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, hence the check before
                // currentP is called.
                MainActivity mainActivity = (MainActivity) getActivity();
                if(mainActivity != null) {
                    mainActivity.currentP();
                }
            }
        });
        binding.localVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LocalVideoActivity.class);
                startActivity(intent);
            }
        });
        binding.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EditPassWordActivity.class);
                // EditPassWordActivity receives the string extra "stype" set to "1".
                intent.putExtra("stype","1");
                startActivity(intent);
            }
        });

        binding.gifGeneration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GifActivity.class);
                startPermission(intent);
            }
        });
        binding.GifAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RepositoryActivity.class);
                startActivity(intent);
            }
        });
        // Comparing from the literal keeps a null mymanufacturer from throwing; a null counts as a
        // different manufacturer, so the transfer tile is shown.
        if(!"xiaomi".equals(SplashActivity.mymanufacturer)) {
            binding.fileTransfer.setVisibility(View.VISIBLE);
            binding.fileTransfer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), TransferActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            ViewGroup.LayoutParams params = binding.LocalAudio.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                // setMargins takes left, top, right and bottom in pixels, so the left margin takes
                // the old right margin and the right margin becomes 5 pixels.
                marginParams.setMargins(marginParams.rightMargin, marginParams.topMargin, 5, marginParams.bottomMargin);
                binding.LocalAudio.setLayoutParams(params);
            }
            // GONE rather than INVISIBLE, so the hidden tile takes up no space in the layout.
            binding.fileTransfer.setVisibility(View.GONE);
        }
        binding.LocalAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MusicActivity.class);
                startActivity(intent);
            }
        });
    }

    public void startPermission(Intent intent) {
        // From API level 27 the list comes from the resource array; below that the two storage
        // permissions stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            requestPermissions = getResources().getStringArray(R.array.request_permissions_33);
        }
        // isGranted is true only when every permission in the array is held; otherwise the whole
        // array is requested.
        if(!XXPermissions.isGranted(requireContext(), requestPermissions)) {
            permissionDialog = new PermissionDialog();
            // The dialog explains that GIF creation scans the phone's videos and needs storage
            // read and write access; it stays up until one of the callbacks dismisses it.
            permissionDialog.show(requireActivity(),"申请权限","由于GIF制作功能需要扫描手机视频等内容,需要授予存储读写权限,拒绝授权可能会导致部分功能无法正常使用");
            XXPermissions.with(this)
                    .permission(requestPermissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The activity opens on any grant callback, including a partial grant
                            // where all is false.
                            permissionDialog.dismiss();
                            startActivity(intent);
                        }
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // On denial only the dialog closes: nothing opens and no settings page
                            // is offered.
                            permissionDialog.dismiss();
                        }
                    });
        }else{
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        // The static container must not keep this view alive, unless a newer view took its place.
        if (mFeedContainer == getView().findViewById(R.id.fl_content_1)) mFeedContainer = null;
        super.onDestroyView();
    }
}
