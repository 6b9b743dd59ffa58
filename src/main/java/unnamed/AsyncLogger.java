/*
 * Writes log entries to numbered CSV files away from the calling thread. AsyncLogger implements
 * ResultListener and turns each entry into a Message, with the priority as what and the text as
 * obj, sent to the Handler it was built with. LogHandler runs on its Looper's thread and appends
 * each message's text to a file named logs_N.csv under logDir. The newest file is reused until its
 * size reaches maxFileSize, then the next number is started, so entries are written one at a time
 * in the order they were sent.
 */
package unnamed;

import static unnamed.LogPrinterFactory.checkNotNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 异步写日志到文件
 */
public class AsyncLogger implements ResultListener {

    @NonNull
    private final Handler handler;

    public AsyncLogger(@NonNull Handler handler) {
        this.handler = checkNotNull(handler);
    }

    @Override
    public void onResult(int priority, @Nullable String tag, @NonNull String logInfo) {
        checkNotNull(logInfo);
        // The tag is dropped, and the priority travels only as the message's what field, which
        // LogHandler does not read.
        handler.sendMessage(handler.obtainMessage(priority, logInfo));
    }

    /**
     * 异步写日志到文件
     */
    public static class LogHandler extends Handler {
        // 单个文件大小上限,单位byte
        private final int maxFileSize;

        // 日志文件存储目录
        @NonNull
        private final String logDir;

        public LogHandler(@NonNull Looper looper, @NonNull String logDir, int maxFileSize) {
            super(checkNotNull(looper));
            this.logDir = checkNotNull(logDir);
            this.maxFileSize = maxFileSize;
        }

        private void writeLog(@NonNull FileWriter fileWriter, @NonNull String log) throws IOException {
            checkNotNull(fileWriter);
            checkNotNull(log);

            fileWriter.append(log);
        }

        /**
         * 选出最佳的日志文件对象
         * 1.当前没有日志文件存在,新建一个
         * 2.当前已有日志文件,且最后一个文件大小还没超过maxFileSize时,返回最后这个日志文件
         * 3.当前已有日志文件,且最后一个文件大小已经超过maxFileSize时,新建一个
         *
         * @return 不会返回null
         */
        private File obtainLogFile(@NonNull String logDir, @NonNull String logFileName) {
            checkNotNull(logDir);
            checkNotNull(logFileName);

            File dir = new File(logDir);

            if (!dir.exists()) {
                dir.mkdirs();
            }

            File logFile = null;

            File preLogFile = null;

            int fileSequence = 0;

            // Numbers are probed from 0 up to the first missing file, leaving preLogFile on the
            // highest existing one; with logs_0 and logs_1 present, the loop stops at logs_2 and
            // preLogFile is logs_1.
            while (true) {
                preLogFile = logFile;

                // 日志文件名格式为 logFileName_数字.csv
                logFile = new File(dir, String.format("%s_%s.csv", logFileName, fileSequence));

                // 如果当前序号的日志文件不存在
                if (!logFile.exists()) {
                    break;
                }

                fileSequence++;
            }

            // 当前没有前一日志文件存在,新建一个
            if (preLogFile == null) {
                // 这里返回logFile是因为当前logFile已经指向不存在的那个日志文件
                return logFile;
            }

            // 当前已有日志文件,且最后一个日志文件大小还可以存写入日志,返回preLogFile
            if (preLogFile.length() < maxFileSize) {
                return preLogFile;
            }

            // 当前已有日志文件,且最后一个日志文件大小已经不能再写日志了,返回新建的logFile
            return logFile;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            String logInfo = (String) msg.obj;

            // The directory is scanned again for every message, since no current file is
            // remembered between calls.
            File logFile = obtainLogFile(logDir, "logs");

            FileWriter fileWriter = null;
            try {
                // Append mode keeps earlier entries in a reused file.
                fileWriter = new FileWriter(logFile, true);
                writeLog(fileWriter, logInfo);

                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                // On an IOException the writer is closed if it was opened; the entry is not
                // retried.
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException ignore) {
                        // do nothing
                    }
                }
            }
        }
    }


}
