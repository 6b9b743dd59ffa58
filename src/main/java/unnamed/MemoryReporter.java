/*
 * Collects memory figures for the current process into a text report, and separately clears a
 * reference that InputMethodManager holds for an Activity. The constructor finds, by reflection, a
 * method that takes an int[] and stores it together with a system service and a one-element pid
 * array. queryMemoryInfo invokes that method on the service and describeMemory formats the result
 * together with Runtime and Debug native-heap figures. Any reflection failure leaves the method
 * null, so describeMemory then returns null. fixInputMethodLeak is static and uses none of this
 * state.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 内存报告器
 * 提供进程内存信息采集与输入法内存泄漏修复功能
 */
public class MemoryReporter {

    // 反射获取内存信息方法的Method引用
    private Method memoryInfoMethod = null;
    // 活动管理器服务引用
    private ActivityManager activityManager = null;
    // 进程PID数组
    private int[] pidArray = null;


    /**
     * Any exception, including a failed cast, is caught. memoryInfoMethod is assigned last, so it
     * is non-null only when every earlier step succeeded.
     */
    public MemoryReporter(Context context) {
        try {
            // 获取ActivityManager系统服务
            String serviceName = StringDecoder.decode(new byte[]{},  new byte[]{});
            activityManager = (ActivityManager) context.getSystemService(serviceName);

            // 获取当前进程ID作为查询目标
            int myPid = android.os.Process.myPid();
            // Querying a single pid makes the returned array hold exactly one entry, which is the
            // one read as results[0].
            pidArray = new int[]{myPid};

            // 通过反射获取以int[]为参数的内存信息查询方法
            String className = StringDecoder.decode(new byte[]{},  new byte[]{});

            String methodName = StringDecoder.decode(new byte[]{},  new byte[]{});
            Class<?> targetClass = Class.forName(className);
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones.
            memoryInfoMethod = targetClass.getDeclaredMethod(methodName, int[].class);
        } catch (Exception e) {
            // 反射失败时method保持null，后续调用安全返回null
        }
    }

    /**
     * 通过反射在ActivityManager上调用内存信息查询方法
     * 获取当前进程的MemoryInfo对象
     * @return 内存信息对象，失败返回null
     */
    private Debug.MemoryInfo queryMemoryInfo() {
        if (memoryInfoMethod == null) {
            return null;
        }

        // A failed invoke, a wrong return type or an empty array all end in the catch and come
        // back as null.
        try {
            // 返回结果是Debug.MemoryInfo数组
            Debug.MemoryInfo[] results = (Debug.MemoryInfo[])
                    memoryInfoMethod.invoke(activityManager, new Object[]{pidArray});
            // 取第一个结果（对应我们传入的唯一进程）
            return results[0];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 修复InputMethodManager内存泄漏
     * 先以窗口令牌反射调用InputMethodManager的方法，再将其内部字段置null，
     * 切断InputMethodManager对Activity的引用
     * @param activity 需要修复泄漏的Activity
     */
    public static void fixInputMethodLeak(Activity activity) {
        // A null activity does nothing.
        if (activity == null) {
            return;
        }

        // 最多尝试4次清理操作
        int retryCount = 0;
        // The pre-increment runs the body for counts 1 to 4, so there are at most four attempts.
        // The loop exits early only once the field has been cleared. Otherwise it gives up
        // silently.
        while (++retryCount != 5) {
            try {
                // 获取InputMethodManager
                String serviceName = StringDecoder.decode(new byte[]{},  new byte[]{});
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(serviceName);
                if (imm != null) {
                    // 以窗口令牌调用InputMethodManager的方法
                    String methodName = StringDecoder.decode(new byte[]{},  new byte[]{});
                    Method tokenMethod = InputMethodManager.class.getMethod(methodName, IBinder.class);

                    if (tokenMethod != null) {
                        // The window token is null when the decor view is not attached to a
                        // window, and that null is passed straight to the invoked method.
                        tokenMethod.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }

                    // 获取并清理InputMethodManager持有的引用字段
                    String fieldName = StringDecoder.decode(new byte[]{},  new byte[]{});


                    // getDeclaredField looks only at fields declared on InputMethodManager itself.
                    Field referenceField = InputMethodManager.class.getDeclaredField(fieldName);

                    if (referenceField != null) {
                        // 设置字段可访问性（绕过私有字段访问限制）
                        referenceField.setAccessible(true);
                        // 将引用置null，切断泄漏链
                        referenceField.set(imm, null);
                        // The return is reached only after the field was set. An exception from
                        // any reflective step goes to the catch, and the next pass repeats the
                        // same steps.
                        return;
                    }
                }

            } catch (Exception e) {
                // 忽略异常，进行下一次尝试
            }
        }
    }

    // ==================== 内存信息采集与格式化 ====================

    /**
     * 采集全面的内存数据并格式化成字符串
     * 将Dalvik、Native、Other内存信息、虚拟机内存统计、原生堆统计等组合成报告字符串
     * @return 格式化后的内存信息字符串，失败返回null
     */
    public String describeMemory() {
        // If the reflective query failed, no report is built and null is returned at the end.
        Debug.MemoryInfo memInfo = queryMemoryInfo();

        if (memInfo != null) {
            // The report is fifteen entries built one after another, each made of a key string, a
            // value and a separator string. Three entries come from each of the Dalvik, native,
            // other, VM heap and native-heap groups.
            String report = "";

            // 部分一：Dalvik虚拟机内存信息（PSS：按比例分摊的内存量）
            String dalvikPssKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            // The Debug.MemoryInfo PSS and dirty-page fields are in kilobytes and are printed
            // unconverted.
            report += dalvikPssKey + memInfo.dalvikPss + StringDecoder.decode(new byte[]{},  new byte[]{});

            // Dalvik共享脏页：被多进程共享的修改过的内存页
            String dalvikSharedDirtyKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += dalvikSharedDirtyKey + memInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{},  new byte[]{});

            // Dalvik私有脏页：只属于本进程且已修改的内存页
            String dalvikPrivateDirtyKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += dalvikPrivateDirtyKey + memInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{},  new byte[]{});

            // 部分二：原生堆内存信息
            // Native内存Pss
            String nativePssKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += nativePssKey + memInfo.nativePss + StringDecoder.decode(new byte[]{},  new byte[]{});

            // Native共享脏页
            String nativeSharedDirtyKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += nativeSharedDirtyKey + memInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{},  new byte[]{});

            // Native私有脏页
            String nativePrivateDirtyKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += nativePrivateDirtyKey + memInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{},  new byte[]{});

            // 部分三：Other内存信息
            // Other内存Pss
            String otherPssKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += otherPssKey + memInfo.otherPss + StringDecoder.decode(new byte[]{},  new byte[]{});

            // Other共享脏页
            String otherSharedDirtyKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += otherSharedDirtyKey + memInfo.otherSharedDirty + StringDecoder.decode(new byte[]{},  new byte[]{});

            // Other私有脏页
            String otherPrivateDirtyKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += otherPrivateDirtyKey + memInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{},  new byte[]{});

            // 部分四：虚拟机内存统计（通过Runtime类获取）

            long totalMem = Runtime.getRuntime().totalMemory();
            long freeMem = Runtime.getRuntime().freeMemory();
            // Used memory means within the heap the VM has reserved so far, e.g. a total of 64 MB
            // and 16 MB free gives 48 MB.
            long usedMem = totalMem - freeMem;

            // 虚拟机堆总大小（MB）
            String vmHeapSizeKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            // Bytes are divided twice by 1024 as floats to give megabytes, e.g. 67108864 gives
            // 64.0.
            report += vmHeapSizeKey + (totalMem / 1024.0f) / 1024.0f + StringDecoder.decode(new byte[]{},  new byte[]{});

            // 虚拟机已分配（MB）
            String vmAllocatedKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += vmAllocatedKey + (usedMem / 1024.0f) / 1024.0f + StringDecoder.decode(new byte[]{},  new byte[]{});

            // 虚拟机空闲（KB）
            String vmFreeKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            // Only one division is done here, so this value is in kilobytes, unlike the two above.
            report += vmFreeKey + (freeMem / 1024.0f) + StringDecoder.decode(new byte[]{},  new byte[]{});

            // 部分五：原生堆详细信息（单位：KB）
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocated = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFree = Debug.getNativeHeapFreeSize() >> 10;

            // 原生堆总大小
            String nhTotalHeapSizeKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += nhTotalHeapSizeKey + nativeHeapSize + StringDecoder.decode(new byte[]{},  new byte[]{});

            // 原生堆已分配
            String nhAllocatedKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += nhAllocatedKey + nativeHeapAllocated + StringDecoder.decode(new byte[]{},  new byte[]{});

            // 原生堆空闲
            String nhFreeKey = StringDecoder.decode(new byte[]{},  new byte[]{});
            report += nhFreeKey + nativeHeapFree + StringDecoder.decode(new byte[]{},  new byte[]{});

            return report;
        }

        return null;
    }

}
