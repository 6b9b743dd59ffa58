package unnamed;

import com.android.volley.toolbox.BaseHttpStack;

/**
 * 用 HTTP 栈执行请求的网络层，即 Volley 的 BasicNetwork。
 * Volley 自带的栈（HurlStack）直接走新接口；其它实现只有旧接口的栈由 Volley 自行适配。
 */
public class BasicNetwork extends com.android.volley.toolbox.BasicNetwork {
    public BasicNetwork(HurlStack stack) {
        super((BaseHttpStack) stack);
    }

    public BasicNetwork(HttpStack stack) {
        super(stack);
    }
}
