/*
 * Binder interface for asking a service for device identifiers (OAID, VAID, AAID) and whether they
 * are supported. It has a stub for the service side and a proxy for the calling side. A client
 * turns an IBinder into this interface with asInterface. Each proxy method writes the interface
 * token and any package argument into a Parcel, transacts with a fixed code and reads the reply.
 * On the service side, onTransact checks the token, dispatches on the same code to the abstract
 * methods and writes the result. Codes, argument order and reply layout must stay paired between
 * proxy and stub.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {

    String getOaid() throws RemoteException;

    String getAaid(String pkg) throws RemoteException;

    String getVaid() throws RemoteException;

    String getVaidFor(String pkg) throws RemoteException;

    boolean isOaidSupported() throws RemoteException;

    boolean isSupportedFor(String pkg) throws RemoteException;

    public static abstract class DeviceIdStub extends Binder implements DeviceIdService {
        /**
         * Interface token that both sides write and check. If it differs from the caller's token,
         * enforceInterface throws SecurityException.
         */
        private static final String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";

        /**
         * The proxy passes these codes as literals and onTransact switches on literals, so
         * changing a constant here alone does not change the protocol.
         */
        public static final int TRANSACTION_getOaid = 1;
        public static final int TRANSACTION_getVaid = 2;
        public static final int TRANSACTION_isOaidSupported = 3;
        public static final int TRANSACTION_getAaid = 4;
        public static final int TRANSACTION_getVaidFor = 5;
        public static final int TRANSACTION_isSupportedFor = 6;

        public DeviceIdStub() {
            // Registers this object for queryLocalInterface, so that asInterface can hand back the
            // object itself within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A same-process binder that already implements this
         * interface is returned directly, with no parceling. Any other binder is wrapped in a
         * proxy that transacts across processes.
         */
        public static DeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The literal repeats DESCRIPTOR and must stay equal to it, or local binders would
            // always be wrapped in a proxy.
            IInterface localInterface = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (localInterface != null && localInterface instanceof DeviceIdService) {
                return (DeviceIdService) localInterface;
            }
            return new DeviceIdProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String result;
            int flag;
            boolean supported;
            // Each case checks the token first and writes the no-exception header before the
            // payload, because the proxy calls readException before it reads the result.
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    result = this.getOaid();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    result = this.getVaid();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    supported = this.isOaidSupported();
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0; the proxy reads any non-zero value as true.
                    flag = supported ? 1 : 0;
                    reply.writeInt(flag);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    // The package name is read after the token, in the same order the proxy writes
                    // it.
                    result = this.getAaid(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    result = this.getVaidFor(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    supported = this.isSupportedFor(data.readString());
                    reply.writeNoException();
                    flag = (supported ? 1 : 0);
                    reply.writeInt(flag);
                    return true;
                // This code equals IBinder.INTERFACE_TRANSACTION. It is answered with the
                // descriptor without checking a token.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unrecognized codes fall back to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side: holds the remote binder and turns each call into a blocking transact with
         * flags 0, which waits for the reply.
         */
        public static class DeviceIdProxy implements DeviceIdService {

            private IBinder remote;

            public DeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            public String getInterfaceDescriptor() {
                // Answered from the local constant, without contacting the remote.
                return DESCRIPTOR;
            }

            @Override
            public String getOaid() throws RemoteException {
                // Both parcels come from Parcel's pool. The finally block returns them even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception written by the service; it must come before readString
                    // to consume the header the stub writes first.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this binder to asInterface from another
                // process yields a proxy again.
                return this.remote;
            }

            @Override
            public String getVaid()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean isOaidSupported()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Any non-zero int reads as true, matching the stub's 1 or 0.
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getAaid(String pkg)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The package name goes after the token, which is where the stub reads it.
                    data.writeString(pkg);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getVaidFor(String pkg)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkg);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean isSupportedFor(String pkg)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pkg);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
