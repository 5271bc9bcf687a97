/*
 * Decodes an image resource scaled down toward a requested size. It first reads only the image's
 * dimensions, then decodes the pixels with a sample size derived from comparing the aspect ratios.
 */
package az.launcher.themes.helper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class BitmapScalingHelper {

    public static Bitmap decodeResource(Resources res, int resourceId,
                                        int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills outWidth and outHeight in options without
        // allocating pixels.
        BitmapFactory.decodeResource(res, resourceId, options);

        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight,reqWidth,reqHeight);
        // The bitmap itself is decoded with that sample size
        Bitmap bitmap = BitmapFactory.decodeResource(res, resourceId, options);
        if(bitmap == null){
            Log.e("ERR","Failed to decode resource - " + resourceId + " " + res.toString());
            return null;
        }
        return bitmap;
    }

    /**
     * Divides along the dimension that limits the fit. For example, a 1000x500 image wanted at
     * 200x200 has the wider ratio, so the result is 1000/200 = 5, and integer division rounds
     * down.
     */
    public static int calculateSampleSize(int width, int height, int desiredWidth, int desiredHeight){
        if((float)width/height > (float)desiredWidth/desiredHeight){
            return width / desiredWidth;
        }else{
            return height / desiredHeight;
        }
    }

}
