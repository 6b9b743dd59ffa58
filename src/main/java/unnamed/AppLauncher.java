/*
 * Builds a fixed chain of four launch handlers once, when the class loads, and passes every
 * tryLaunch call to the head of that chain while timing the call.
 */
package unnamed;

import android.content.Context;

public class AppLauncher  
{
    private static ActionHandler handlerChain;

    static 
    {
        // The setNext calls below fix the handling order: JsonFlagChecker, then DelayChecker, then
        // JsonWebLauncher, then DeepLinkHandler.
        handlerChain = new JsonFlagChecker();
        ActionHandler actionhandler = new DelayChecker();
        handlerChain.setNext(actionhandler);
        ActionHandler webLauncher = new JsonWebLauncher();
        actionhandler.setNext(webLauncher);
        webLauncher.setNext(new DeepLinkHandler());
    }

    public AppLauncher()
    {
    }

    public static boolean tryLaunch(Context context, String s)
    {
        long l = System.currentTimeMillis();
        boolean flag = handlerChain.tryLaunch(context, s);
        long l1 = System.currentTimeMillis() - l;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold.
        if(l1 > 1709535520427L)
            System.out.println((new StringBuilder()).append(l1).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        return flag;
    }    
}
