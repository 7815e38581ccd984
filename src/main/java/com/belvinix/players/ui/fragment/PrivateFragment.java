/*
 * Shows the private video list behind a lock type chosen once: the user picks one of two types,
 * which is stored in shared preferences, and PasswordActivity is then started with it. In onStart,
 * the shared MainViewModel's password flag decides whether the list is loaded or the fragment
 * calls the host's current() and drops the adapter. The loaded adapter lives in a fragment-scoped
 * VideoViewModel, and the search box filters it by name. Tapping a row opens the player and marks
 * the fragment so onStop detaches the list and onStart restores the scroll place on return. The
 * full-screen ad and the all-files permission request are also started from here.
 */
package com.belvinix.players.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.databinding.FragmentPrivateBinding;
import com.belvinix.players.helper.VideoCollectHelper;
import com.belvinix.players.ui.activity.MainActivity;
import com.belvinix.players.ui.activity.PasswordActivity;
import com.belvinix.players.ui.activity.VideoPlayerActivity;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.belvinix.players.utils.lzy.VideoUtil;
import com.belvinix.players.utils.xxperssion.PermissionInterceptor;
import com.belvinix.publics.ad.ads.AsService;
import com.belvinix.publics.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class PrivateFragment extends Fragment {
    MainViewModel viewModel;
    VideoViewModel videoViewModel;
    FragmentPrivateBinding binding;
    MainActivity activity;
    List<Video> videos;
    /**
     * Lock type chosen in the picker, 1 or 2; starts at 1 and is forced to 2 on devices below
     * Android 9.
     */
    int type=1;
    /**
     * Set only when the player is launched, so that the following onStop detaches the list
     * adapter.
     */
    boolean detachAdapterOnStop=false;


    public static FrameLayout mFeedContainer;







    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentPrivateBinding.inflate(inflater,container,false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFeedContainer =getView().findViewById(R.id.fl_content_3);

        // The cast requires a MainActivity host; any other host throws ClassCastException here.
        activity= ((MainActivity)getActivity());
        viewModel = PlayersApplication.getInstance().getSharedViewModel();
        // Scoped to this fragment, so the private adapter it holds survives this fragment's
        // configuration changes but is not shared with other screens.
        videoViewModel =new ViewModelProvider(this).get(VideoViewModel.class);
        binding.ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.ss.setBackgroundResource(R.drawable.back_selector);
                binding.zw.setBackgroundResource(R.drawable.bg_radius_15_white);
                // The ss button selects type 2 and zw selects type 1; the swapped backgrounds mark
                // which one is chosen.
                type=2;
            }
        });
        binding.zw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.zw.setBackgroundResource(R.drawable.back_selector);
                binding.ss.setBackgroundResource(R.drawable.bg_radius_15_white);
                type=1;
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.current();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below Android 9 the type becomes 2 whatever was picked, and a toast is shown.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {

                    Toast.makeText(getContext(), "当前设备不支持指纹", Toast.LENGTH_SHORT).show();
                    type=2;

                }
                // apply updates the in-memory preferences at once, so getType inside startPassword
                // already sees this type.
                saveType(getContext(), type);
                startPassword(getContext());


            }
        });
        binding.move2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                requestPermission();

            }
        });
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the search box itself shows a full-screen ad when ads are on.
                adLoad("1");
            }
        });
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Matching is a case-sensitive substring test on the display name; for videos
                // "Trip.mp4" and "trip2.mp4", the query "Trip" keeps only the first.
                String query = charSequence.toString();
                List<Video> filteredVideos = new ArrayList<>();
                if(videos!=null)
                for (Video video : videos) {
                    if (video.getDisplayName().contains(query)) {
                        filteredVideos.add(video);
                    }
                }

                try {

                    // An empty query hands back the original list object from start instead of the
                    // copy, so the adapter holds the same list the filter reads.
                    if (query.isEmpty())
                        filteredVideos = videos;


                    // Before start has set an adapter, getValue returns null; the exception is
                    // caught and printed, so typing then changes nothing.
                    videoViewModel.getPrivateAdapter().getValue().setVideos(filteredVideos);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * With no stored type (-1) the picker is shown, the list and move button are hidden, and no
     * activity starts. With a stored type the picker is hidden and PasswordActivity receives the
     * type as the "type" extra.
     */
    public void startPassword(Context context){
        try {

        int type = getType(context);
        if(type==-1){
            binding.selectType.setVisibility(View.VISIBLE);
            binding.move2.setVisibility(View.GONE);
            binding.constraintLayout.setVisibility(View.GONE);
            return;
        }else {
            binding.selectType.setVisibility(View.GONE);
            binding.move2.setVisibility(View.VISIBLE);
            binding.constraintLayout.setVisibility(View.VISIBLE);
            Intent intent=new Intent(context, PasswordActivity.class);
            intent.putExtra("type",type);
            startActivity(intent);
        }

    }catch (Exception e){
        e.printStackTrace();
    }
    }

    /**
     * Stored in the "MyPrefs" file under "type"; apply writes to disk in the background.
     */
    public  static void saveType(Context context, int type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("type", type);
        editor.apply();
    }
    /**
     * Returns -1 when no type has been saved, which startPassword treats as not yet chosen.
     */
    public static int getType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("type", -1);
    }

    @Override
    public void onStart() {
        super.onStart();
         // password is set outside this file. Value 1 loads the private list and value 2 calls the
         // host's current() and drops the adapter; branch 2 resets the flag to -1 here, and start
         // resets it for branch 1 on Android 8 and up.
         if(viewModel.password==1){
            start();
        }else if(viewModel.password==2){
            activity.current();
            viewModel.password=-1;
             binding.listview.setAdapter(null);

        }
        // playListSource==5 marks a return from a player started by this fragment. The adapter is
        // reattached because onStop detached it, then the scroll is restored once and
        // scrollPosition is cleared.
        if(viewModel.scrollPosition!=-1&&viewModel.playListSource==5){
          videoViewModel.getPrivateAdapter().getValue().setContext(getContext(),binding.listview);

            binding.listview.setAdapter(videoViewModel.getPrivateAdapter().getValue());

            // Undoes the select_position set when a row was tapped.
            videoViewModel.getPrivateAdapter().getValue().select_position = -1;
            // Uses the position and offset held in the shared view model; for example, row 12 with
            // offset -48 puts row 12 back at the top, 48 px above the list padding.
            binding.listview.setSelectionFromTop(viewModel.scrollPosition,viewModel.scrollOffset);
            viewModel.scrollPosition=-1;
        }

    }
    private void start(){
        // Below Android 8 only a toast is shown. password is left unchanged, so the next onStart
        // takes this branch again.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {

            Toast.makeText(activity, "当前设备不支持此功能", Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.password=-1;
        // Kept in videos as the full list the search filter reads.
        videos= VideoUtil.getVideosFromPrivateDirectory(getContext());
        // private.bd keys its records by the MediaStore id; give each listed file its record's id
        // so removing and renaming find the record.
        VideoCollectHelper helper = new VideoCollectHelper(getContext(), "private.bd", null, 1);
        for (Video video : videos) {
            Video record = helper.getVideoFromName(video.getDisplayName());
            // Files with no matching record keep the id they were read with.
            if (record != null) video.setId(record.getId());
        }
        helper.close();
        AllVideoFragmentAdapter adapter =new AllVideoFragmentAdapter(getContext(),videos, binding.listview,requireActivity() );
        adapter.setPrivate_s("从私密中移除");
        // Stored in the fragment view model so that onStart and the search filter reach the same
        // adapter.
        videoViewModel.getPrivateAdapter().setValue(adapter);
        binding.listview.setAdapter(videoViewModel.getPrivateAdapter().getValue());
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Marks the tapped row before the player opens; onStart clears the mark on return.
                videoViewModel.getPrivateAdapter().getValue().select_position = position;

                Intent intent=new Intent(getContext(), VideoPlayerActivity.class);

                // The adapter may show a filtered copy, so the row is read from the adapter.
                intent.putExtra("path",adapter.getItem(position).getPath());
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        getActivity(),
                        binding.listview,
                        ViewCompat.getTransitionName(binding.listview));
                // The scroll place is the first visible row plus its top edge relative to the list
                // padding; a top of -40 with padding 8 gives offset -48.
                int scrollPosition = binding.listview.getFirstVisiblePosition();

                View firstVisibleView = binding.listview.getChildAt(0);
                // Publishes this adapter, which may hold a filtered list, as the shared playlist
                // adapter.
                viewModel.getPlayListAdapter().setValue(adapter);
                int scrollOffset = (firstVisibleView == null) ? 0 : firstVisibleView.getTop() - binding.listview.getPaddingTop();

                intent.putExtra("scroll_position", scrollPosition);
                intent.putExtra("scroll_offset", scrollOffset);
                viewModel.playListSource=5;
                startActivity(intent,options.toBundle());
                // Set after startActivity; this fragment's onStop comes later, once the player
                // covers it, and detaches the adapter then.
                detachAdapterOnStop=true;

            }
        });



    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter is cleared only when leaving for the player. detachAdapterOnStop is then
        // reset so other stops keep the list.
        if(detachAdapterOnStop)
            binding.listview.setAdapter(null);
        detachAdapterOnStop=false;
    }

    /**
     * Always asks through XXPermissions, even when access is already granted. A full grant sets
     * the shared isPermission flag, which VideoManageFragment observes, and calls the host's
     * currentPP(); a partial grant sets the flag to false.
     */
    private void requestPermission(){


        XXPermissions.with(requireActivity())
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(1))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if(all){
                            viewModel.getIsPermission().setValue(true);
                            activity.currentPP();
                        }else{
                            viewModel.getIsPermission().setValue(false);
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

    /**
     * Only the full-screen ad is shown here, and only when the stored ad flag is on; a new
     * AsService is made on each call.
     */
    public void adLoad(String file){
        if(SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)){
            AsService asService = new AsService();
                asService.initAd("full", getContext(), getResources().getString(R.string.full_media_id), null);
            asService.showAd("full", getActivity());


        }
    }

    @Override
    public void onDestroyView() {
        // The static container must not keep this view alive, unless a newer view took its place.
        if (mFeedContainer == getView().findViewById(R.id.fl_content_3)) mFeedContainer = null;
        super.onDestroyView();
    }
}
