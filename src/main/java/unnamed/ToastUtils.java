/*
 * Shows toasts with custom inflated layouts and tracks at most one of them in the static
 * currentToast. Each show method posts a Runnable through MainThreadExecutor. That Runnable
 * cancels the tracked toast, creates a new toast from the application context, applies
 * ToastHookCompat on API level 25 only, swaps in a custom view, sets gravity where needed and
 * calls show. makeToast and makeToastFromRes only build a toast and never record it in
 * currentToast, so cancelCurrentToast cannot dismiss them. The private create and build helpers
 * each inflate one layout and fill its text views.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.syvetor.basis.R;

public class ToastUtils {

    /**
     * The show methods write this only inside the Runnables handed to MainThreadExecutor; the
     * public setter and getter also let other code replace or read it.
     */
    private static Toast currentToast;

    public static void showAuditToast(final Context context, final String content) {
        // Null or empty content returns before anything is posted, so the toast already on screen
        // stays up.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        MainThreadExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.cancelCurrentToast();
                        // setCurrentToast assigns the field and returns it, so the outer
                        // assignment stores the same toast a second time.
                        currentToast = ToastUtils.setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                        // The hook is applied only when the API level equals 25 exactly, and
                        // always before setView and show.
                        if (Build.VERSION.SDK_INT == 25) {
                            ToastHookCompat.hookToast(ToastUtils.getCurrentToast());
                        }
                        ToastUtils.getCurrentToast().setView(ToastUtils.createAuditImageView(context, content));
                        ToastUtils.getCurrentToast().show();
                    }
                },
                false
        );
    }

    /**
     * 创建使用通用自定义界面的Toast
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        // Null text becomes an empty string so that both makeText and the custom view receive a
        // non-null CharSequence. The text the user sees is whatever buildCommonImageView writes
        // into its own layout, because setView replaces the default view. The caller's context is
        // used as given, not its application context.
        if (text == null) {
            text = "";
        }
        Toast toast = Toast.makeText(context, text, duration);

        //hook
        if (Build.VERSION.SDK_INT == 25) {
            ToastHookCompat.hookToast(toast);
        }

        View v = ToastUtils.buildCommonImageView(context, text);
        toast.setView(v);
        return toast;
    }
    /**
     * 取消当前显示的通用Toast
     */
    public static void cancelCurrentToast() {
        // Only the tracked toast is cancelled, and the field is not cleared, so repeated calls
        // cancel the same toast again.
        if(currentToast != null){
            currentToast.cancel();
        }
    }




    public static Toast makeToastFromRes(Context context, @StringRes int resId, int duration) {
        // Resources.getText keeps styled spans from the string resource, and an unknown id throws
        // Resources.NotFoundException.
        return makeToast(context, context.getResources().getText(resId),duration);
    }





    /**
     * 设置当前的Toast
     */
    public static Toast setCurrentToast(Toast toast){
        // The previous toast is replaced without being cancelled; the show methods call
        // cancelCurrentToast before they get here.
        currentToast = toast;
        return currentToast;
    }

    /**
     *
     * @return 当前的Toast
     */
    public static Toast getCurrentToast(){
        return currentToast;
    }




    /**
     * 居中显示HTML文字的Toast
     */
    public static void showCenterHtmlToast(final Context context, final String content) {
        // Content is not checked first. Empty content still shows a toast, but createHtmlTextView
        // hides its text view.
        MainThreadExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {

                        ToastUtils.cancelCurrentToast();

                        // Assigned directly rather than through setCurrentToast; the effect is the
                        // same.
                        currentToast = (Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                        if (Build.VERSION.SDK_INT == 25) {
                            ToastHookCompat.hookToast(ToastUtils.getCurrentToast());
                        }
                        ToastUtils.getCurrentToast().setView(createHtmlTextView(context, content));
                        // The zero offsets place the toast exactly at the center gravity.
                        ToastUtils.getCurrentToast().setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.getCurrentToast().show();
                    }
                },
                false
        );
    }

    public static void showTopToast(final Context context, final String content) {
        // Follows the same sequence as showCenterHtmlToast, but uses createHtmlToastView's layout
        // and top gravity.
        MainThreadExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {

                        //隐藏其他的toast
                        ToastUtils.cancelCurrentToast();
                                //置为当前显示的toast
                        currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                        //hook
                        if (Build.VERSION.SDK_INT == 25) {
                            ToastHookCompat.hookToast(ToastUtils.getCurrentToast());
                        }
                        //显示在顶部
                        ToastUtils.getCurrentToast().setView(ToastUtils.createHtmlToastView(context, content));
                        ToastUtils.getCurrentToast().setGravity(Gravity.TOP, 0, 0);
                        ToastUtils.getCurrentToast().show();
                    }
                },
                false
        );
    }

    public static void showThreeLineToast(final Context context,
                                          String line1,
                                          String line2,
                                          String line3,
                                          String line1TextColor,
                                          String line2TextColor,
                                          String line3TextColor,
                                          int line1TextSize,
                                          int line2TextSize,
                                          int line3TextSize
    ) {
        // Only lines that are non-empty have their color parsed. A non-empty line with a color
        // string that Color.parseColor rejects throws IllegalArgumentException inside the
        // main-thread Runnable, after the previous toast has already been cancelled. Sizes go to
        // TextView.setTextSize, which reads them as scaled pixels.
        MainThreadExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.cancelCurrentToast();

                        currentToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);

                        if (Build.VERSION.SDK_INT == 25) {
                            ToastHookCompat.hookToast(ToastUtils.getCurrentToast());
                        }
                        ToastUtils.getCurrentToast().setView(ToastUtils.createThreeLineToastView(context,
                                line1, line2, line3,
                                line1TextColor, line2TextColor, line3TextColor,
                                line1TextSize, line2TextSize, line3TextSize));
                        ToastUtils.getCurrentToast().setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.getCurrentToast().show();
                    }
                },
                false);
    }

    /**
     * 显示 自定义界面的toast
     */
    public static void showImageToast(final Context context, final String content) {
        // Same flow as showAuditToast, but the view comes from the common layout.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        MainThreadExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.cancelCurrentToast();
                        ToastUtils.setCurrentToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                        if (Build.VERSION.SDK_INT == 25) {
                            ToastHookCompat.hookToast(ToastUtils.getCurrentToast());
                        }
                        ToastUtils.getCurrentToast().setView(ToastUtils.createCommonImageView(context, content));
                        ToastUtils.getCurrentToast().show();
                    }
                }, false);
    }

    /**
     * 显示自定义界面的toast，可选择显示时长
     */
    public static void showImageToastWithDuration(final Context context, final String content, boolean longTime) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        MainThreadExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.cancelCurrentToast();
                        // A true longTime gives LENGTH_LONG and false gives LENGTH_SHORT; every
                        // other show method always uses LENGTH_LONG.
                        ToastUtils.setCurrentToast(Toast.makeText(context.getApplicationContext(), "", longTime? Toast.LENGTH_LONG:Toast.LENGTH_SHORT));
                        if (Build.VERSION.SDK_INT == 25) {
                            ToastHookCompat.hookToast(ToastUtils.getCurrentToast());
                        }
                        ToastUtils.getCurrentToast().setView(ToastUtils.createCommonImageView(context, content));
                        ToastUtils.getCurrentToast().show();
                    }
                },
                false
        );
    }

    /**
     * Inflating with a null parent means the layout params on the XML root are not applied, so the
     * toast window decides the view's size.
     */
    private static View createHtmlToastView(Context context, String content) {
        //创建一个LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        //把我们自己定义的界面布局找出来，绑定到这个View上
        View view = inflater.inflate(R.layout.big_text_toast_view2, null);

        final TextView tvInfo = (TextView) view.findViewById(R.id.text1);

        // Empty content hides the only text view instead of leaving a blank line. Otherwise the
        // content is parsed as HTML through the single-argument Html.fromHtml.
        if (!TextUtils.isEmpty(content)) {
            tvInfo.setText(Html.fromHtml(content));
            tvInfo.setVisibility(View.VISIBLE);
        } else {
            tvInfo.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * Identical to createHtmlToastView except that it inflates big_text_toast_view3;
     * showCenterHtmlToast uses this one.
     */
    private static View createHtmlTextView(Context context, String content) {
        //创建一个LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        //把我们自己定义的界面布局找出来，绑定到这个View上
        View view = inflater.inflate(R.layout.big_text_toast_view3, null);

        final TextView tvInfo = (TextView) view.findViewById(R.id.text1);

        if (!TextUtils.isEmpty(content)) {
            tvInfo.setText(Html.fromHtml(content));
            tvInfo.setVisibility(View.VISIBLE);
        } else {
            tvInfo.setVisibility(View.GONE);
        }

        return view;
    }

    private static View createThreeLineToastView(Context context,
                                                 CharSequence line1,
                                                 CharSequence line2,
                                                 CharSequence line3,
                                                 String line1TextColor,
                                                 String line2TextColor,
                                                 String line3TextColor,
                                                 int line1TextSize,
                                                 int line2TextSize,
                                                 int line3TextSize) {
        //创建一个LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        //把我们自己定义的界面布局找出来，绑定到这个View上
        View view = inflater.inflate(R.layout.big_text_toast_view, null);

        final TextView tvInfo = (TextView) view.findViewById(R.id.text1);
        final TextView tvInfo2 = (TextView) view.findViewById(R.id.text2);
        final TextView tvInfo3 = (TextView) view.findViewById(R.id.text3);

        // Each of the three lines is shown or hidden independently. For example, lines "A", "",
        // "C" leave text1 and text3 visible with their own colors and sizes, and set text2 to GONE
        // without ever parsing line2TextColor.
        if (!TextUtils.isEmpty(line1)) {
            tvInfo.setTextColor(Color.parseColor(line1TextColor));
            tvInfo.setTextSize(line1TextSize);
            tvInfo.setText(line1);
            tvInfo.setVisibility(View.VISIBLE);
        } else {
            tvInfo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(line2)) {
            tvInfo2.setTextColor(Color.parseColor(line2TextColor));
            tvInfo2.setTextSize(line2TextSize);
            tvInfo2.setText(line2);
            tvInfo2.setVisibility(View.VISIBLE);
        } else {
            tvInfo2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(line3)) {
            tvInfo3.setTextColor(Color.parseColor(line3TextColor));
            tvInfo3.setTextSize(line3TextSize);
            tvInfo3.setText(line3);
            tvInfo3.setVisibility(View.VISIBLE);
        } else {
            tvInfo3.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 创建显示自定义界面 Toast
     */
    public static View createCommonImageView(Context context, CharSequence content) {
        // Public entry point used by showImageToast and showImageToastWithDuration. makeToast
        // calls the private builder directly.
        return buildCommonImageView(context, content);
    }

    /**
     * 创建显示自定义界面 Toast
     */
    public static View createAuditImageView(Context context, CharSequence content) {
        // Public entry point used by showAuditToast.
        return buildAuditImageView(context, content);
    }

    private static View buildCommonImageView(Context context, CharSequence content) {
        //创建一个LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        //把我们自己定义的界面布局找出来，绑定到这个View上
        View view = inflater.inflate(R.layout.common_toast_image_view, null);
        TextView tvInfo = (TextView) view.findViewById(R.id.text);
        // The content is set without any emptiness check or visibility change; the show methods
        // that use this layout reject empty content before they get here.
        tvInfo.setText(content);
        return view;
    }

    private static View buildAuditImageView(Context context, CharSequence content) {
        //创建一个LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(context);
        //把我们自己定义的界面布局找出来，绑定到这个View上
        View view = inflater.inflate(R.layout.audit_toast_image_view, null);
        TextView tvInfo = (TextView) view.findViewById(R.id.text);
        // Same as buildCommonImageView except for the audit_toast_image_view layout.
        tvInfo.setText(content);
        return view;
    }
}
