/*
 * Plain data holder for a theme: an id, a main bitmap, download text and link strings, and a list
 * of strings, all mutable through getters and setters.
 */
package az.launcher.themes.model;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class ThemeModel {
        /**
         * Package-private, so classes in the model package can also read and write these fields
         * directly.
         */
        String id,text_download,link_download;
        Bitmap imgMain;
        ArrayList<String> list;

    public ThemeModel(String id, Bitmap imgMain, String text_download, String link_download, ArrayList<String> list) {
        this.id = id;
        this.imgMain = imgMain;
        this.text_download = text_download;
        this.link_download = link_download;
        this.list = list;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Bitmap getImgMain() {
        return imgMain;
    }

    public void setImgMain(Bitmap imgMain) {
        this.imgMain = imgMain;
    }

    public String getText_download() {
        return text_download;
    }

    public void setText_download(String text_download) {
        this.text_download = text_download;
    }

    public String getLink_download() {
        return link_download;
    }

    public void setLink_download(String link_download) {
        this.link_download = link_download;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this model's contents.
     */
    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }
}
