/*
 * Lists the videos and folders kept under the app's private "videos" directory, or under the
 * subfolder named by the shared view model's videoPath, and shows them in a grid through
 * GridVideoManageAdapter. onCreate and update list the directory's URIs and pass them to getValue,
 * which turns each one into a Video entry (folders carry size -1 and go to the front) and posts it
 * to the UI thread. The selection buttons copy files out or into a folder, rename, or delete, and
 * each then calls update to rebuild the grid. Importing picks up to five videos, copies them on a
 * worker thread and then offers to delete the originals. The videos list and basePopupView are
 * shared between worker threads and UI posts, and onDestroy clears videoPath so the next opening
 * starts at the root.
 */
package com.belvinix.players.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.adapter.lzy.GridVideoManageAdapter;
import com.belvinix.players.bean.lzy.BaseActivity;
import com.belvinix.players.bean.lzy.Video;
import com.belvinix.players.databinding.ActivityVideoManageBinding;
import com.belvinix.players.listener.IPremissionCallback;
import com.belvinix.players.listener.SelectIcon;
import com.belvinix.players.utils.dj.SPUtils;
import com.belvinix.players.utils.lzy.FileUtils;
import com.belvinix.players.utils.lzy.LZYFileUtils;
import com.belvinix.players.utils.xxperssion.PermissionInterceptor;
import com.belvinix.players.widget.lzy.ZhihuCommentPopup;
import com.belvinix.players.widget.ui2.ListBottomPopupView;
import com.belvinix.publics.ui.SettingFragment;

import dev.DevUtils;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoManageActivity extends BaseActivity {

    /**
     * Assigned from the DataBinding call in onCreate. Every view access below goes through it.
     */
    ActivityVideoManageBinding binding;

    /**
     * Backing list handed to the adapter. It is only mutated inside runnables posted to the UI
     * thread, and update replaces it with a new list.
     */
    List<Video> videos;
    /**
     * URIs from the most recent directory listing. onCreate and update reassign it.
     */
    List<Uri> paths;
    GridVideoManageAdapter gridVideoManageAdapter;

    /**
     * Loading dialog shown during imports and moves. It is set to null once dismissed, so later
     * dismiss checks can test for null.
     */
    BasePopupView basePopupView;

    /**
     * SPUtils key that holds the number of URIs listed when the activity was created.
     */
    public final static String key_videos = "key_videos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_manage);
        // Inflates the layout again through DataBinding, which replaces the content set on the
        // previous line, so the bound views are the ones on screen.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_manage);
        setToolbar(R.id.toolbar_manage, R.id.title_manage, "视频管理");
        videos = new ArrayList<>();
        paths = new ArrayList<>();
        // The adapter reports the selection through selectIcon. Zero hides c1 and any other value
        // shows it.
        gridVideoManageAdapter = new GridVideoManageAdapter(this, videos, new SelectIcon() {
            @Override
            public void selectIcon(int icon) {
                if (icon == 0)
                    binding.c1.setVisibility(View.GONE);
                else
                    binding.c1.setVisibility(View.VISIBLE);

            }
        });


        // An empty videoPath lists the root "videos" folder. Otherwise the subfolder is listed and
        // l2 is hidden; for example, videoPath "trip" lists filesDir/videos/trip.
        if (PlayersApplication.getSharedViewModel().videoPath.isEmpty())
            paths = LZYFileUtils.INSTANCE.getAllUrisInDirectory(new File(getFilesDir(), "videos"));
        else {
            binding.l2.setVisibility(View.GONE);
            paths = LZYFileUtils.INSTANCE.getAllUrisInDirectory(new File(getFilesDir(), "videos/" + PlayersApplication.getSharedViewModel().videoPath));
        }

        Log.d("TAG", "一共" + paths.size());
        // Stores the count of listed entries, folders included.
        SPUtils.getInstance().setInt(key_videos, paths.size());
        // getValue declares IOException; here it is rethrown unchecked, so a failure ends the
        // activity instead of showing a partial grid.
        try {
            getValue(paths);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }


        // The label text itself holds the toggle state: "全选" selects every entry and changes the
        // label, and any other text clears the selection.
        binding.titleAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.titleAll.getText().toString().equals("全选")) {
                    binding.titleAll.setText("取消全选");
                    gridVideoManageAdapter.setAllSelected(true);
                } else {
                    binding.titleAll.setText("全选");
                    gridVideoManageAdapter.setAllSelected(false);
                }
            }
        });

        // Takes every selected entry that is not a folder (size -1) and copies it to documents
        // with FileUtils.saveFileToDocuments. It then deletes only the entries whose copy
        // succeeded and reloads the grid. Folders are left as they are.
        binding.l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local list hides the paths field inside the handler; the field is not
                // touched here.
                ArrayList<String> paths = new ArrayList<>();
                ArrayList<Uri> uris = new ArrayList<>();
                for (Video video : gridVideoManageAdapter.getVideos()) {
                    if (video.select && video.getSize() != -1) {
                        paths.add(video.getPath());
                        uris.add(Uri.fromFile(new File(video.getPath())));
                    }
                }
                for (String s : paths) {
                    // A file whose copy failed is kept.
                    if (!FileUtils.saveFileToDocuments(VideoManageActivity.this, s, new File(s).getName()))
                        uris.remove(Uri.fromFile(new File(s)));
                }
                deleteFiles(uris);
                Toast.makeText(VideoManageActivity.this, "已将除文件夹以外的内容移出", Toast.LENGTH_SHORT).show();
                update();
            }
        });

        // Moves selected files into a folder that the user picks from a bottom list of the folders
        // currently shown.
        binding.l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> selectedPaths = new ArrayList<>();
                ArrayList<Uri> selectedUris = new ArrayList<>();
                List<Video> folders = new ArrayList<>();
                List<String> folderNames = new ArrayList<>();

                // A single pass fills selectedPaths and selectedUris in step, one index per file,
                // and separately gathers every folder entry, whether it is selected or not.
                for (Video video : gridVideoManageAdapter.getVideos()) {
                    if (video.select && video.getSize() != -1) {
                        selectedPaths.add(video.getPath());
                        selectedUris.add(Uri.fromFile(new File(video.getPath())));
                    }
                    if (video.getSize() == -1) {
                        folders.add(video);
                        folderNames.add(video.getDisplayName());
                    }
                }


                // The popup lists folder names in the same order as folders, so the chosen
                // index selects the destination folder.
                ListBottomPopupView listBottomPopupView = new ListBottomPopupView(VideoManageActivity.this, folderNames, new SelectIcon() {
                    @Override
                    public void selectIcon(int icon) {
                        // The loading popup is shown on the UI thread before the copy thread
                        // starts, and it is dismissed in the post below.
                        basePopupView = new XPopup.Builder(VideoManageActivity.this)
                                .dismissOnTouchOutside(false)
                                .asLoading("正在加载中")
                                .show();
                        // Copies and deletes run off the UI thread. Only update and the popup
                        // calls are posted back.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // i keeps selectedUris aligned with selectedPaths, since both were
                                // appended together; for example, the third path is paired with
                                // selectedUris.get(2).
                                int i = 0;
                                ArrayList<Uri> failed = new ArrayList<>();
                                for (String s : selectedPaths) {
                                    // A file whose copy failed is kept.
                                    if (!FileUtils.copyFile(VideoManageActivity.this,
                                            s, folders.get(icon).getPath() + "/" + getFileName(selectedUris.get(i))))
                                        failed.add(selectedUris.get(i));
                                    i++;
                                }
                                // Once the failed copies are removed, only the files that reached
                                // the folder are deleted from their old place.
                                selectedUris.removeAll(failed);

                                deleteFiles(selectedUris);
                                // update changes the adapter, so it is posted to the UI thread
                                // along with the popup dismissal and the toast.
                                binding.c1.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        update();
                                        basePopupView.dismiss();
                                        basePopupView = null;
                                        Toast.makeText(VideoManageActivity.this, "已将除文件夹以外的内容移动", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        }).start();

                    }
                });
                new XPopup.Builder(VideoManageActivity.this)
                        .asCustom(listBottomPopupView).show();
            }
        });

        // Rename: it walks the selection and stops with a toast at the second selected entry, so
        // only a single selection reaches the popup.
        binding.l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = null;
                for (Video video : gridVideoManageAdapter.getVideos()) {
                    if (video.select) {
                        if (s == null) {
                            s = video.getPath();
                        } else {
                            Toast.makeText(VideoManageActivity.this, "只能选中一个文件", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                String finalPath = s;
                MyBottomPopupView myBottomPopupView = new MyBottomPopupView(VideoManageActivity.this, new MyBottomPopupView.OnClick() {
                    @Override
                    public void onClick(String name) {
                        // renameFolder's boolean result is not checked. The grid is reloaded
                        // whether or not the rename worked.
                        renameFolder(finalPath, name);
                        update();
                    }
                });
                new XPopup.Builder(VideoManageActivity.this).asCustom(myBottomPopupView).show();
            }
        });

        // Deletes every selected entry, folders included; deleteFiles removes folders recursively.
        binding.l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Video> videos = gridVideoManageAdapter.getVideos();
                ArrayList<Uri> uris = new ArrayList<>();
                for (Video video : videos) {
                    if (video.select) {
                        uris.add(Uri.fromFile(new File(video.getPath())));
                    }
                }
                deleteFiles(uris);
                update();
            }
        });


        binding.gridView.setAdapter(gridVideoManageAdapter);

        // At the root, a ZhihuCommentPopup in mode 2 asks what to do once storage permission is
        // held: choice 1 opens the video picker and any other choice asks for a new folder name.
        // Inside a subfolder, the picker opens directly.
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PlayersApplication.getSharedViewModel().videoPath.isEmpty()) {
                    ZhihuCommentPopup zhihuCommentPopup = new ZhihuCommentPopup(2, VideoManageActivity.this, new SelectIcon() {
                        @Override
                        public void selectIcon(int icon) {
                            checkPermissions(new IPremissionCallback() {
                                @Override
                                public void successCallBack() {
                                    if (icon == 1) {
                                        getVideo();
                                    } else {
                                        MyBottomPopupView myBottomPopupView = new MyBottomPopupView(VideoManageActivity.this, new MyBottomPopupView.OnClick() {
                                            @Override
                                            public void onClick(String name) {
                                                // Returns the new folder's path, or null when
                                                // creation fails.
                                                String path = LZYFileUtils.INSTANCE.createSubdirectoryInVideos(VideoManageActivity.this, name);
                                                if (path != null) {
                                                    Toast.makeText(VideoManageActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                                                    List<Uri> pathList = new ArrayList<>();
                                                    Log.d("TAG", path);
                                                    // Parsing a plain path gives a URI with no scheme
                                                    // whose getPath returns the same path, so getValue
                                                    // can add the folder without a full reload.
                                                    pathList.add(Uri.parse(path));
                                                    try {
                                                        getValue(pathList);
                                                    } catch (IOException e) {
                                                        throw new RuntimeException(e);
                                                    }
                                                } else {
                                                    Toast.makeText(VideoManageActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                        new XPopup.Builder(VideoManageActivity.this).asCustom(myBottomPopupView).show();
                                    }
                                }
                            });
                        }
                    });
                    new XPopup.Builder(VideoManageActivity.this).asCustom(zhihuCommentPopup).show();
                } else {
                    getVideo();
                }
            }
        });
        SettingFragment.adLoad(1, null, null, this, this);

    }

    /**
     * Opens a video-only picker with no camera and at most five items, using request code 2. The
     * picked URIs arrive in onActivityResult.
     */
    public void getVideo() {
        FilePickerBuilder.getInstance()
                .setActivityTheme(R.style.BlackTheme)
                .enableCameraSupport(false)
                .enableVideoPicker(true)
                .enableImagePicker(false)
                .setMaxCount(5)
                .pickPhoto(this, 2);
    }

    /**
     * Any result that carries data is handled here, whatever its request code. The picked URIs are
     * read from the "SELECTED_PHOTOS" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null)
            return;
        ArrayList<Uri> resultList = data.getParcelableArrayListExtra("SELECTED_PHOTOS");

        // An empty pick only shows a toast.
        if (resultList.size() > 0) {
            List<Uri> uris = new ArrayList<>();
            basePopupView = new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("正在加载中")
                    .show();
            // Each pick is resolved to a filesystem path and copied by
            // saveVideoFileToPrivateDirectory2 into the current videoPath folder. The returned
            // path is collected as a URI.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (Uri uri : resultList) {
                        String s = LZYFileUtils.INSTANCE.saveVideoFileToPrivateDirectory2(VideoManageActivity.this, getFilePathFromUri(uri), false, PlayersApplication.getSharedViewModel().videoPath);
                        Log.d("TAG", s);
                        uris.add(Uri.parse(s));
                    }

                    try {
                        // getValue is run on this worker thread, since it posts all UI changes
                        // itself. Its first post also dismisses the loading popup.
                        getValue(uris);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    // Asked only once every pick is copied, so no original is deleted before its copy.
                    binding.l1.post(new Runnable() {
                        @Override
                        public void run() {
                            new XPopup.Builder(VideoManageActivity.this).asConfirm("导入", "是否删除相册中的对应文件", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The picker returns content URIs, so deleteFiles goes through
                                    // ContentResolver for these.
                                    deleteFiles(resultList);
                                }
                            }).setCancelText("取消").setConfirmText("确定").show();
                        }
                    });
                }
            }).start();
        } else {
            ToastUtils.show("未选中需要导入文件");
        }
    }

    /**
     * A single MediaMetadataRetriever is reused for every entry and released after the loop. Each
     * URI becomes either a folder entry (size -1, no duration) or a file entry with its length,
     * duration and an id taken from File.hashCode.
     */
    public void getValue(List<Uri> uris) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        for (Uri uri : uris) {
            Video video = null;

            String filePath = uri.getPath();
            boolean finalDirectory = isDirectory(uri);

            if (finalDirectory) {

                // 将 URI 转换为文件对象
                File selectedFile = new File(filePath);

                video = new Video();
                video.setDisplayName(selectedFile.getName());
                // Size -1 marks a folder. The move handlers test getSize() != -1 to leave folders
                // out.
                video.setSize(-1);
                video.setPath(selectedFile.getAbsolutePath());

            } else {
                File file = new File(filePath);

                // 检查文件是否存在
                if (!file.exists()) {
                    // A file that no longer exists is skipped and produces no post.
                    continue;
                }

                retriever.setDataSource(file.getAbsolutePath());
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A missing duration becomes 0. Otherwise the millisecond string is parsed; for
                // example, "12345" gives 12345.
                long duration = (durationStr != null) ? Long.parseLong(durationStr) : 0;

                video = new Video();
                video.setId(file.hashCode());
                video.setDisplayName(file.getName());
                video.setPath(file.getAbsolutePath());
                video.setSize(file.length());
                video.setDuration(duration);
            }


            // Effectively final copy so the posted runnable can capture it.
            Video finalVideo = video;
            // Posts run in queue order, so files keep the listing order while each folder is
            // inserted at index 0. For example, a listing of folder A, file f1, folder B ends up
            // as B, A, f1.
            binding.l1.post(new Runnable() {
                @Override
                public void run() {
                    // Only the first post finds the popup. After that the field is null and later
                    // posts skip this step.
                    if (basePopupView != null) {
                        basePopupView.dismiss();
                        basePopupView = null;
                    }
                    if (finalDirectory) {
                        videos.add(0, finalVideo);
                    } else {
                        videos.add(finalVideo);
                    }

                    gridVideoManageAdapter.setVideos(videos);
                }
            });
        }

        // Released after the loop. The posted runnables only use the Video objects, not the
        // retriever.
        retriever.release();
    }

    /**
     * For content URIs, reads the MediaStore DATA column of the first row. For file URIs, returns
     * the path. Any other scheme, or a query with no rows, returns null.
     */
    public String getFilePathFromUri(Uri uri) {
        String result = null;

        // 检查 URI 的协议类型
        if (uri.getScheme().equals("content")) {
            // 如果是 content 协议，使用 ContentResolver 查询文件路径
            String[] projection = {MediaStore.MediaColumns.DATA};
            @SuppressLint("Recycle") Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                    result = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        } else if (uri.getScheme().equals("file")) {
            // 如果是 file 协议，直接获取路径
            result = uri.getPath();
        }

        return result;
    }


    /**
     * Paths under "/files/videos/" are checked on the filesystem whatever their scheme, which
     * covers the app's own scheme-less URIs. For a content URI, a query that returns zero rows
     * counts as a folder.
     */
    private boolean isDirectory(Uri uri) {
        // 如果 URI 带有 "/files/videos/" 字符串，则直接使用 File 判断
        String uriPath = uri.getPath();
        if (uriPath.contains("/files/videos/")) {
            return new File(uri.getPath()).isDirectory();
        }

        boolean isDirectory = false;

        // 检查 URI 的协议类型
        if (uri.getScheme().equals("content")) {
            // 如果是 content 协议，使用 ContentResolver 查询是否是文件夹
            String[] projection = {MediaStore.MediaColumns._ID};
            @SuppressLint("Recycle") Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.getCount() == 0) {
                isDirectory = true;
                cursor.close();
            } else {
                cursor.close();
            }
        } else if (uri.getScheme().equals("file")) {
            // 如果是 file 协议，直接使用文件系统查询是否是文件夹
            File file = new File(uri.getPath());
            isDirectory = file.isDirectory();
        }

        return isDirectory;
    }



    /**
     * Each URI is handled in its own try block, so one failure is logged and the rest are still
     * processed. Schemes other than content and file are skipped.
     */
    public void deleteFiles(ArrayList<Uri> fileToDelete) {

        for (Uri uri : fileToDelete) {
            try {
                // 分别处理 content:// 和 file:// URI
                if (uri.getScheme().equals("content")) {
                    // 通过 ContentResolver 删除文件
                    if (isDirectory(uri)) {
                        // 如果是文件夹，递归删除文件夹及内容
                        deleteFolder(uri);
                    } else {
                        // 删除文件
                        int deletedCount = getContentResolver().delete(uri, null, null);
                        if (deletedCount > 0) {
                            Log.d("FileDelete", "File deleted successfully: " + uri.toString());
                        } else {
                            Log.d("FileDelete", "Failed to delete file: " + uri.toString());
                        }
                    }
                } else if (uri.getScheme().equals("file")) {
                    // 处理 file:// URI 的删除（根据路径操作文件系统）
                    String filePath = uri.getPath();
                    if (filePath != null) {
                        File fileToDel = new File(filePath);
                        if (fileToDel.isDirectory()) {
                            // 如果是文件夹，递归删除文件夹及内容
                            deleteFolder(fileToDel);
                        } else {
                            // 删除文件
                            if (fileToDel.exists() && fileToDel.delete()) {
                                Log.d("FileDelete", "File deleted successfully: " + filePath);
                            } else {
                                Log.d("FileDelete", "Failed to delete file: " + filePath);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("FileDelete", "Error deleting file: " + uri.toString(), e);
            }
        }
    }

    /**
     * Depth-first: children are removed before their folder, because File.delete does not remove a
     * non-empty directory. Individual results are ignored.
     */
    private void deleteFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteFolder(file);
                } else {
                    file.delete();
                }
            }
        }
        folder.delete();
    }

    /**
     * Resolves the folder's filesystem path from the DATA column of the first row, then deletes it
     * recursively through the File overload.
     */
    private void deleteFolder(Uri uri) {
        @SuppressLint("Recycle") Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String folderPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            File folder = new File(folderPath);
            deleteFolder(folder);
        }
        cursor.close();
    }


    /**
     * Reloads the grid from the current videoPath folder, the same way onCreate does, and hides c1
     * once the entries are requested. The stored SPUtils count is left unchanged.
     */
    public void update() {
        // A fresh list is built on each reload and handed to the adapter at once, so an empty
        // folder shows empty. getValue fills it on the UI thread, and the old list is dropped.
        videos = new ArrayList<>();
        gridVideoManageAdapter.setVideos(videos);
        if (PlayersApplication.getSharedViewModel().videoPath.isEmpty())
            paths = LZYFileUtils.INSTANCE.getAllUrisInDirectory(new File(getFilesDir(), "videos"));
        else
            paths = LZYFileUtils.INSTANCE.getAllUrisInDirectory(new File(getFilesDir(), "videos/" + PlayersApplication.getSharedViewModel().videoPath));

        Log.d("TAG", "一共" + paths.size());

        try {
            getValue(paths);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        binding.c1.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets videoPath so that the next opening lists the root "videos" folder.
        PlayersApplication.getSharedViewModel().videoPath = "";
    }

    /**
     * Renames within the same parent directory and returns File.renameTo's result. For example,
     * ".../videos/a" with the name "b" becomes ".../videos/b". Plain files are renamed the same
     * way.
     */
    public boolean renameFolder(String currentPath, String newFolderName) {
        File currentFolder = new File(currentPath);
        String parentDir = currentFolder.getParent();
        File newFolder = new File(parentDir, newFolderName);

        // 执行重命名操作
        boolean success = currentFolder.renameTo(newFolder);
        if (success) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * File URIs give their last path segment, and content URIs give the MediaStore DISPLAY_NAME of
     * the first row. Other schemes, or an empty query, return null.
     */
    private String getFileName(Uri uri) {
        String fileName = null;

        if (uri.getScheme().equals("file")) {
            // 从 file:// URI 提取文件名
            String filePath = uri.getPath();
            if (filePath != null) {
                File file = new File(filePath);
                fileName = file.getName();
            }
        } else if (uri.getScheme().equals("content")) {
            // 从 content:// URI 提取文件名
            String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME};
            @SuppressLint("Recycle") Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
                fileName = cursor.getString(columnIndex);
                cursor.close();
            }
        }

        return fileName;
    }

    /**
     * Runs the callback at once if MANAGE_EXTERNAL_STORAGE is already granted. Otherwise it
     * requests the permission through XXPermissions with PermissionInterceptor(1).
     */
    private void checkPermissions(IPremissionCallback iPremissionCallback) {

        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            iPremissionCallback.successCallBack();
            return;
        }
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            iPremissionCallback.successCallBack();
        } else {
            XXPermissions.with(this)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor(1))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            iPremissionCallback.successCallBack();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            // After a permanent denial the system permission page is opened. A
                            // plain denial only shows a toast. The callback runs in neither case.
                            if (never) {
                                XXPermissions.startPermissionActivity(DevUtils.getContext(), permissions);
                            } else {
                                Toast.makeText(DevUtils.getContext(), "权限被拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
}
