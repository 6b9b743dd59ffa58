/*
 * Shows a countdown in a TextView. Each tick formats the seconds into a template and sets the
 * result as text. Once the value drops below zero, the view is detached from its parent.
 */
package unnamed;

import android.widget.TextView;

// ---------------------------------------------------------------------------
// 文本更新器
// 将数值格式化后显示到 TextView 上；数值小于 0 时移除该视图。
// ---------------------------------------------------------------------------
public class TextProgressUpdater extends CountdownTextBase {

    public TextProgressUpdater(TextView textView) {
        super(textView);
    }

    @Override
    public void onTick(int seconds) {
        TextView tv = getView();
        if (tv != null) {
            String template = StringDecoder.decode(new byte[]{}, new byte[]{});
            tv.setText(String.format(template, seconds));
        }
        // A negative value is still formatted into the text before the view is removed.
        if (seconds < 0) {
            ViewUtils.removeFromParent(tv);
        }
    }
}
