/*
 * Searches local videos as the user types, keeps a search history in SQLite shown as tappable
 * chips, and opens the player from a result with a shared-element transition. Results come only
 * from the text watcher; the search button just records the current text in the history. One
 * adapter instance is stored in the screen's VideoViewModel and, when a result is tapped, in the
 * shared MainViewModel as well. The item click saves the list's scroll state and sets
 * playListSource to 4 and flag to true before starting the player. onStop then detaches the
 * adapter while the player is on top, and onRestart reattaches it and restores the scroll when the
 * shared state still marks this screen as the source.
 */
package com.belvinix.players.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.ChangeBounds;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.BaseActivity;
import com.belvinix.players.bean.lzy.SearchData;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.databinding.ActivitySearchBinding;
import com.belvinix.players.helper.Search_Sqlite;
import com.belvinix.players.ui.listadapter.AllVideoFragmentAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.ui.viewmodel.VideoViewModel;
import com.belvinix.players.utils.lzy.MediaSearchUtils;
import com.belvinix.publics.ad.ads.AsService;
import com.belvinix.publics.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    /**
     * Replaced, not changed in place, on every text change; the adapter keeps its own copy, which
     * the item click reads.
     */
    List<Video> videos = new ArrayList<>();
    /**
     * The same object is stored in videoViewModel and, after a result tap, in viewModel's play
     * list adapter, so changes made through any of these references show in this list.
     */
    AllVideoFragmentAdapter adapter;
    /**
     * In-memory copy of the history titles that backs the chips; it grows only when the database
     * reports a successful insert.
     */
    List<String> data;
    ActivitySearchBinding binding;
    Search_Sqlite search_sqlite;
    MainViewModel viewModel;
    VideoViewModel videoViewModel;
    /**
     * True only between a result tap and the next onStop, so only leaving for the player detaches
     * the adapter.
     */
    boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        PlayersApplication.getInstance();
        viewModel = PlayersApplication.getSharedViewModel();
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        binding.setMvm(viewModel);
        binding.setVvm(videoViewModel);
        adapter = new AllVideoFragmentAdapter(this, videos, binding.listview,SearchActivity.this);
        videoViewModel.getSearchListAdapter().setValue(adapter);
        setZw(binding.zw);
        Window window = getWindow();
        // ChangeBounds animates the list view's position and size into and out of the player
        // during the shared-element transition started by the item click.
        window.setSharedElementEnterTransition(new ChangeBounds());
        window.setSharedElementExitTransition(new ChangeBounds());
        initData();
        start();
        adLoad("1");
    }

    private void initData() {
        // Runs before start() registers the text watcher, so the search cache is set up before any
        // keyword search can fire.
        MediaSearchUtils.initCache(this);
        search_sqlite = new Search_Sqlite(this);
        data = new ArrayList<>();
        List<SearchData> allData = search_sqlite.getAllData();
        for (SearchData searchData : allData) {
            data.add(searchData.getTitle());
        }
        // Chips are built from the stored history in the order the database returns it.
        binding.flawLayout.SetData(data);
    }

    private void start() {
        binding.edit.requestFocus();
        binding.edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the key-down and the key-up events of Enter reach this listener; returning
                // true keeps them from being applied to the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    binding.searchSs.performClick();
                    return true;
                } else {
                    return false;
                }
            }
        });
        binding.exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before going back, so it does not stay open during the
                // exit transition.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                onBackPressed();
            }
        });
        binding.searchSs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edit = binding.edit.getText().toString();
                // Only the history is updated here; an empty field gets a toast, and a title is
                // added to the chips only when the insert reports success.
                if (edit.length() > 0) {
                    boolean insertData = search_sqlite.insertData(edit, "123");
                    if (insertData) {
                        data.add(edit);
                        binding.flawLayout.SetData(data);
                    }
                } else
                    Toast.makeText(SearchActivity.this, "请先输入想要查找的数据哦", Toast.LENGTH_SHORT).show();
            }
        });
        binding.flawLayout.setOnLongClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textview = (TextView) v;
                String text = textview.getText().toString();
                // Only the stored row is deleted on a long press; the data list and the chips on
                // screen are left unchanged.
                search_sqlite.deleteData(text);
            }
        });
        binding.flawLayout.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textview = (TextView) v;
                String string = textview.getText().toString();
                // Setting the text fires the watcher, which runs the search. The cursor then moves
                // to the end, and the click records the chip's text in the history again.
                binding.edit.setText(string);
                binding.edit.setSelection(binding.edit.getText().length());
                binding.searchSs.performClick();
            }
        });

        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text replaces the results and hides the history section. Clearing
                // the field empties the results and shows the history section again.
                if (!s.toString().isEmpty()) {
                    binding.cancel.setVisibility(View.VISIBLE);
                    videos = MediaSearchUtils.searchVideosByKeyword(SearchActivity.this,s.toString());
                    binding.rela.setVisibility(View.GONE);
                    binding.flawLayout.setVisibility(View.GONE);
                } else {
                    binding.cancel.setVisibility(View.GONE);
                    videos = new ArrayList<>();
                    binding.rela.setVisibility(View.VISIBLE);
                    binding.flawLayout.setVisibility(View.VISIBLE);
                }
                // The adapter is read from the view model rather than from the field, so whichever
                // instance is currently stored there receives the new list.
                AllVideoFragmentAdapter allVideoFragmentAdapter = videoViewModel.getSearchListAdapter().getValue();
                allVideoFragmentAdapter.updateVideos(videos);
                // The search ad area shows whenever there are no results, including while the
                // field is empty.
                if (videos.isEmpty()){
                    binding.searchAds.setVisibility(View.VISIBLE);
                }else {
                    binding.searchAds.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher's empty branch, which restores the history
                // section and empties the results.
                binding.edit.setText("");
                binding.cancel.setVisibility(View.GONE);
            }
        });
        binding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the list rather than clearing it in place, then empties the chips and
                // every stored history row.
                data = new ArrayList<>();
                binding.flawLayout.SetData(data);
                search_sqlite.deleteAllData();
            }
        });
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllVideoFragmentAdapter allVideoFragmentAdapter = videoViewModel.getSearchListAdapter().getValue();
                // Marks the tapped row on the adapter; onRestart resets it to -1 after returning.
                allVideoFragmentAdapter.select_position = position;
                Intent intent = new Intent(SearchActivity.this, VideoPlayerActivity.class);
                intent.putExtra("path", allVideoFragmentAdapter.getItem(position).getPath());
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        SearchActivity.this,
                        binding.listview,
                        ViewCompat.getTransitionName(binding.listview));
                int scrollPosition = binding.listview.getFirstVisiblePosition();
                // 获取滚动位置的偏移量
                View firstChild = binding.listview.getChildAt(0);
                viewModel.getPlayListAdapter().setValue(adapter);
                int scrollOffset = 0;
                if (firstChild != null){
                    // The offset is the first visible row's distance from the list's top padding;
                    // a row top of 40 px with 16 px of padding gives 24.
                    scrollOffset = firstChild.getTop() - binding.listview.getPaddingTop();
                }
                // These values go to the player as extras, while onRestart restores from
                // viewModel.scrollPosition and scrollOffset instead.
                intent.putExtra("scroll_position", scrollPosition);
                intent.putExtra("scroll_offset", scrollOffset);
                // playListSource 4 marks this screen as the origin, and onRestart restores scroll
                // only while it is still 4; flag makes onStop detach the adapter while the player
                // is on top.
                viewModel.playListSource = 4;
                flag = true;
                startActivity(intent, options.toBundle());
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishing after the transition lets the shared-element exit animation run when this
        // screen closes.
        supportFinishAfterTransition();
    }

    /**
     * 判断系统键盘是否打开
     */
    public boolean isKeyboardOpen(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no view reports whether any view in the app is currently served by the
        // input method, not whether the keyboard is drawn on screen.
        return imm != null && imm.isActive();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A scrollPosition of -1 means there is nothing to restore, and it is set back to -1
        // afterwards so a later restart does not scroll again.
        if (viewModel.scrollPosition != -1 && viewModel.playListSource == 4){
            // The adapter gets this activity and list view again before it is reattached, because
            // onStop set the list's adapter to null.
            videoViewModel.getSearchListAdapter().getValue().setContext(this, binding.listview);
            binding.listview.setAdapter(videoViewModel.getSearchListAdapter().getValue());
            videoViewModel.getSearchListAdapter().getValue().select_position = -1;
            // For example, a position of 12 with an offset of 24 places row 12 so that its top
            // sits 24 px below the list's top padding.
            binding.listview.setSelectionFromTop(viewModel.scrollPosition,viewModel.scrollOffset);
            viewModel.scrollPosition = -1;
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (flag){
            // The list is detached only when the player was opened from here, and flag is then
            // cleared so that other stops, such as going to the home screen, keep the adapter
            // attached.
            binding.listview.setAdapter(null);
        }
        flag = false;
    }

    public void adLoad(String param){
        // The full-screen ad is set up and shown right away, and only while the ad preference is
        // enabled.
        if (SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            AsService service = new AsService();
            service.initAd("full", this, getResources().getString(R.string.full_media_id), null);
            service.showAd("full", this);
        }
    }
}
