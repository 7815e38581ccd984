// Stands in for com.rain.crow.PhotoPickOptions (PhotoPick picker): the picker's folders and theme colour.
package com.rain.crow;

public class PhotoPickOptions {
    public String filePath;
    public String imagePath;
    public int photoPickThemeColor;
}
