/*
 * Defines the binder contract of a download service with an AIDL-style Stub and Proxy. Stub
 * unpacks incoming transactions on the service side and calls the abstract methods. Proxy packs
 * each call into a Parcel on the client side. Both sides must agree on the descriptor, every
 * transaction code, and the exact order and encoding of each argument and result; changing one
 * side alone breaks calls across processes. Booleans travel as ints (1 or 0), and each nullable
 * parcelable is preceded by a 1 or 0 presence int.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/**
 * The download service's binder interface (FileDownloader's IFileDownloadIPCService under the names
 * {@link DownloadServiceBinder} implements), with its Stub and Proxy like {@link DownloadCallback}.
 */
public interface DownloadIpcService extends IInterface {

    abstract class Stub extends Binder implements DownloadIpcService {
        /**
         * Every Proxy request writes this interface token and every Stub call checks it with
         * enforceInterface, which throws on a mismatch, so it must equal the remote side's
         * descriptor exactly.
         */
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCService";
        /**
         * The codes are consecutive from FIRST_CALL_TRANSACTION. Their numbering is part of the
         * wire contract: inserting or reordering one shifts every later code and breaks any peer
         * that uses the other numbering.
         */
        static final int TRANSACTION_registerCallback = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregisterCallback = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isTaskQueued = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startTask = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_pause = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_pauseAllTasks = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_isTaskRunning = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getSoFarBytes = FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getTotalBytes = FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getStatus = FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_isIdle = FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_startForeground = FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_stopForeground = FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_isTaskPaused = FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_releaseService = FIRST_CALL_TRANSACTION + 14;

        public Stub() {
            // Registers this object as the local implementation, so asInterface in the same
            // process gets it back directly instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process,
         * and otherwise a Proxy that marshals each call.
         */
        public static DownloadIpcService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards the cast; any other local object falls back to a Proxy.
            return local instanceof DownloadIpcService ? (DownloadIpcService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query without enforcing the interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's range go to Binder's own handling, which returns
            // false for codes it does not know.
            if (code < FIRST_CALL_TRANSACTION || code > TRANSACTION_releaseService) {
                return super.onTransact(code, data, reply, flags);
            }
            // Every call below must start with the interface token, so a mismatch throws before
            // any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_registerCallback:
                    // A null binder becomes a null callback through asInterface.
                    registerCallback(DownloadCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback:
                    unregisterCallback(DownloadCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isTaskQueued: {
                    boolean result = isTaskQueued(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_startTask: {
                    // Reads the nine arguments in the order Proxy.startTask writes them; booleans
                    // arrive as ints, with any nonzero value meaning true.
                    String url = data.readString();
                    String path = data.readString();
                    boolean pathIsDirectory = data.readInt() != 0;
                    int callbackTimes = data.readInt();
                    int callbackIntervalMs = data.readInt();
                    int retryTimes = data.readInt();
                    boolean forceRedownload = data.readInt() != 0;
                    // A presence int of 0 means there is no header and nothing more is read for
                    // it; 1 means the header's fields follow.
                    FileDownloadHeader header = data.readInt() != 0 ? FileDownloadHeader.CREATOR.createFromParcel(data) : null;
                    boolean wifiRequired = data.readInt() != 0;
                    startTask(url, path, pathIsDirectory, callbackTimes, callbackIntervalMs, retryTimes, forceRedownload, header, wifiRequired);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pause: {
                    // Each query case writes the no-exception header before its result, which is
                    // the layout that Proxy's call and typed readers expect.
                    boolean result = pause(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_pauseAllTasks:
                    pauseAllTasks();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isTaskRunning: {
                    boolean result = isTaskRunning(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getSoFarBytes: {
                    long result = getSoFarBytes(data.readInt());
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_getTotalBytes: {
                    long result = getTotalBytes(data.readInt());
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_getStatus: {
                    byte result = getStatus(data.readInt());
                    reply.writeNoException();
                    // The status travels as a single byte, and Proxy reads it back with readByte.
                    reply.writeByte(result);
                    return true;
                }
                case TRANSACTION_isIdle: {
                    boolean result = isIdle();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_startForeground: {
                    int id = data.readInt();
                    // Uses the same presence-int scheme as the header: 0 means a null
                    // notification.
                    Notification notification = data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data) : null;
                    startForeground(id, notification);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopForeground:
                    stopForeground(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isTaskPaused: {
                    boolean result = isTaskPaused(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                // The range check above leaves only TRANSACTION_releaseService for this branch,
                // because every other code from FIRST_CALL_TRANSACTION on has its own case.
                default:
                    releaseService();
                    reply.writeNoException();
                    return true;
            }
        }

        private static class Proxy implements DownloadIpcService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends data and recycles it in every case. On success the caller owns the returned
             * reply and must recycle it; on failure the reply is recycled here before the
             * exception propagates.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    // Rethrows on this side any exception the remote side wrote with
                    // writeException; a normal reply starts with writeNoException, which this call
                    // consumes.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    // RuntimeException is caught as well, so a failing transact or readException
                    // cannot leak the reply Parcel.
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            /**
             * Every request Parcel starts with the interface token, which Stub checks with
             * enforceInterface.
             */
            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /**
             * Used for void calls: only the exception header is read before the reply is recycled.
             */
            private void callVoid(int code, Parcel data) throws RemoteException {
                call(code, data).recycle();
            }

            /**
             * Decodes the 1 or 0 int written by Stub; any nonzero value counts as true.
             */
            private boolean callBoolean(int code, Parcel data) throws RemoteException {
                Parcel reply = call(code, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            private long callLong(int code, Parcel data) throws RemoteException {
                Parcel reply = call(code, data);
                try {
                    return reply.readLong();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void registerCallback(DownloadCallback callback) throws RemoteException {
                Parcel data = start();
                // A null callback is sent as a null binder, which Stub turns back into null.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                callVoid(TRANSACTION_registerCallback, data);
            }

            @Override
            public void unregisterCallback(DownloadCallback callback) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                callVoid(TRANSACTION_unregisterCallback, data);
            }

            @Override
            public boolean isTaskQueued(String url, String path) throws RemoteException {
                Parcel data = start();
                data.writeString(url);
                data.writeString(path);
                return callBoolean(TRANSACTION_isTaskQueued, data);
            }

            @Override
            public void startTask(String url, String path, boolean pathIsDirectory, int callbackTimes, int callbackIntervalMs,
                                  int retryTimes, boolean forceRedownload, FileDownloadHeader header, boolean wifiRequired)
                    throws RemoteException {
                Parcel data = start();
                data.writeString(url);
                data.writeString(path);
                data.writeInt(pathIsDirectory ? 1 : 0);
                data.writeInt(callbackTimes);
                data.writeInt(callbackIntervalMs);
                data.writeInt(retryTimes);
                data.writeInt(forceRedownload ? 1 : 0);
                // The presence int tells Stub whether to call createFromParcel; the header's own
                // fields follow only after a 1.
                if (header != null) {
                    data.writeInt(1);
                    header.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                data.writeInt(wifiRequired ? 1 : 0);
                callVoid(TRANSACTION_startTask, data);
            }

            @Override
            public boolean pause(int id) throws RemoteException {
                Parcel data = start();
                data.writeInt(id);
                return callBoolean(TRANSACTION_pause, data);
            }

            @Override
            public void pauseAllTasks() throws RemoteException {
                // Calls with no arguments send only the interface token.
                callVoid(TRANSACTION_pauseAllTasks, start());
            }

            @Override
            public boolean isTaskRunning(int id) throws RemoteException {
                Parcel data = start();
                data.writeInt(id);
                return callBoolean(TRANSACTION_isTaskRunning, data);
            }

            @Override
            public long getSoFarBytes(int id) throws RemoteException {
                Parcel data = start();
                data.writeInt(id);
                return callLong(TRANSACTION_getSoFarBytes, data);
            }

            @Override
            public long getTotalBytes(int id) throws RemoteException {
                Parcel data = start();
                data.writeInt(id);
                return callLong(TRANSACTION_getTotalBytes, data);
            }

            @Override
            public byte getStatus(int id) throws RemoteException {
                Parcel data = start();
                data.writeInt(id);
                // Read here directly because the result is a byte, which none of the typed helpers
                // handle.
                Parcel reply = call(TRANSACTION_getStatus, data);
                try {
                    return reply.readByte();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean isIdle() throws RemoteException {
                return callBoolean(TRANSACTION_isIdle, start());
            }

            @Override
            public void startForeground(int id, Notification notification) throws RemoteException {
                Parcel data = start();
                data.writeInt(id);
                if (notification != null) {
                    data.writeInt(1);
                    // Flags 0 writes the notification in its plain form, which the Stub side reads
                    // back with Notification.CREATOR.
                    notification.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                callVoid(TRANSACTION_startForeground, data);
            }

            @Override
            public void stopForeground(boolean removeNotification) throws RemoteException {
                Parcel data = start();
                // removeNotification travels as 1 or 0, and Stub treats any nonzero value as true.
                data.writeInt(removeNotification ? 1 : 0);
                callVoid(TRANSACTION_stopForeground, data);
            }

            @Override
            public boolean isTaskPaused(int id) throws RemoteException {
                Parcel data = start();
                data.writeInt(id);
                return callBoolean(TRANSACTION_isTaskPaused, data);
            }

            @Override
            public void releaseService() throws RemoteException {
                callVoid(TRANSACTION_releaseService, start());
            }
        }
    }

    void registerCallback(DownloadCallback callback) throws RemoteException;

    void unregisterCallback(DownloadCallback callback) throws RemoteException;

    boolean isTaskQueued(String url, String path) throws RemoteException;

    /**
     * The argument order here matches the wire order used by Stub and Proxy, so the three must
     * change together.
     */
    void startTask(String url, String path, boolean pathIsDirectory, int callbackTimes, int callbackIntervalMs, int retryTimes,
                   boolean forceRedownload, FileDownloadHeader header, boolean wifiRequired) throws RemoteException;

    boolean pause(int id) throws RemoteException;

    void pauseAllTasks() throws RemoteException;

    boolean isTaskRunning(int id) throws RemoteException;

    long getSoFarBytes(int id) throws RemoteException;

    long getTotalBytes(int id) throws RemoteException;

    /**
     * The status is a single signed byte on the wire.
     */
    byte getStatus(int id) throws RemoteException;

    boolean isIdle() throws RemoteException;

    void startForeground(int id, Notification notification) throws RemoteException;

    void stopForeground(boolean removeNotification) throws RemoteException;

    boolean isTaskPaused(int id) throws RemoteException;

    void releaseService() throws RemoteException;
}
