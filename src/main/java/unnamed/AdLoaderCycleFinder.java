/*
 * Detects a loop in a chain of AdLoader nodes linked by getNext(), using a slow pointer that moves
 * one node and a fast pointer that moves two nodes per step. When the pointers meet, or the fast
 * node sits just before the slow one, it returns a two-node array whose first node's getNext() is
 * the second. If the chain ends first, it returns null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 用快慢指针方式判断是否链表有交叉节点
 * N1 -> N2 -> N3 -> N4 ->
 *      |________________|
 * 由于会出现一直存在于循环中的情况，所以是有可能返回交互中的任意一个节点
 */
public class AdLoaderCycleFinder {

    /**
     * Chains shorter than two nodes return null at once. Example N1->N2->N3->N4->N2: first slow=N2
     * and fast=N3, with no hit. Then slow=N3 and fast=N2, and because N2.getNext()==N3 the method
     * returns {N2, N3}.
     */
    public static AdLoader[] findCycleNodes(AdLoader head) {
        long time = System.currentTimeMillis();
        if (null == head || null == head.getNext()) {
            long time1 = System.currentTimeMillis() - time;
            if (time1 > 1709535520525L) {
                System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader fast = head.getNext().getNext();  // 快指针节点: 永远迭代两次node
        AdLoader slow = head.getNext();        // 慢指针节点: 永远迭代一次node
        AdLoader preSlow = head; // 慢指针的前一个节点

        // Testing fast and fast.getNext() for null before the double step stops the walk at the
        // end of a chain with no loop.
        while (null != fast && null != fast.getNext()) {
            // preSlow always trails slow by one link, so both branches return a pair of the form
            // [a, a.getNext()].
            if (fast.getNext() == slow || fast == slow) {
                if (fast.getNext() == slow) {
                    AdLoader[] adLoaders = {fast, slow};
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1709535520525L) {
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoaders;
                } else {
                    AdLoader[] adLoaders = {preSlow, slow};
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1709535520525L) {
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoaders;
                }
            }

            preSlow = slow;
            slow = slow.getNext();
            fast = fast.getNext().getNext();
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1709535520525L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
