/*
 * Lists the videos saved through the "collect.bd" database helper, and shows a placeholder
 * animation and text when there are none. start builds the adapter, keeps it in VideoViewModel's
 * LiveData and, on an item tap, opens VideoPlayerActivity with a shared-element transition. On
 * that tap it also records the list's scroll state and hands the same adapter to MainViewModel as
 * the play list. onStop detaches the adapter after such a launch, and onStart reattaches it and
 * restores the scroll position when MainViewModel marks this screen as the play-list source.
 * upDate rereads the database so a caller can refresh the list.
 */
package com.belvinix.players.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belvinix.players.PlayersApplication;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.databinding.FragmentCollectBinding;
import com.belvinix.players.helper.VideoCollectHelper;
import com.belvinix.players.ui.activity.VideoPlayerActivity;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;

import java.util.List;

public class CollectFragment extends Fragment {
    FragmentCollectBinding binding;
    VideoViewModel videoViewModel;
    MainViewModel viewModel;
    /**
     * Only an item tap sets this, so a plain stop, such as leaving the app, keeps the adapter
     * attached.
     */
    boolean detachAdapterOnStop = false;
    boolean firstShow = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCollectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = PlayersApplication.getInstance().getSharedViewModel();
        // viewModel is the application-wide MainViewModel, which the player screen also uses;
        // videoViewModel is scoped to this fragment.
        binding.setMvm(viewModel);
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setVvm(videoViewModel);
        // The database is read once here; later changes reach the screen only through upDate.
        VideoCollectHelper helper = new VideoCollectHelper(getContext(), "collect.bd", null, 1);
        List<Video> videos = helper.getAllVideos();
        if(!videos.isEmpty()) {
            binding.lottieAnimationView2.setVisibility(View.GONE);
            binding.t1.setVisibility(View.GONE);
            start(videos);
        } else {
            binding.lottieAnimationView2.setVisibility(View.VISIBLE);
            binding.t1.setVisibility(View.VISIBLE);
        }
    }

    private void start(List<Video> videos) {
        // start only stores the adapter in videoViewModel's LiveData and does not call setAdapter
        // on collectList itself.
        AllVideoFragmentAdapter allVideoFragmentAdapter = new AllVideoFragmentAdapter(getContext(),videos,binding.collectList,requireActivity());
        // The tag is the label "remove from favourites" passed to the adapter.
        allVideoFragmentAdapter.setTag("从收藏移除");
        videoViewModel.getCollectListAdapter().setValue(allVideoFragmentAdapter);
        binding.collectList.setOnItemClickListener((parent, view1, position, id) -> {
            // select_position marks the tapped row on the shared adapter, and onStart sets it back
            // to -1.
            videoViewModel.getCollectListAdapter().getValue().select_position = position;
            Intent videoActivity = new Intent(getContext(), VideoPlayerActivity.class);
            videoActivity.putExtra("path",allVideoFragmentAdapter.getItem(position).getPath());
            //启动共享同类图片展示动画
            ActivityOptionsCompat activityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                            getActivity(),
                            binding.collectList,
                            ViewCompat.getTransitionName(binding.collectList));
            int scrollPosition = binding.collectList.getFirstVisiblePosition();
            View firstVisibleView = binding.collectList.getChildAt(0);
            // The player receives this same adapter object through MainViewModel as its play list.
            viewModel.getPlayListAdapter().setValue(allVideoFragmentAdapter);
            // This is the first visible row's distance below the list's top padding. With the
            // row's top at 40 px and a padding of 16 px it is 24, and setSelectionFromTop with
            // that value puts the row back at the same height. With no child on screen the offset
            // is 0.
            int scrollOffset = (firstVisibleView != null) ? firstVisibleView.getTop() - binding.collectList.getPaddingTop() : 0;
            videoActivity.putExtra("scroll_position", scrollPosition);
            videoActivity.putExtra("scroll_offset", scrollOffset);
            // onStart restores the list only when playListSource is 2 here.
            viewModel.playListSource = 2;
            startActivity(videoActivity,activityOptionsCompat.toBundle());
            // This is set after startActivity, so the next onStop, caused by the player covering
            // this screen, detaches the adapter.
            detachAdapterOnStop = true;
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // A scrollPosition of -1 means there is nothing to restore, and playListSource 2 limits
        // the restore to play lists that were opened from this screen.
        if (viewModel.scrollPosition != -1 && viewModel.playListSource == 2) {
            // setContext points the adapter at this fragment's current context and list before the
            // adapter is attached again.
            videoViewModel.getCollectListAdapter().getValue().setContext(getContext(),binding.collectList);
            binding.collectList.setAdapter(videoViewModel.getCollectListAdapter().getValue());
            videoViewModel.getCollectListAdapter().getValue().select_position = -1;
            binding.collectList.setSelectionFromTop(viewModel.scrollPosition,viewModel.scrollOffset);
            // Resetting to -1 makes the restore run once for each return from the player.
            viewModel.scrollPosition = -1;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // detachAdapterOnStop is cleared on every stop, whether or not the adapter was detached.
        if(detachAdapterOnStop)
            binding.collectList.setAdapter(null);
        detachAdapterOnStop = false;
    }

    /**
     * Rereads the database and picks one of three cases. With no adapter yet and videos present,
     * it hides the placeholders and the collectAds view and starts the list. An existing adapter
     * gets the new list, even an empty one, and the placeholders stay hidden. With no adapter and
     * no videos, the placeholders are shown.
     */
    public void upDate() {
        try {
            VideoCollectHelper helper = new VideoCollectHelper(getContext(), "collect.bd", null, 1);
            List<Video> videos = helper.getAllVideos();
            if (videoViewModel.getCollectListAdapter().getValue() == null && !videos.isEmpty()) {
                binding.lottieAnimationView2.setVisibility(View.GONE);
                binding.t1.setVisibility(View.GONE);
                binding.collectAds.setVisibility(View.GONE);
                start(videos);
            } else if (videoViewModel.getCollectListAdapter().getValue() != null) {
                videoViewModel.getCollectListAdapter().getValue().setVideos(videos);
            } else {
                binding.lottieAnimationView2.setVisibility(View.VISIBLE);
                binding.t1.setVisibility(View.VISIBLE);
            }
        }catch (Exception e) {
            // Any failure, for example a call made before the view and view models exist, is
            // printed and otherwise ignored.
            e.printStackTrace();
        }
    }

}
