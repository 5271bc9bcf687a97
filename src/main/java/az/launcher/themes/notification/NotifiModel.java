package az.launcher.themes.notification;

import android.graphics.Bitmap;

/**
 * One notification row: title, text and the icon (may be null).
 */
public class NotifiModel {
    private String title;
    private String text;
    private Bitmap imgBitmap;

    public NotifiModel(String title, String text, Bitmap imgBitmap) {
        this.title = title;
        this.text = text;
        this.imgBitmap = imgBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Bitmap getImgBitmap() {
        return imgBitmap;
    }
}
