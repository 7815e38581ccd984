/*
 * Shows the entries stored under the app's private "images" directory in a grid, or the entries of
 * one subfolder when the shared view model's imagePath is non-empty, and lets the user act on the
 * selected ones. Each entry becomes an ImageBean holding a URI, a display name and a size, where
 * size -1 marks a folder. Four action rows move selected files out to Documents, move them into a
 * chosen folder, rename one entry, or delete entries, and each ends with update(), which rescans
 * the directory and resets the adapter. Importing goes from the add button through the photo
 * picker into onActivityResult, which copies the picked photos into the private directory and then
 * offers to delete the originals. onDestroy clears imagePath, so the next onCreate lists the
 * top-level directory unless imagePath is set again first.
 */
package com.belvinix.players.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belvinix.players.PlayersApplication;
import com.belvinix.players.R;
import com.belvinix.players.adapter.lzy.GridImageManageAdapter;
import com.belvinix.players.bean.lzy.BaseActivity;
import com.belvinix.players.bean.lzy.ImageBean;
import com.belvinix.players.databinding.ActivityImageManageBinding;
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
import java.util.ArrayList;
import java.util.List;

public class ImageManageActivity extends BaseActivity {
    ActivityImageManageBinding binding;
    /**
     * Grid entries built from imageUris in the same order; update() and onActivityResult assign a
     * fresh list instead of clearing this one.
     */
    List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * URIs listed from the directory being shown; the adapter is handed this list next to the
     * beans built from it.
     */
    List<Uri> imageUris;
    /**
     * Preference key for the entry count, which only onCreate writes; later rescans in update()
     * leave the stored value unchanged.
     */
    public static final String key_image = "key_image";
    GridImageManageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_manage);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_manage);
        setToolbar(R.id.toolbar_image, R.id.title_image, "私密图片");
        // An empty imagePath lists <filesDir>/images; a value such as "trip" lists
        // <filesDir>/images/trip and also hides the move-to-folder row.
        if (PlayersApplication.getSharedViewModel().imagePath.isEmpty()) {
            imageUris = LZYFileUtils.INSTANCE.getAllUrisInDirectory(new File(getFilesDir(), "images"));
        } else {
            binding.rowLayoutTwo.setVisibility(View.GONE);
            imageUris = LZYFileUtils.INSTANCE.getAllUrisInDirectory(new File(getFilesDir(), "images/" + PlayersApplication.getSharedViewModel().imagePath));
        }
        Log.d("TAG", "一共" + imageUris.size());
        // The count covers every URI the listing returned, folders included if the listing yields
        // them, because nothing is filtered before this point.
        SPUtils.getInstance().setInt(key_image, imageUris.size());
        for (Uri uri : imageUris) {
            Log.d("TAG", uri.getPath());
            // getFileSize gives -1 for a directory, and the action rows below rely on that -1 to
            // tell folders apart from files.
            imageBeans.add(new ImageBean(uri, getFileName(uri), getFileSize(uri)));
        }
        // The adapter reports through this callback: 0 shows the action rows in contentLayout and
        // hides the add button, and any other value hides the rows and shows the add button again.
        adapter = new GridImageManageAdapter(this, imageBeans, new SelectIcon() {
            @Override
            public void selectIcon(int icon) {
                if (icon == 0) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.add.setVisibility(View.GONE);
                } else {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.add.setVisibility(View.VISIBLE);
                }
            }
        });
        // Moves the selected files out of the private store. Folders are skipped because of the
        // fileSize != -1 test, and paths and URIs are collected side by side so each path keeps
        // its URI.
        binding.rowLayoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> selectedPaths = new ArrayList<>();
                ArrayList<Uri> selectedUris = new ArrayList<>();
                for (ImageBean b : adapter.getImages()) {
                    if (b.select && b.fileSize != -1) {
                        selectedPaths.add(b.uri.getPath());
                        selectedUris.add(b.uri);
                    }
                }
                ArrayList<Uri> failed = new ArrayList<>();
                for (String p : selectedPaths) {
                    File file = new File(p);
                    // Each file is saved to Documents before the delete below runs; a file whose
                    // copy failed is kept.
                    if (!FileUtils.saveFileToDocuments(ImageManageActivity.this, p, file.getName()))
                        failed.add(selectedUris.get(selectedPaths.indexOf(p)));
                }
                // Only the files whose copy succeeded are deleted. With nothing selected, both
                // lists stay empty, and only the toast and the rescan run.
                selectedUris.removeAll(failed);
                deleteFiles(selectedUris);
                Toast.makeText(ImageManageActivity.this, "已将除文件夹以外的内容移出", Toast.LENGTH_SHORT).show();
                update();
            }
        });
        // Moves the selected files into a folder the user picks from the entries currently shown.
        // Only folders can be targets, so with no folder in the grid the popup list is empty.
        binding.rowLayoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> selectedPaths = new ArrayList<>();
                ArrayList<Uri> selectedUris = new ArrayList<>();
                List<ImageBean> folders = new ArrayList<>();
                List<String> folderNames = new ArrayList<>();
                for (ImageBean b : adapter.getImages()) {
                    if (b.select && b.fileSize != -1) {
                        selectedPaths.add(b.uri.getPath());
                        selectedUris.add(b.uri);
                    }
                    // Folder entries become move targets. folders and folderNames are filled
                    // together, so the index picked in the popup points to the same folder in
                    // both.
                    if (b.fileSize == -1) {
                        folders.add(b);
                        folderNames.add(b.fileName);
                    }
                }
                // The int passed back is the position picked in folderNames, and it is used as an
                // index into folders.
                ListBottomPopupView folderPopup = new ListBottomPopupView(ImageManageActivity.this, folderNames, new SelectIcon() {
                    @Override
                    public void selectIcon(int icon) {
                        int j = 0;
                        ArrayList<Uri> failed = new ArrayList<>();
                        for (String p : selectedPaths) {
                            // selectedPaths and selectedUris are filled in the same loop, so j
                            // names the same file in both. For example, "/x/a.jpg" goes to the
                            // folder path + "/a.jpg". A file whose copy failed is kept.
                            if (!FileUtils.copyFile(ImageManageActivity.this, p, folders.get(icon).uri.getPath() + "/" + getFileName(selectedUris.get(j))))
                                failed.add(selectedUris.get(j));
                            // j has to advance once per path, whether or not the copy failed, to
                            // stay aligned with selectedUris.
                            j++;
                        }
                        // As in row one, files that failed to copy are dropped before deleting, so
                        // a file is removed only once its copy exists.
                        selectedUris.removeAll(failed);
                        deleteFiles(selectedUris);
                        Toast.makeText(ImageManageActivity.this, "已将除文件夹以外的内容移动", Toast.LENGTH_SHORT).show();
                        update();
                    }
                });
                new XPopup.Builder(ImageManageActivity.this).asCustom(folderPopup).show();
            }
        });
        // Renames the single selected entry, which may be a file or a folder, because renameFolder
        // works on any path. A second selected entry stops the action with a toast before any
        // popup opens.
        binding.rowLayoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = null;
                for (ImageBean b : adapter.getImages()) {
                    if (b.select) {
                        if (path == null) {
                            path = b.uri.getPath();
                        } else {
                            Toast.makeText(ImageManageActivity.this, "只能选中一个文件", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // The loop reassigns path, so this effectively final copy is needed for the
                // listener below.
                String finalPath = path;
                MyBottomPopupView bottomPopup = new MyBottomPopupView(ImageManageActivity.this, new MyBottomPopupView.OnClick() {
                    @Override
                    public void onClick(String name) {
                        // The boolean from renameFolder is ignored, and update() rescans whether
                        // or not the rename took place.
                        renameFolder(finalPath, name);
                        update();
                    }
                });
                new XPopup.Builder(ImageManageActivity.this)
                        .asCustom(bottomPopup).show();
            }
        });
        // Deletes every selected entry, folders included, without copying them anywhere first.
        // deleteFiles removes directories together with their contents.
        binding.rowLayoutFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ImageBean> images = adapter.getImages();
                ArrayList<Uri> selectedUris = new ArrayList<>();
                for (ImageBean b : images) {
                    if (b.select) {
                        selectedUris.add(b.uri);
                    }
                }
                deleteFiles(selectedUris);
                update();
            }
        });

        adapter.setUris(imageUris);
        binding.gridView.setAdapter(adapter);
        // At the top level, a popup offers either import (icon 1) or a new folder (any other
        // value), and both run only after the storage-permission check. Inside a subfolder the
        // button opens the picker directly, without that check.
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PlayersApplication.getSharedViewModel().imagePath.isEmpty()) {
                    new XPopup.Builder(ImageManageActivity.this).asCustom(new ZhihuCommentPopup(1, ImageManageActivity.this, new SelectIcon() {
                        @Override
                        public void selectIcon(int icon) {
                            checkPermissions(new IPremissionCallback() {
                                @Override
                                public void successCallBack() {
                                    if (icon == 1) {
                                        getImage();
                                    } else {
                                        MyBottomPopupView bottomPopup = new MyBottomPopupView(ImageManageActivity.this, new MyBottomPopupView.OnClick() {
                                            @Override
                                            public void onClick(String name) {
                                                String folderPath = LZYFileUtils.INSTANCE.createSubdirectoryInImages(ImageManageActivity.this, name);
                                                if (folderPath != null) {
                                                    Toast.makeText(ImageManageActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                                                    // The new folder goes in at index 0 of both the bean
                                                    // list and the adapter's URI list, with size -1.
                                                    // This keeps the two lists aligned and marks the
                                                    // entry as a folder without a rescan.
                                                    imageBeans.add(0, new ImageBean(Uri.parse(folderPath), name, -1));
                                                    adapter.setNewImages(imageBeans);
                                                    adapter.getUris().add(0, Uri.parse(folderPath));
                                                    adapter.setUris(adapter.getUris());
                                                } else {
                                                    Toast.makeText(ImageManageActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                        new XPopup.Builder(ImageManageActivity.this)
                                                .asCustom(bottomPopup).show();
                                    }
                                }
                            });
                        }
                    })).show();
                } else {
                    getImage();
                }
            }
        });

        // The label text itself holds the toggle state: "全选" means that pressing it now selects
        // all, and the label then switches to the cancel text.
        binding.titleAllImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if(binding.titleAllImage.getText().toString().equals("全选")){
                    binding.titleAllImage.setText("取消全选");
                    adapter.setAllSelected(true);
                }else{
                    binding.titleAllImage.setText("全选");
                    adapter.setAllSelected(false);
                }
            }
        });

        SettingFragment.adLoad(1,null,null,this,this);
    }

    /**
     * Runs the callback at once when MANAGE_EXTERNAL_STORAGE is already granted, and otherwise
     * requests it through XXPermissions. The callback runs only on a grant. A permanent denial
     * opens the system permission page, any other denial shows a toast, and neither one calls
     * back.
     */
    private void checkPermissions(IPremissionCallback callback) {
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            callback.successCallBack();
            return;
        }
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            callback.successCallBack();
        } else {
            XXPermissions.with(this)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(new PermissionInterceptor(5))
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            callback.successCallBack();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                XXPermissions.startPermissionActivity(DevUtils.getContext(), permissions);
                            } else {
                                Toast.makeText(DevUtils.getContext(), "权限被拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Opens the photo picker for images only, with no camera, up to 10 items and request code 1.
     * The picked URIs come back in onActivityResult under "SELECTED_PHOTOS".
     */
    public void getImage() {
        FilePickerBuilder.getInstance()
                .setActivityTheme(R.style.BlackTheme)
                .enableCameraSupport(false)
                .enableVideoPicker(false)
                .enableImagePicker(true)
                .setMaxCount(10)
                .pickPhoto(this, 1);
    }

    /**
     * Any result that carries data is handled, whatever its request or result code. A cancelled
     * pick that returns null data exits at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        imageBeans = new ArrayList<>();
        // The picker returns content URIs. Each one is turned into a filesystem path by
        // getFilePathFromUri and copied into the folder named by imagePath, or into the top level
        // when imagePath is empty.
        ArrayList<Uri> resultList = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
        for (Uri u : resultList) {
            LZYFileUtils.INSTANCE.saveImageFileToPrivateDirectory(this,getFilePathFromUri(u),false,PlayersApplication.getSharedViewModel().imagePath);
        }
        // The grid is refreshed before the question is asked, so the imported copies are already
        // listed when the dialog appears.
        update();
        new XPopup.Builder(this).asConfirm("导入", "是否删除相册中的对应文件", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming passes the picker's original URIs, not the private copies, to
                // deleteFiles.
                deleteFiles(resultList);
            }
        }).setCancelText("取消").setConfirmText("确定").show();
    }

    /**
     * A file URI gives the last path segment, for example "/x/a.jpg" gives "a.jpg". A content URI
     * gives the DISPLAY_NAME column of the first row. Any other scheme, or a query with no rows,
     * returns null.
     */
    private String getFileName(Uri uri) {
        String fileName = null;
        if (uri.getScheme().equals("file")) {
            String absolutePath = uri.getPath();
            if (absolutePath != null) {
                File file = new File(absolutePath);
                fileName = file.getName();
            }
        } else if (uri.getScheme().equals("content")) {
            String[] projection = {MediaStore.MediaColumns.DISPLAY_NAME};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                fileName = cursor.getString(index);
            }
            if (cursor != null) cursor.close();
        }
        return fileName;
    }

    /**
     * Starts at -1, which is kept for directories and for URIs that cannot be read. For example, a
     * 2048-byte file URI returns 2048, and a directory returns -1 before its length is read.
     */
    private long getFileSize(Uri uri) {
        long size = -1;
        if (uri.getScheme().equals("file")) {
            String absolutePath = uri.getPath();
            if (absolutePath != null) {
                File file = new File(absolutePath);
                if (file.isDirectory()) return -1;
                size = file.length();
            }
        } else if (uri.getScheme().equals("content")) {
            String[] projection = {MediaStore.MediaColumns.SIZE};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE);
                size = cursor.getLong(index);
            }
            if (cursor != null) cursor.close();
        }
        return size;
    }


    /**
     * A content URI is resolved through the MediaStore DATA column of its first row, and a file
     * URI through its path. Other schemes, or a query with no rows, give null.
     */
    public String getFilePathFromUri(@NonNull Uri uri) {
        String realPath = null;

        if (uri.getScheme().equals("content")) {
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    realPath = cursor.getString(index);
                }
                cursor.close();
            }
        } else if (uri.getScheme().equals("file")) {
            realPath = uri.getPath();
        }
        return realPath;
    }

    /**
     * A content URI counts as a directory only when its query succeeds and returns zero rows. A
     * null cursor leaves the result false.
     */
    private boolean isDirectory(Uri uri) {
        boolean isDir = false;
        if (uri.getScheme().equals("content")) {
            // 如果URI的开头是一个目录路径，则构造一个Cursor来查询该目录
            String[] projection = {MediaStore.Images.ImageColumns._ID};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() == 0) {
                    isDir = true;
                }
                cursor.close();
            }
        } else if (uri.getScheme().equals("file")) {
            // 如果URI的开头是一个文件路径，则检查该路径是否是一个目录
            File file = new File(uri.getPath());
            return file.isDirectory();
        }

        return isDir;
    }

    /**
     * imagePath lives in the shared view model, so clearing it here keeps a subfolder choice from
     * carrying over into the next time this activity is opened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayersApplication.getSharedViewModel().imagePath = "";
    }


    /**
     * 删除文件，可以根据Uri判断路径或文件
     */
    public void deleteFiles(@NonNull ArrayList<Uri> uris) {
        // Each URI is handled inside its own try block, so a failure is only logged and the
        // remaining URIs are still processed. Schemes other than content and file are passed over.
        for (Uri uri : uris) {
            // 获取Uri的Scheme
            try {
                if (uri.getScheme().equals("content")) {
                    // A content URI that isDirectory reports as a directory is deleted through its
                    // resolved path. All other content URIs go to ContentResolver.delete, and the
                    // number of rows it returns decides which log line is written.
                    if (isDirectory(uri)) {
                        deleteFolder(uri);
                        continue;
                    }
                    // 如果是内容提供者（ContentProvider），则删除对应文件
                    int count = getContentResolver().delete(uri, null, null);
                    if (count > 0) {
                        Log.d("FileDelete", "File deleted successfully: " + uri.toString());
                    } else {
                        Log.d("FileDelete", "Failed to delete file: " + uri.toString());
                    }
                } else if (uri.getScheme().equals("file")) {
                    // 如果是文件，则根据文件路径删除文件
                    String filePath = uri.getPath();
                    if (filePath != null) {
                        File file = new File(filePath);
                        // A file URI that points to a directory is emptied and removed
                        // recursively, and the loop then continues with the next URI.
                        if (file.isDirectory()) {
                            // 如果URI的开头是一个目录路径，则构造一个File对象来操作该目录
                            deleteFolder(file);
                            continue;
                        }
                        if (file.exists() && file.delete()) {
                            Log.d("FileDelete", "File deleted successfully: " + filePath);
                        } else {
                            Log.d("FileDelete", "Failed to delete file: " + filePath);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("FileDelete", "Error deleting file: " + uri.toString(), e);
            }
        }
    }

    /**
     * Deletes depth-first, children before their parent, because a non-empty directory cannot be
     * deleted with File.delete. The delete results are not checked, so a folder with a child that
     * could not be removed stays in place.
     */
    private void deleteFolder(@NonNull File folder) {
        // 删除文件夹中的所有文件和子文件夹
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // 如果是子文件夹，则递归调用此方法来删除它
                    deleteFolder(file);
                } else {
                    // 如果是文件，则删除它
                    file.delete();
                }
            }

        }
        // 删除空的文件夹
        folder.delete();
    }

    /**
     * Looks up the DATA path of the first row the query returns and deletes that path recursively.
     * If the query gives no row, nothing is deleted.
     */
    private void deleteFolder(@NonNull Uri folderUri) {
        // 打开文件夹
        Cursor cursor = getContentResolver().query(folderUri, null, null, null, null);

        // 如果文件夹不为空，则递归删除文件夹中的所有文件和子文件夹
        if (cursor != null && cursor.moveToFirst()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            deleteFolder(new File(path));
        }

        // 关闭Cursor
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Rebuilds the listing with the same directory rule as onCreate, replaces both lists in the
     * adapter, and hides the action rows while showing the add button again. Every action calls
     * this method at its end.
     */
    public void update() {
        imageBeans = new ArrayList<>();
        if (PlayersApplication.getSharedViewModel().imagePath.isEmpty()) {
            imageUris = LZYFileUtils.INSTANCE.getAllUrisInDirectory(new File(getFilesDir(), "images"));
        } else {
            imageUris = LZYFileUtils.INSTANCE.getAllUrisInDirectory(new File(getFilesDir(), "images/" + PlayersApplication.getSharedViewModel().imagePath));
        }
        Log.d("TAG", "一共" + imageUris.size());
        for (Uri uri : imageUris) {
            imageBeans.add(new ImageBean(uri, getFileName(uri), getFileSize(uri)));
        }
        adapter.setUris(imageUris);
        adapter.setNewImages(imageBeans);
        binding.contentLayout.setVisibility(View.GONE);
        binding.add.setVisibility(View.VISIBLE);
    }

    /**
     * The renamed entry stays in the same parent directory: "/d/images/a" renamed to "b" becomes
     * "/d/images/b". The return value is whatever File.renameTo returns.
     */
    public boolean renameFolder(String folderPath, String newName) {
        File folder = new File(folderPath);
        String parentFolderPath = folder.getParent(); // 获取父文件夹路径
        File newFolder = new File(parentFolderPath, newName); // 构建新文件夹对象
        return folder.renameTo(newFolder); // 重命名当前文件夹
    }
}
