/*
 * Instance wrappers over android.graphics.BitmapFactory for decoding a file path or a drawable
 * resource; LazyImageLoader receives one through its constructor.
 */
package sk.net.beldelix;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapFactory {

    public Bitmap decodeFile(String pathName) {
        return android.graphics.BitmapFactory.decodeFile(pathName);
    }
    
    public Bitmap fromResource(Context ctx, int drawableRes) {
        return android.graphics.BitmapFactory.decodeResource(ctx.getResources(), drawableRes);
    }
}
