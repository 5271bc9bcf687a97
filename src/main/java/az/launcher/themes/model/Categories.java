package az.launcher.themes.model;

/**
 * A theme category card: its image URL, its name and its like count (may be null).
 */
public class Categories {
    private String urlImage;
    private String type;
    private String like;

    public Categories(String urlImage, String type, String like) {
        this.urlImage = urlImage;
        this.type = type;
        this.like = like;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getType() {
        return type;
    }

    public String getLike() {
        return like;
    }
}
