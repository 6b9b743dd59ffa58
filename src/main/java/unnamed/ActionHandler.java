/*
 * A chain for launching an action from a data string: tryLaunch tries this handler's four checks
 * in order, stops at the first that returns true, and otherwise passes the same context and data
 * to the next handler. Each check returns false unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

/**
 * 启动动作的处理链: 每个处理者各自覆写一种判断, 不能处理时交给下一个
 */
public abstract class ActionHandler {

    private ActionHandler next;

    public void setNext(ActionHandler next) {
        this.next = next;
    }

    /**
     * 依次交给链上的处理者, 有一个处理了即返回 true
     */
    public boolean tryLaunch(Context context, String data) {
        if (validate(context, data) || checkDelay(context, data)
                || openWebPage(context, data) || handleLink(context, data)) {
            return true;
        }
        // Reaching the end of the chain with no match gives false.
        return next != null && next.tryLaunch(context, data);
    }

    public boolean validate(Context context, String data) {
        return false;
    }

    public boolean checkDelay(Context context, String data) {
        return false;
    }

    public boolean openWebPage(Context context, String data) {
        return false;
    }

    public boolean handleLink(Context context, String data) {
        return false;
    }
}
