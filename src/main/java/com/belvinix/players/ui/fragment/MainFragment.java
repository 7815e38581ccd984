/*
 * Hosts the three-page video home screen: a ViewPager fed by the child fragment manager holds the
 * all-videos, manage and collection fragments, tied to the tab bar. It reads the application-wide
 * MainViewModel, so a change of the current video made elsewhere triggers a delayed refresh of the
 * all-videos page. Each page selection shows ads into a feed container kept in a static field,
 * which onDestroyView clears. The static requestPermission helper asks any activity for all-files
 * access and, once it is fully granted, opens a popup with the given intent.
 */
package com.belvinix.players.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.databinding.FragmentMainBinding;
import com.belvinix.players.ui.activity.MainActivity;
import com.belvinix.players.ui.activity.SearchActivity;
import com.belvinix.players.ui.listadapter.ViewpagerAdapter;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.xxperssion.PermissionInterceptor;
import com.belvinix.players.widget.lzy.CustomPopup3;
import com.belvinix.publics.ad.ads.AsService;
import com.belvinix.publics.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {


    private MainViewModel viewModel;
    int nowPosition=0;
    FragmentMainBinding binding;
    /**
     * Kept so setSelect and the current-video observer reach the same all-videos page the adapter
     * shows.
     */
    AllVideoFragment allVideoFragment;
    Activity activity;


       /**
        * Static so ad loading can reach the feed slot of the live view; set in onViewCreated and
        * cleared in onDestroyView.
        */
       public static FrameLayout mFeedContainer;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= FragmentMainBinding.inflate(inflater,container,false) ;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Taken from the application instance instead of being scoped to this fragment, so the
        // current video and other state are shared with the other fragments that read it.
        viewModel =PlayersApplication.getInstance().getSharedViewModel();
        mFeedContainer =getView().findViewById(R.id.fl_content_2);

        binding.setMvm(viewModel);
        binding.setLifecycleOwner(this);
        activity=getActivity();
        // Inside MainActivity the close button is hidden; in any other host it stays visible and
        // finishes that host.
        if(activity instanceof MainActivity){

            binding.exit.setVisibility(View.GONE);

        }

       binding.exit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
                if(getActivity()!=null)
                    getActivity().finish();
           }
       });
       binding.edit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               Intent intent = new Intent(getContext(),SearchActivity.class);

               // The search bar row is the shared element, matched by its transition name, so it
               // animates into the search screen.
               ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                       getActivity(),
                       binding.lin1,
                       ViewCompat.getTransitionName(binding.lin1));

               startActivity(intent,options.toBundle());
           }
       });

        List<Fragment> fragmentList=new ArrayList<>();
        allVideoFragment =new AllVideoFragment();
        fragmentList.add(allVideoFragment);

        VideoManageFragment videoManageFragment=new VideoManageFragment();
        fragmentList.add(videoManageFragment);

        CollectFragment collectFragment=new CollectFragment();
        fragmentList.add(collectFragment);

       // Titles are given in the same order as fragmentList, one per page.
       ViewpagerAdapter adapter=new ViewpagerAdapter(getChildFragmentManager(),fragmentList,new String[]{"所有视频","视频管理","视频收藏"});

        binding.viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate them and the fragment fields above stay valid.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.setupWithViewPager(binding.viewPager);


        // Each new current video schedules a refresh of the all-videos page; observing with the
        // view lifecycle stops this once the view is gone.
        viewModel.getCurrentVideo().observe(getViewLifecycleOwner(), new Observer<Video>() {
            @Override
            public void onChanged(Video video) {

                // The 2000 ms wait runs on a new background thread so the main thread is not
                // blocked, and the refresh is then posted through a view so it runs on the main
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            // An interrupt during the wait is rethrown unchecked, and the refresh
                            // is skipped.
                            throw new RuntimeException(e);
                        }
                        binding.exit.post(new Runnable() {
                            @Override
                            public void run() {

                                allVideoFragment.update();
                            }
                        });


                    }
                }).start();


            }
        });
       binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // onPageScrolled fires on each scroll step, so while the collection page, index 2,
               // is the left-hand page its upDate runs many times during one swipe.
               if(position==2)
                 collectFragment.upDate();

           }

           @Override
           public void onPageSelected(int position) {
                 // Every page selection, including a return to a page seen before, tries to show
                 // both ads.
                 adLoad("1");
           }

           @Override
           public void onPageScrollStateChanged(int state) {

           }
       });

    }


    /**
     * Switches the all-videos page in or out of selection mode; any exception, such as a call
     * before onViewCreated has created that page, is printed and ignored.
     */
    public void setSelect(boolean select){

        try {
            if(select){
                allVideoFragment.enterSelectMode(true);
            }else{
                allVideoFragment.leaveSelectMode(false);
            }


        }catch (Exception e){
           e.printStackTrace();
        }


    }

    public void adLoad(String file){
        // Ads load only when the stored ad flag is on. Each call builds a new AsService, fills the
        // feed slot held in mFeedContainer, then shows a full-screen ad that needs no container.
        if(SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)){
            AsService asService = new AsService();

            asService.initAd("feed",getContext(), getResources().getString(R.string.feed_native_media_info_id), mFeedContainer);
            asService.showAd("feed",activity);
            asService.initAd("full",getContext(),getResources().getString(R.string.full_media_id),null);
            asService.showAd("full",activity);

        }
    }

    /**
     * Does nothing when all-files access is already granted. Otherwise it asks through
     * XXPermissions with an interceptor built from type: a full grant opens CustomPopup3 for the
     * given intent, a permanent denial opens the system permission page, a plain denial shows a
     * toast and a partial grant does nothing.
     */
    public static void requestPermission(Intent intent,int type, Activity activity) {
        if(!XXPermissions.isGranted(activity, Permission.MANAGE_EXTERNAL_STORAGE)){
            XXPermissions.with(activity)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor(type))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if(all){
                                CustomPopup3 customPopup3 = new CustomPopup3(activity,intent);
                                new XPopup.Builder(activity).asCustom(customPopup3).show();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if(never){
                                // 授权失败，永久拒绝，跳转到系统权限页面
                                XXPermissions.startPermissionActivity(activity, permissions);
                            }else{
                                Toast.makeText(activity,"权限被拒绝",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }


    @Override
    public void onDestroyView() {
        // The static container must not keep this view alive, unless a newer view took its place.
        if (mFeedContainer == getView().findViewById(R.id.fl_content_2)) mFeedContainer = null;
        super.onDestroyView();
    }
}
