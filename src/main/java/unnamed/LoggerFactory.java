/*
 * Prints a log line through android.util.Log. Each line carries an optional thread-name prefix,
 * then methodCount stack frames starting at methodOffset, then the message. Instances come only
 * from the Builder, whose defaults are: thread shown, 2 frames, offset 0, and no tag.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志输出格式: 标签、是否带线程名、方法栈行数
 */
public class LoggerFactory implements ErrorCallback {
    private final boolean showThread;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private LoggerFactory(Builder builder) {
        this.showThread = builder.showThread;
        this.methodCount = builder.methodCount;
        // The builder's level is used as the stack-frame offset.
        this.methodOffset = builder.level;
        this.tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onError(int priority, @Nullable String tag, @NonNull String message) {
        // A null or empty tag falls back to the builder's tag.
        String logTag = tag == null || tag.isEmpty() ? this.tag : tag;
        StringBuilder text = new StringBuilder();
        if (showThread) {
            text.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // The bound check stops at the end of the trace, so an offset past the trace length prints
        // no frames. With offset 0 and count 2, trace[0] and trace[1] are printed.
        for (int i = 0; i < methodCount && methodOffset + i < trace.length; i++) {
            StackTraceElement element = trace[methodOffset + i];
            text.append(element.getClassName()).append('.').append(element.getMethodName()).append(' ');
        }
        // The line is printed at the given priority.
        Log.println(priority, logTag, text.append(message).toString());
    }

    public static class Builder {
        private boolean showThread = true;
        private int methodCount = 2;
        private int level;
        private String tag;

        public Builder setShowThread(boolean showThread) {
            this.showThread = showThread;
            return this;
        }

        public Builder setMethodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LoggerFactory build() {
            return new LoggerFactory(this);
        }
    }
}
