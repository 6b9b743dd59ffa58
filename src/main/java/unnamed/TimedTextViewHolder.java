/*
 * Decorates a TextHolder so that each delegated call is timed with the wall clock. The same
 * delegate goes to AdContainerWrapper and into delegate2, which the overrides call directly. The
 * elapsed milliseconds are printed only above a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

public class TimedTextViewHolder extends AdContainerWrapper implements TextHolder {

    public final TextHolder delegate2;

    public TimedTextViewHolder(TextHolder delegate) {
        super(delegate);
        this.delegate2 = delegate;
    }

    @Override
    public void setMaxLines(int maxLines) {
        long ms = System.currentTimeMillis();
        delegate2.setMaxLines(maxLines);
        long used = System.currentTimeMillis() - ms;
        // The comparison is strict, so an elapsed time equal to the threshold prints nothing.
        if (used > 1709535520592L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTextView() {
        long ms = System.currentTimeMillis();
        TextView textView = delegate2.getTextView();
        long used = System.currentTimeMillis() - ms;
        if (used > 1709535520592L) {
            System.out.println(used + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
