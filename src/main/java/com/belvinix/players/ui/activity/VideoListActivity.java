/*
 * Lists the videos passed in the "date" extra and opens the player with a shared-element
 * transition when one is tapped, then restores the list's scroll position when the user comes
 * back. The adapter lives in the activity-scoped VideoViewModel so it can be reattached later. On
 * a click, the adapter is also published to the app-wide MainViewModel with playListSource set to
 * 3. onStop detaches the adapter only after such a click. onRestart reattaches it and scrolls back
 * when the shared source is 3 and its scrollPosition is not -1.
 */
package com.belvinix.players.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.BaseActivity;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.databinding.ActivityVideoListBinding;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;

import java.util.List;

public class VideoListActivity  extends BaseActivity {
    MainViewModel viewModel;
    VideoViewModel videoViewModel;
    ActivityVideoListBinding binding;
    boolean flag = false;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list);
        final Intent intent = getIntent();
        setToolbar(R.id.toolbar_video, R.id.title_video, intent.getStringExtra("title"));

        PlayersApplication.getInstance();
        // This MainViewModel comes from the application rather than from this activity, so values
        // written here are still there when other activities read or change them.
        viewModel = PlayersApplication.getSharedViewModel();
        binding.setMvm(viewModel);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        // Scoped to this activity, so the adapter stored in it survives until the activity
        // finishes.
        videoViewModel = viewModelProvider.get(VideoViewModel.class);

        binding.setVvm(videoViewModel);


        Window window = getWindow();

        // ChangeBounds animates the list's bounds for shared-element transitions in both
        // directions.
        window.setSharedElementEnterTransition(new ChangeBounds());
        window.setSharedElementExitTransition(new ChangeBounds());

        // 获取传递过来的数据
        final List<Video> videos = (List<Video>) intent.getSerializableExtra("date");


        // 创建自定义的适配器
        final AllVideoFragmentAdapter adapter = new AllVideoFragmentAdapter(this, videos, binding.collectList, this);
        // Stored in LiveData so that onRestart can fetch the same adapter after onStop has
        // detached it.
        videoViewModel.getVideoListAdapter().setValue(adapter);

        binding.collectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int select_position, long l) {
                // The tapped index is recorded on the adapter; it is reset to -1 on return.
                videoViewModel.getVideoListAdapter().getValue().select_position = select_position;
                // 处理列表项点击事件
                // 创建一个Intent，启动详细信息的Activity
                Intent intent = new Intent(VideoListActivity.this, VideoPlayerActivity.class);
                // 将需要传递的数据放入Intent中
                intent.putExtra("path", adapter.getItem(select_position).getPath());
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(VideoListActivity.this,
                        binding.collectList, ViewCompat.getTransitionName(binding.collectList));
                // The first visible index plus the pixel offset of its top, for example top 40
                // minus padding 16 gives offset 24, lets setSelectionFromTop put the list back at
                // the same spot.
                int scrollPosition =binding.collectList.getFirstVisiblePosition();
                View itemView = binding.collectList.getChildAt(0);

                viewModel.getPlayListAdapter().setValue(adapter);


                int offset = 0;
                // With an empty list there is no child, so the offset stays 0.
                if (itemView != null) {
                    offset = itemView.getTop() - binding.collectList.getPaddingTop();

                }
                intent.putExtra("scroll_position", scrollPosition);
                intent.putExtra("scroll_offset", offset);
                // Marks this screen as the play-list source; onRestart only restores scrolling
                // when the value is still 3.
                viewModel.playListSource = 3;
                // Tells onStop that the player was launched from here, so the adapter should be
                // detached.
                flag = true;

                startActivity(intent, options.toBundle());


            }
        });




    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the finish waits for the shared-element return
        // transition.
        ActivityCompat.finishAfterTransition(this);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        if(viewModel.scrollPosition!=-1&&viewModel.playListSource==3){

            // The adapter is pointed back at this activity and list before it is set on the list
            // again.
            videoViewModel.getVideoListAdapter().getValue().setContext(this, binding.collectList);
            binding.collectList.setAdapter(videoViewModel.getVideoListAdapter().getValue());
            videoViewModel.getVideoListAdapter().getValue().select_position = -1;
            binding.collectList.setSelectionFromTop(viewModel.scrollPosition, viewModel.scrollOffset);
            // Resetting to -1 stops a later restart from scrolling again without a new position.
            viewModel.scrollPosition = -1;
        }

    }
    @Override
    protected void onStop() {
        super.onStop();
        if(flag){
            // The adapter is detached only when leaving through a list click, and the flag is
            // cleared on every stop.
            binding.collectList.setAdapter(null);
        }
        flag = false;
    }

}
