/*
 * Lists every video from VideoUtil.getAllVideos, lets the user open one in VideoPlayerActivity or
 * select several and move them into a private collection, all gated on the storage-management
 * permission. The adapter lives in the fragment's own VideoViewModel. MainViewModel, taken from
 * the application singleton, carries the shared permission flag, the adapter handed to the player,
 * and the scroll state read back when this fragment starts again. A long press or enterSelectMode
 * switches the adapter into selection mode and slides in a move bar. Tapping that bar moves the
 * selected videos on a worker thread, then drops them from the list on the main thread.
 */
package com.belvinix.players.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.bean.lzy.SBEvent;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.databinding.FragmentMainitemBinding;
import com.belvinix.players.helper.VideoCollectHelper;
import com.belvinix.players.ui.activity.VideoPlayerActivity;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.belvinix.players.utils.lzy.LZYFileUtils;
import com.belvinix.players.utils.lzy.VideoUtil;
import com.belvinix.players.utils.xxperssion.PermissionInterceptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllVideoFragment extends Fragment {
    FragmentMainitemBinding binding;
    VideoViewModel viewModel;
    /**
     * Set when the player is opened or a signal-1 SBEvent arrives; the next onStop then detaches
     * the list's adapter, and every stop clears this flag.
     */
    boolean detachAdapterOnStop = false;
    MainViewModel mainviewModel;
    /**
     * True while the move bar is hidden; toggleLayout flips it before animating, so its
     * animation-end code sees the new state.
     */
    private boolean isLayoutVisible = true;
    boolean firstSimple = true;

    public AllVideoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentMainitemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The VideoViewModel is scoped to this fragment, and the binding gets it plus this
        // fragment as lifecycle owner so LiveData values reach the layout.
        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        binding.setVvm(viewModel);
        binding.setLifecycleOwner(this);

        mainviewModel = PlayersApplication.getInstance().getSharedViewModel();
        // The shared flag is refreshed from the real grant state on every view creation, which
        // also updates the other fragments observing it; the observer added next receives this
        // value once the view starts, so start runs without a direct call.
        if (XXPermissions.isGranted(getContext(), Permission.MANAGE_EXTERNAL_STORAGE))
            mainviewModel.getIsPermission().setValue(true);
        else
            mainviewModel.getIsPermission().setValue(false);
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

        binding.lottieText.setOnClickListener(v -> {
            requestPermission();
        });
    }

    private void requestPermission() {
        if (XXPermissions.isGranted(requireActivity(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            binding.lottieAnimationView.setVisibility(View.GONE);
            binding.lottieText.setVisibility(View.GONE);
            mainviewModel.getIsPermission().setValue(true);
        } else {
            try {
                XXPermissions.with(requireActivity())
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .interceptor(new PermissionInterceptor(1))
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Only a full grant hides the overlay; a partial one sets the flag
                                // false and keeps it shown.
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
                                    XXPermissions.startPermissionActivity(requireActivity(), permissions);
                                } else {
                                    Toast.makeText(requireActivity(), "权限被拒绝", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void start() {
        // The list's adapter is not set here: the listeners are installed and the adapter is then
        // published through the view model, and both listeners fetch it from there at event time,
        // so one swapped in by update is the one they act on.
        List<Video> videos = VideoUtil.getAllVideos(getContext());
        AllVideoFragmentAdapter adapter = new AllVideoFragmentAdapter(getContext(), videos, binding.listview, requireActivity(), viewModel, mainviewModel);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int select_position, long id) {
                // The tapped position is recorded on the adapter before either branch; in
                // selection mode (select 1) the tap goes to setVideo instead of opening the
                // player.
                viewModel.getMainListAdapter().getValue().select_position = select_position;
                if (viewModel.getMainListAdapter().getValue().select == 1) {
                    viewModel.getMainListAdapter().getValue().setVideo(select_position);
                } else {
                    Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                    intent.putExtra("path", viewModel.getMainListAdapter().getValue().getItem(select_position).getPath());
                    ActivityOptionsCompat activityOptionsCompat =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                                    binding.listview,
                                    ViewCompat.getTransitionName(binding.listview));
                    // Scroll state for the player: the first visible row and how far its top sits
                    // from the list's top padding; e.g. a row top of -30 px with 8 px padding
                    // gives -38, the offset setSelectionFromTop takes to restore the same
                    // position.
                    int firstVisibleItemPosition = binding.listview.getFirstVisiblePosition();
                    View firstVisibleItemView = binding.listview.getChildAt(0);
                    // The same adapter instance is handed over, and playListSource = 1 marks this
                    // fragment as the one that opened the player.
                    mainviewModel.getPlayListAdapter().setValue(viewModel.getMainListAdapter().getValue());
                    mainviewModel.playListSource = 1;
                    int scrollOffset = 0;
                    if (firstVisibleItemView != null) {
                        scrollOffset = firstVisibleItemView.getTop() - binding.listview.getPaddingTop();
                    }
                    intent.putExtra("scroll_position", firstVisibleItemPosition);
                    intent.putExtra("scroll_offset", scrollOffset);
                    startActivity(intent, activityOptionsCompat.toBundle());
                    // Set after launch so the onStop that follows, as the player covers this
                    // fragment, detaches the adapter now shared with the player.
                    detachAdapterOnStop = true;
                }
            }
        });
        binding.listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The long press flips select between 0 and 1 for the pressed row and slides the
                // move bar; returning true consumes the press, so no item click follows.
                viewModel.getMainListAdapter().getValue().setSelect(viewModel.getMainListAdapter().getValue().select == 0 ? 1 : 0, position);
                toggleLayout();
                return true;
            }
        });
        viewModel.getMainListAdapter().setValue(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (mainviewModel != null)
                if (mainviewModel.scrollPosition != -1&&mainviewModel.playListSource == 1){
                    viewModel.getMainListAdapter().getValue().setContext(getContext(), binding.listview);
                    binding.listview.setAdapter(viewModel.MainListAdapter.getValue());
                    viewModel.getMainListAdapter().getValue().select_position = -1;
                    binding.listview.setSelectionFromTop(mainviewModel.scrollPosition, mainviewModel.scrollOffset);
                    mainviewModel.scrollPosition = -1;
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Paired with unregister in onStop, so events arrive only while started and the fragment
        // is never registered twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (detachAdapterOnStop) {
            binding.listview.setAdapter(null);
        }
        detachAdapterOnStop = false;
        EventBus.getDefault().unregister(this);
    }

    public void update() {
        // Returns until the view model and a first adapter exist, which happens only after start
        // has run on a granted permission; otherwise it queries afresh and publishes a new
        // adapter.
        if (viewModel ==null||viewModel.getMainListAdapter().getValue() == null)return;
        List<Video> videos = VideoUtil.getAllVideos(getContext());
        AllVideoFragmentAdapter adapter = new AllVideoFragmentAdapter(getContext(), videos, binding.listview, requireActivity(), viewModel, mainviewModel);
        viewModel.getMainListAdapter().setValue(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SBEvent sbEvent) {
        // Only signal 1 matters, marking the adapter for detaching at the next onStop; events
        // arrive on the main thread, only between onStart and onStop.
        if (sbEvent.getSignal() == 1) {
            detachAdapterOnStop = true;
        }
    }

    // Slides the "move" bar in or out; once shown, a click on it moves the selected videos
    private void toggleLayout() {
        binding.move.setVisibility(View.VISIBLE);
        // The bar travels its own height plus 100 px; e.g. a 150 px bar gives 250, so the first
        // call animates translationY from 0 to -250 and leaves it visible with a 250 bottom
        // margin, and the next animates back to 0, hides it and resets the margin to 0.
        float height = binding.move.getHeight() + 100;
        float startY = isLayoutVisible ? 0f : -height;
        float endY = isLayoutVisible ? -height : 0f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.move, "translationY", startY, endY);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(700);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The click listener is set after every animation, but once the bar is GONE it
                // receives no taps.
                binding.move.setOnClickListener(v -> {
                    BasePopupView basePopupView = new XPopup.Builder(getContext())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asLoading("正在移入请稍等")
                            .show();
                    startMove(basePopupView);
                });
                if (isLayoutVisible) {
                    binding.move.setVisibility(View.GONE);
                } else {
                    binding.move.setVisibility(View.VISIBLE);
                }
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.move.getLayoutParams();
                layoutParams.bottomMargin = isLayoutVisible ? 0 : (int) height;
                binding.move.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        isLayoutVisible = !isLayoutVisible;
        animator.start();
    }

    private void startMove(BasePopupView basePopupView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // All selected videos share one helper, closed after the loop, and each is
                // recorded and saved to private storage before the list changes.
                VideoCollectHelper videoCollectHelper = new VideoCollectHelper(getContext(), "private.bd", null, 1);
                List<Video> cvideos = viewModel.getMainListAdapter().getValue().videos;
                // The adapter's own list is only read here; moved videos leave it on the main
                // thread, where the list view reads it.
                List<Video> moved = new ArrayList<>();
                Iterator<Video> iterator = cvideos.iterator();
                while (iterator.hasNext()) {
                    Video video = iterator.next();
                    if (video.select) {
                        moveVideo(video, videoCollectHelper);
                        moved.add(video);
                    }
                }
                videoCollectHelper.close();
                // Posting to the bar's view queue runs the cleanup on the main thread: the loading
                // popup is dismissed, the bar's listener cleared so no second move starts while it
                // slides away, the bar hidden, the moved videos removed, selection mode left by
                // setting select to 0, and the list redrawn.
                binding.move.post(new Runnable() {
                    @Override
                    public void run() {
                        basePopupView.dismiss();
                        binding.move.setOnClickListener(null);
                        toggleLayout();
                        cvideos.removeAll(moved);
                        viewModel.getMainListAdapter().getValue().select = 0;
                        viewModel.getMainListAdapter().getValue().notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    private void moveVideo(Video video, VideoCollectHelper videoCollectHelper){
        // Each video is first added to the collection helper, then saved to the private directory
        // from its path.
        videoCollectHelper.addVideo(video);
        LZYFileUtils.INSTANCE.saveVideoFileToPrivateDirectory(getContext(),video.getPath(),true);
    }

    public void enterSelectMode(Boolean aBoolean) {
        // Acts only when an adapter exists and selection mode is off, so repeated calls never
        // toggle the bar twice; the ternary here always yields 1, and -1 means no pressed row.
        if (viewModel.getMainListAdapter().getValue() != null)
            if (viewModel.getMainListAdapter().getValue().select == 0) {
                viewModel.getMainListAdapter().getValue().setSelect(viewModel.getMainListAdapter().getValue().select == 0 ? 1 : 0, -1);
                toggleLayout();
            }
    }

    public void leaveSelectMode(Boolean aBoolean) {
        // Mirrors enterSelectMode: acts only in selection mode, where the ternary yields 0, and
        // slides the bar out.
        if (viewModel.getMainListAdapter().getValue() != null)
            if (viewModel.getMainListAdapter().getValue().select == 1) {
                viewModel.getMainListAdapter().getValue().setSelect(viewModel.getMainListAdapter().getValue().select == 0 ? 1 : 0, -1);
                toggleLayout();
            }
    }
}
