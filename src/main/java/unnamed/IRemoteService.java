/*
 * Defines a six-method binder interface whose calls pass at most one string and return a string or
 * a boolean. Stub is the receiving side: onTransact checks the interface token, reads the argument
 * from the incoming Parcel, calls the subclass method and writes the result. Proxy is the calling
 * side: each method writes the token and argument, transacts with the shared code and reads back
 * the result. asInterface chooses between a local object and a Proxy, and both sides must agree on
 * codes, token and the order of Parcel fields.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    public static abstract class Stub extends Binder implements IRemoteService {
        /**
         * These transaction codes are shared by the onTransact switch and by Proxy's transact
         * calls, so a peer built with other numbers would dispatch to the wrong method. Numbering
         * starts at 1, which equals IBinder.FIRST_CALL_TRANSACTION.
         */
        static final int TRANSACTION_fetchToken = 1;
        static final int TRANSACTION_fetchConfig = 2;
        static final int TRANSACTION_fetchUserInfo = 3;
        static final int TRANSACTION_fetchStatus = 4;
        static final int TRANSACTION_isEnabled = 5;
        static final int TRANSACTION_fetchValue = 6;

        static {
            decodeString("", 108);
        }

        /**
         * When the binder lives in this process, queryLocalInterface returns the object itself and
         * calls skip Parcel marshalling. Otherwise the binder is wrapped in a new Proxy on each
         * call. A null binder yields null.
         */
        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(decodeString("", 76));
            if (iin != null && iin instanceof IRemoteService) {
                return (IRemoteService) iin;
            }
            return new Proxy(obj);
        }

        // Decodes a hex-encoded, xor-chained string
        private static String decodeString(String encoded, int key) {
            // Each pair of characters becomes one byte: the first character's position in the
            // lookup string gives the high four bits and the second's gives the low four. The
            // first byte is then xored with 0x71, and each later byte with the previous decoded
            // byte and a mask of key ^ 0x32; for key 108 the mask is 0x6C ^ 0x32 = 0x5E. A
            // trailing odd character is ignored. Any exception, such as an unknown charset name,
            // is printed and an empty string is returned.
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int i = 0; i < length; i++) {
                    int index = i << 1;
                    int high = "".indexOf(chars[index]) << 4;
                    bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
                }
                byte mask = (byte) (key ^ 0x32);
                bytes[0] ^= 0x71;
                byte previous = bytes[0];
                for (int i = 1; i < length; i++) {
                    bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                    previous = bytes[i];
                }
                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded on every transaction and must equal the token Proxy
            // writes, since enforceInterface throws SecurityException on a mismatch.
            String descriptor = decodeString("", 82);
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_fetchToken: {
                    data.enforceInterface(descriptor);
                    String arg0 = data.readString();
                    String result = this.fetchToken(arg0);
                    // The success marker goes before the result because Proxy calls readException
                    // before reading the value, and fields must be read in the order they were
                    // written.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_fetchConfig: {
                    data.enforceInterface(descriptor);
                    String arg0 = data.readString();
                    String result = this.fetchConfig(arg0);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_fetchUserInfo: {
                    data.enforceInterface(descriptor);
                    String arg0 = data.readString();
                    String result = this.fetchUserInfo(arg0);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_fetchStatus: {
                    data.enforceInterface(descriptor);
                    String arg0 = data.readString();
                    String result = this.fetchStatus(arg0);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    data.enforceInterface(descriptor);
                    boolean result = this.isEnabled();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 or 0, and Proxy turns any nonzero value back
                    // into true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_fetchValue: {
                    data.enforceInterface(descriptor);
                    String result = this.fetchValue();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which handles the system's own transactions and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class Proxy implements IRemoteService {
            /**
             * This is the binder passed to asInterface; every call goes through it and asBinder
             * returns it.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            // Decodes a hex-encoded, xor-chained string
            private static String decodeProxyString(String encoded, int key) {
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int index = i << 1;
                        int high = "".indexOf(chars[index]) << 4;
                        bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
                    }
                    // Uses the same scheme as Stub.decodeString, but with 0x53 for the first byte
                    // and a mask of key ^ 0x42; for example, 69 gives 0x45 ^ 0x42 = 0x07.
                    byte mask = (byte) (key ^ 0x42);
                    bytes[0] ^= 0x53;
                    byte previous = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (previous ^ bytes[i] ^ mask);
                        previous = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final String fetchToken(String packageName) throws RemoteException {
                // Both Parcels come from the system pool and go back in finally, even when
                // transact or readException throws. The token is written first, then the string,
                // matching the order in which Stub reads them.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeProxyString("", 69));
                    data.writeString(packageName);
                    boolean result = this.mRemote.transact(Stub.TRANSACTION_fetchToken, data, reply, 0);
                    // transact returns false when the remote side did not handle the code. Only
                    // then, and only if a default implementation exists, is the call redirected to
                    // it.
                    if (!result && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchToken(packageName);
                    }
                    // Rethrows any exception the remote side wrote in place of the success marker,
                    // before the result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchConfig(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeProxyString("", 84));
                    data.writeString(packageName);
                    boolean result = this.mRemote.transact(Stub.TRANSACTION_fetchConfig, data, reply, 0);
                    if (!result && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchConfig(packageName);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchUserInfo(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeProxyString("", 22));
                    data.writeString(packageName);
                    boolean result = this.mRemote.transact(Stub.TRANSACTION_fetchUserInfo, data, reply, 0);
                    if (!result && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchUserInfo(packageName);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchStatus(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeProxyString("", 21));
                    data.writeString(packageName);
                    boolean result = this.mRemote.transact(Stub.TRANSACTION_fetchStatus, data, reply, 0);
                    if (!result && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchStatus(packageName);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean isEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeProxyString("", 5));
                    boolean result = this.mRemote.transact(Stub.TRANSACTION_isEnabled, data, reply, 0);
                    if (!result && getDefaultImpl() != null) {
                        return getDefaultImpl().isEnabled();
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchValue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeProxyString("", 45));
                    boolean result = this.mRemote.transact(Stub.TRANSACTION_fetchValue, data, reply, 0);
                    if (!result && getDefaultImpl() != null) {
                        return getDefaultImpl().fetchValue();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IRemoteService getDefaultImpl() {
            return null;
        }
    }

    /**
     * Implemented by Stub subclasses in the serving process and by Proxy on the calling side. The
     * string argument is sent unchanged and may be null, since Parcel.writeString accepts null.
     */
    String fetchToken(String packageName) throws RemoteException;

    String fetchStatus(String packageName) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String fetchValue() throws RemoteException;

    String fetchConfig(String packageName) throws RemoteException;

    String fetchUserInfo(String packageName) throws RemoteException;
}
