/*
 * Turns a picked video into a GIF saved in the public DCIM folder. onCreate sets up the picker
 * SDK, the ad and an observer on the shared isPermission value; true hides the placeholder and
 * opens the picker, while tapping the placeholder text asks for storage permissions. The picker
 * result goes to start, which loads the video into trimmerView with this activity as its listener.
 * The trim callbacks drive a progress dialog, then hand the trimmed file to VideoToGifConverter,
 * whose own listener reuses the same mProgressDialog field.
 */
package com.belvinix.players.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.rain.crow.PhotoPick;
import com.rain.crow.PhotoPickOptions;
import com.rain.crow.bean.MediaData;
import com.rain.crow.controller.PhotoPickConfig;
import com.rain.crow.loader.ImageLoader;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.databinding.ActivityGifBinding;
import com.belvinix.players.ui.viewmodel.MainViewModel;
import com.belvinix.players.utils.lzy.VideoToGifConverter;
import com.belvinix.players.widget.lzy.VideoTrimListener;
import com.belvinix.publics.ad.ads.AsBaseActivityService;
import com.belvinix.publics.util.SharedPreferencesUtil;

import iknow.android.utils.BaseUtils;

import java.io.File;
import java.util.List;

public class GifActivity extends AsBaseActivityService implements VideoTrimListener {
    Activity activity;
    ActivityGifBinding binding;
    MainViewModel mainviewModel;
    private ProgressDialog mProgressDialog;
    String tag = "GifActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseUtils.init(getApplicationContext());
        setContentView(R.layout.activity_gif);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gif);
        activity = this;

        //  图片获取初始化SDK
        try {
            // A failed init is only printed, so the screen still opens.
            PhotoPick.init(getApplicationContext(), getPhotoPickOptions(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadAd();
        PlayersApplication.getInstance();
        mainviewModel = PlayersApplication.getSharedViewModel();

        // getVideo runs each time true is delivered, including the current value when the observer
        // is attached.
        mainviewModel.getIsPermission().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.lottieAnimationView.setVisibility(View.GONE);
                    binding.lottieText.setVisibility(View.GONE);
                    binding.trimmerView.setVisibility(View.VISIBLE);
                    getVideo();
                } else {
                    binding.lottieAnimationView.setVisibility(View.VISIBLE);
                    binding.lottieText.setVisibility(View.VISIBLE);
                    binding.trimmerView.setVisibility(View.GONE);
                }
            }
        });
        binding.lottieText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
            }
        });
    }

    /**
     * 配置参数
     *
     * @param activity
     * @return
     */
    public static PhotoPickOptions getPhotoPickOptions(Context activity) {
        // The base folder is under external storage, with an image cache subfolder inside it.
        String fileBasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "eWorld/";
        String imageTempCachePath = fileBasePath + "cytx/";

        PhotoPickOptions options = new PhotoPickOptions();
        options.filePath = fileBasePath;
        options.imagePath = imageTempCachePath;
        //主题颜色 可根据项目的配色而定
        options.photoPickThemeColor = R.color.main;
        return options;
    }


    /**
     * 动态获取权限权限
     */
    private void requestPermission() {
        String[] readPermission = new String[]{
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE
        };
        // From API 27 the permission list is replaced by the request_permissions_33 array
        // resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            readPermission = getResources().getStringArray(R.array.request_permissions_33);
        }
        if (XXPermissions.isGranted(this, readPermission)) {
            binding.lottieAnimationView.setVisibility(View.GONE);
            binding.lottieText.setVisibility(View.GONE);
            binding.trimmerView.setVisibility(View.VISIBLE);
            // Setting true also fires the observer above, which opens the picker.
            mainviewModel.getIsPermission().setValue(true);
        } else {
            try {
                XXPermissions.with(this).permission(readPermission).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            binding.lottieAnimationView.setVisibility(View.GONE);
                            binding.lottieText.setVisibility(View.GONE);
                            binding.trimmerView.setVisibility(View.VISIBLE);
                            mainviewModel.getIsPermission().setValue(true);
                        } else {
                            // A partial grant stores false, which brings the placeholder and its
                            // permission prompt back.
                            mainviewModel.getIsPermission().setValue(false);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // When permissions are permanently denied, XXPermissions opens the
                            // app's system permission settings instead of asking again.
                            XXPermissions.startPermissionActivity(activity, permissions);
                        } else {
                            Toast.makeText(activity, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void getVideo() {
        // Opens the picker for a single item of media type 2 with no camera, cropping or
        // compression; the choice comes back through onActivityResult.
        new PhotoPickConfig.Builder(this)
                .imageLoader(new GlideImageLoader())
                .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)
                .pickMode(PhotoPickConfig.MODE_PICK_SINGLE)
                .maxPickSize(PhotoPickConfig.DEFAULT_CHOOSE_SIZE)
                .setMimeType(2)
                .showCamera(false)
                .clipCircle(false)
                .showOriginal(false)
                .startCompression(false)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as leaving the picker, closes the screen.
        if (resultCode != RESULT_OK) {
            finish();
        } else if (requestCode == 10001) {
            List<MediaData> lists = data.getParcelableArrayListExtra(PhotoPickConfig.EXTRA_SELECT_PHOTOS);
            // Single-pick mode is used, so only the first returned item is read.
            MediaData originalUri = lists.get(0);
            Log.e("原始地址：:", originalUri.getOriginalPath());
            start(originalUri.getOriginalPath(), null);
        }
    }

    private void start(String path, Uri uri) {
        binding.trimmerView.setOnTrimVideoListener(this);
        // The picked file's path is parsed as a Uri for the trimmer, which later reports back
        // through onStartTrim, onFinishTrim and onCancel.
        binding.trimmerView.initVideoByURI(Uri.parse(path));
    }

    /**
     * 从内容解析器中查询实际的文件路径
     *
     * @param uri 内容 URI
     * @return 实际的文件路径
     */
    private String getRealPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};

        // 获取 ContentResolver 对象
        ContentResolver contentResolver = getContentResolver();

        // 执行内容解析器查询
        Cursor cursor = contentResolver.query(uri, projection, null, null, null);
        if (cursor != null) {
            // 获取列索引
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            // 移动到游标的第一行
            cursor.moveToFirst();

            // 获取实际的文件路径
            String filePath = cursor.getString(columnIndex);

            // 关闭游标
            cursor.close();

            // 返回文件路径
            return filePath;
        }

        // 如果游标为空，则返回 null
        return null;
    }

    @Override
    public void onStartTrim() {
        buildDialog("正在裁剪...");
    }

    @Override
    public void onFinishTrim(String url) {
        // Clearing the field makes the next buildDialog call create a new dialog instead of
        // reusing this one.
        mProgressDialog.dismiss();
        mProgressDialog = null;
        Log.d("onFinishTrim", "url：" + url);

        File videoFile = new File(url);
        String fileName = videoFile.getName();
        // The extension is swapped, so "clip.mp4" becomes "clip.gif"; a name with no dot makes
        // lastIndexOf return -1 and substring throw.
        fileName = fileName.substring(0, fileName.lastIndexOf('.')) + ".gif";

        String videoOutputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        VideoToGifConverter.convertVideoToGif(this, url, videoOutputPath, fileName, new VideoTrimListener() {
            @Override
            public void onStartTrim() {
                Log.d("TAG", "123123正在制作gif");
                // The field is cleared before building, so a new dialog appears with the GIF
                // message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog = null;
                        buildDialog("正在制作gif....");
                    }
                });

            }

            @Override
            public void onFinishTrim(String url) {
                Log.d("TAG", "制作成功");
                mProgressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("TAG", "制作成功123");
                        Toast.makeText(GifActivity.this, "制作成功:" + url, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel() {
                mProgressDialog.dismiss();
                // runs on the converter's worker thread: toast on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GifActivity.this, "制作失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    @Override
    public void onCancel() {
        // Cancelling releases the trimmer and closes the screen.
        binding.trimmerView.onDestroy();
        finish();
    }

    private ProgressDialog buildDialog(String msg) {
        // An existing dialog is reused and only its message is changed.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this, "", msg);
        }
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }


    /**
     * Picker thumbnails: both overloads load the path with Glide using FIT_XY scaling, ignore the
     * thumbnail and clip arguments, and clearMemoryCache does nothing.
     */
    public class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Context context, String path, String thumbnailPath, ImageView imageView, boolean clipX, boolean clipY) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(path).into(imageView);

        }

        @Override
        public void displayImage(Context context, String path, ImageView imageView, boolean isBorder) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(path).into(imageView);
        }

        @Override
        public void clearMemoryCache() {
        }
    }

    public void loadAd() {
        if (SharedPreferencesUtil.getStatus(SharedPreferencesUtil.IF_AD)) {
            // full  表示全屏广告
            initAd("full", this, getResources().getString(R.string.full_media_info_id), null);
            // The ad is shown 1500 ms after init, on the thread that created the Handler, which
            // here is the main thread in onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAd("full", activity);
                }
            }, 1500);
        }
    }
}
