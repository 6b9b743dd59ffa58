/*
 * Static helpers for display text: span builders that put absolute size, foreground color or
 * strikethrough spans on parts of a CharSequence, number formatters that round to two places or
 * shorten counts by dividing by 10,000 or 1,000,000, and a wrapper that inserts line breaks so
 * text fits a TextView width. cleanText feeds setWrappedText, and both rounding formatters hand
 * their result to trimTrailingZero. No state is kept between calls.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {
    /**
     * The first size covers text1's characters and the second everything after, e.g. "12" and ".5"
     * give spans 0 to 2 and 2 to 4; with one character or fewer no spans are set.
     */
    public static SpannableStringBuilder appendWithSizes(
            CharSequence text1, int size1, CharSequence text2, int size2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString firstPart = SpannableString.valueOf(text1);
        SpannableString secondPart = SpannableString.valueOf(text2);
        builder.append(firstPart).append(secondPart);
        if (builder.length() > 1) {
            AbsoluteSizeSpan first = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan second = new AbsoluteSizeSpan(size2);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge
            // of a span does not take its size.
            builder.setSpan(first, 0, text1.length(), 33);
            builder.setSpan(second, text1.length(), builder.length(), 33);
        }
        return builder;
    }

    /**
     * Runs four regex replacements in sequence, each on the previous pass's output, then deletes
     * every match of a fifth pattern and trims outer whitespace. String.replaceAll reads its first
     * argument as a regex and treats $ and backslash in the replacement specially. A null input
     * throws NullPointerException.
     */
    public static String cleanText(String input) {
        String result = input.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        result = result.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        result = result.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        result = result.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(result);
        return matcher.replaceAll("").trim();
    }

    public static CharSequence formatPrice(double value) {
        // Zero, negatives and NaN all become 0, because NaN > 0 is false.
        double validValue = value > 0 ? value : 0;
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below,
        // rounds to 2.67 rather than 2.68; positive infinity passes the clamp and makes this
        // constructor throw NumberFormatException.
        BigDecimal bd = new BigDecimal(validValue);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return trimTrailingZero(bd.doubleValue());
    }

    /**
     * split must lie between 0 and text.length(): the first color covers the characters before
     * split and the second the rest; text of length 0 or 1 is returned without spans.
     */
    public static SpannableStringBuilder applyTwoColors(
            CharSequence text, int split, int color1, int color2) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan firstColor = new ForegroundColorSpan(color1);
            ForegroundColorSpan secondColor = new ForegroundColorSpan(color2);
            builder.setSpan(firstColor, 0, split, 33);
            builder.setSpan(secondColor, split, text.length(), 33);
        }
        return builder;
    }

    /**
     * The raw text is what is shown when no width can be found; otherwise the cleaned text is
     * broken greedily, character by character.
     */
    public static void setWrappedText(TextView tv, String text, int width) {
        String cleanedText = cleanText(text);
        StringBuilder result = new StringBuilder();
        Paint paint = tv.getPaint();
        float availableWidth = width;
        // A width of 0 means the caller gave none: the raw text is set and measured unconstrained,
        // and its natural width minus horizontal padding becomes the limit.
        if (availableWidth == 0) {
            tv.setText(text);
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv.measure(measureSpec, measureSpec);
            availableWidth = tv.getMeasuredWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        }
        // Still no positive width, so the uncleaned text is shown without wrapping.
        if ((int) availableWidth <= 0) {
            tv.setText(text);
            return;
        }
        // split drops trailing empty strings, so "a" followed by two newlines yields just ["a"];
        // the endsWith check below then keeps one final newline.
        String[] paragraphs = cleanedText.replaceAll("\r", "").split("\n");
        for (String line : paragraphs) {
            // A paragraph that fits is copied whole; only overlong ones are measured per
            // character.
            if (paint.measureText(line) <= availableWidth) {
                result.append(line);
            } else {
                float lineWidth = 0;
                for (int i = 0; i != line.length(); i++) {
                    char ch = line.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;
                    // A character wider than the line still goes on its own line
                    if (lineWidth <= availableWidth || lineWidth == charWidth) {
                        result.append(ch);
                    } else {
                        result.append("\n");
                        // Stepping back makes the loop re-read the character that overflowed so it
                        // starts the new line; e.g. width 10 with 4-wide characters turns "abc"
                        // into "ab", newline, "c".
                        i--;
                        lineWidth = 0;
                    }
                }
            }
            // Every paragraph gets a trailing newline; the last one is removed below unless the
            // cleaned text itself ended with a newline, and empty input yields [""] and so ends as
            // "".
            result.append("\n");
        }
        if (!cleanedText.endsWith("\n")) {
            result.deleteCharAt(result.length() - 1);
        }
        tv.setText(result.toString());
    }

    /**
     * Values of 10,000 or more are divided by 10,000.0, e.g. "25000" passes 2.5 to the format
     * pattern; smaller and negative values come back unchanged. Null, non-digit or
     * out-of-int-range input prints a stack trace and returns an empty string.
     */
    public static String formatWanCount(String number) {
        try {
            int num = Integer.parseInt(number);
            if (num >= 10000) {
                double result = num / 10000.0;
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            }
            return number;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The strikethrough starts at s1.length(), so it covers only s2's characters; a combined
     * length under 2 returns the plain concatenation.
     */
    public static CharSequence concatStrikethrough(CharSequence s1, CharSequence s2) {
        CharSequence result = "" + s1 + s2;
        if (result.length() > 1) {
            SpannableString spannableString = new SpannableString(result);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, s1.length(), result.length(), 33);
            return spannableString;
        }
        return result;
    }

    public static void setWrappedTextAuto(TextView tv, String text) {
        // Width 0 makes setWrappedText measure the view itself.
        setWrappedText(tv, text, 0);
    }

    /**
     * Same rounding as formatPrice but without clamping, so negatives keep their sign; HALF_UP
     * moves ties away from zero.
     */
    public static CharSequence formatTwoDecimals(double value) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return trimTrailingZero(bd.doubleValue());
    }

    /**
     * The larger unit is tried first: 1,500,000 gives 1.5 with the million pattern, 25,000 gives
     * 2.5 with the ten-thousand pattern, and anything under 10,000 is returned unchanged. Parse
     * failures print a stack trace and return an empty string.
     */
    public static String formatCount(String number) {
        try {
            int num = Integer.parseInt(number);
            if (num >= 1000000) {
                // Million format
                double result = num / 1000000.0;
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            } else if (num >= 10000) {
                // Wan format
                double result = num / 10000.0;
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            }
            return number;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isNumeric(String str) {
        // The pattern is compiled on every call, and matches() requires the whole string to fit
        // it, not just a prefix.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pattern.matcher(str).matches();
    }

    /**
     * String.valueOf switches to scientific notation for magnitudes of 10^7 and above or below
     * 10^-3; when the suffix matches, the value is re-rendered through an int cast, which
     * truncates toward zero and caps at the int range.
     */
    public static String trimTrailingZero(double value) {
        String str = String.valueOf(value);
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) value);
        }
        return str;
    }

    public static SpannableStringBuilder applySizeSpan(CharSequence text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = SpannableString.valueOf(text);
        builder.append(spannableString);
        // As in the other span helpers, a one-character text gets no size span.
        if (builder.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
            builder.setSpan(sizeSpan, 0, text.length(), 33);
        }
        return builder;
    }
}
