/*
 * Binder IPC interface with one one-way call, message, which carries a MessageSnapshot or null
 * across processes. Stub is the receiving side: it registers itself under DESCRIPTOR, and
 * onTransact checks the interface token and reads a presence flag. When that flag is non-zero,
 * onTransact rebuilds the snapshot through MessageSnapshot.CREATOR before calling message. Proxy2
 * is the sending side and writes the token, the flag 1 or 0, and the snapshot in that same order.
 * asInterface returns the local object when the binder lives in this process, and otherwise wraps
 * the binder in Proxy2.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadCallback extends IInterface {
    public static abstract class Stub extends Binder implements DownloadCallback {
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        public static final int TRANSACTION_message = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static DownloadCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof DownloadCallback)) ? new Proxy2(iBinder) : (DownloadCallback) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case 1:
                    parcel.enforceInterface(DESCRIPTOR);
                    message(parcel.readInt() != 0 ? MessageSnapshot.CREATOR.createFromParcel(parcel) : null);
                    return true;
                case INTERFACE_TRANSACTION:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public static class Proxy2 implements DownloadCallback {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void message(MessageSnapshot messageSnapshot) throws RemoteException {

                android.os.Parcel obtain = android.os.Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (messageSnapshot != null) {
                        obtain.writeInt(1);
                        messageSnapshot.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flag 1 is FLAG_ONEWAY: transact returns without waiting for the receiver,
                    // which is why no reply parcel is passed.
                    remote.transact(Stub.TRANSACTION_message, obtain, null, 1);
                } finally {
                    // recycle sits in finally, so the parcel goes back to the pool even when
                    // transact throws.
                    obtain.recycle();
                }

            }
        }
    }

    void message(MessageSnapshot messageSnapshot) throws RemoteException;
}
