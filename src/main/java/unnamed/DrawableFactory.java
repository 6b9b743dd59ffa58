/*
 * Builds rounded-rectangle GradientDrawables, either filled with one color or drawn as a
 * transparent outline.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableFactory {


    public static GradientDrawable createRoundedDrawable(int pRadius, int color, boolean isFill, int borderSize) {
        long startTime = System.currentTimeMillis();
        // setCornerRadii takes an x and y radius for each of four corners, so all eight entries
        // get the same value for uniform rounding.
        float[] radius = new float[8];
        radius[0] = pRadius;
        radius[1] = pRadius;
        radius[2] = pRadius;
        radius[3] = pRadius;
        radius[4] = pRadius;
        radius[5] = pRadius;
        radius[6] = pRadius;
        radius[7] = pRadius;

        GradientDrawable shapeDrawable = new GradientDrawable();//创建一个drawable
        shapeDrawable.setCornerRadii(radius);//设置圆角半径
        // Filled shapes get the color and a zero-width stroke; outlines get a transparent body and
        // a borderSize stroke in that color.
        shapeDrawable.setColor(isFill ? color : Color.TRANSPARENT);//设置背景颜色
        shapeDrawable.setStroke(isFill ? 0 : borderSize, color);//设置边框宽度及边框颜色
        // The elapsed time is printed only when it exceeds the fixed threshold below.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535521177L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shapeDrawable;
    }



}
