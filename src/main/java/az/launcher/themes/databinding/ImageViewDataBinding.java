/*
 * Two static binding adapters load an image into an ImageView with Glide, centre-cropped and with
 * DiskCacheStrategy.ALL caching, and make the view visible once Glide reports the target size.
 */
package az.launcher.themes.databinding;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import az.launcher.themes.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageViewDataBinding {

    @BindingAdapter(value = {"drawable"}, requireAll = false)
    public static void setDrawable(ImageView imageView, int color) {
        // The int parameter named color is given to Glide.load unchanged, so Glide treats it as an
        // Integer model, that is, a resource id.
        Glide.with(imageView.getContext())
                .load(color)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(imageView).getSize((width, height) -> {
            // Runs when the target knows its size; isShown is also false when an ancestor is
            // hidden, and setting this view VISIBLE leaves the ancestors unchanged.
            if (!imageView.isShown()) {
                imageView.setVisibility(View.VISIBLE);
            }
        });
    }

    @BindingAdapter(value = {"srcNoti"}, requireAll = false)
    public static void srcNoti(ImageView imageView, int value) {
        Glide.with(imageView.getContext())
                .load(value == 0 ? R.drawable.noti_msg : R.drawable.noti_call)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(imageView).getSize((width, height) -> {
            // 0 selects noti_msg; any other value, e.g. 1 or -1, selects noti_call.
            if (!imageView.isShown()) {
                imageView.setVisibility(View.VISIBLE);
            }
        });
    }

}
