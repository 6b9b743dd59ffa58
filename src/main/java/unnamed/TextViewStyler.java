/*
 * Static helpers that change a TextView's Paint directly. The outline presets pass stroke widths 1
 * to 4 to setOutlineWidth, which switches the style to FILL_AND_STROKE. The bold helpers turn fake
 * bold on or off.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewStyler {

    public static void setOutlineThick(TextView textView) {
        setOutlineWidth(textView, 3);
    }

    public static void setOutlineThin(TextView textView) {
        setOutlineWidth(textView, 1);
    }

    public static void setStrikeThrough(TextView textView) {
        // setFlags replaces every existing paint flag with just these two, so flags set earlier
        // are dropped.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void clearBold(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }

    public static void setOutlineWidth(TextView textView, int width) {
        // Negative widths are clamped to 0.
        if (width < 0) width = 0;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
    }

    public static void clearOutline(TextView textView) {
        // Keeps the FILL_AND_STROKE style; only the stroke width is reset to 0.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
    }

    public static void setOutlineMedium(TextView textView) {
        setOutlineWidth(textView, 2);
    }

    public static void setBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }

    public static void setOutlineHeavy(TextView textView) {
        setOutlineWidth(textView, 4);
    }

}
