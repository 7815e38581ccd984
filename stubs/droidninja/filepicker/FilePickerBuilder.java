// Stands in for droidninja FilePicker's droidninja.filepicker.FilePickerBuilder: opens
// FilePickerActivity over the device's images or videos; the picked content Uris come back to
// onActivityResult as the ArrayList<Uri> extra "SELECTED_PHOTOS".
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

public class FilePickerBuilder {
    private int theme;
    private boolean video;
    private boolean image = true;
    private int maxCount = 9;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /** The stand-in has no camera entry. */
    public FilePickerBuilder enableCameraSupport(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        video = enable;
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        image = enable;
        return this;
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public void pickPhoto(Activity context, int requestCode) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_THEME, theme);
        intent.putExtra(FilePickerActivity.EXTRA_IMAGES, image);
        intent.putExtra(FilePickerActivity.EXTRA_VIDEOS, video);
        intent.putExtra(FilePickerActivity.EXTRA_MAX, maxCount);
        context.startActivityForResult(intent, requestCode);
    }
}
