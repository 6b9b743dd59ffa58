/*
 * Binder IPC contract with two calls, isReady and getStatusName. On the serving side,
 * Stub.onTransact maps transaction code 1 to getStatusName and code 2 to isReady, and answers
 * IBinder.INTERFACE_TRANSACTION with the interface descriptor. On the calling side, asInterface
 * returns the local object when the binder lives in the same process and otherwise wraps it in
 * Proxy2. Proxy2 writes the same descriptor token, sends the matching code and reads the reply in
 * the order Stub writes it. The descriptor strings are built at runtime by each class's private
 * decodeString.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface StatusService extends IInterface {
    boolean isReady() throws RemoteException;
    String getStatusName() throws RemoteException;
    public abstract static class Stub extends Binder implements StatusService {
        static {
            // The result is discarded, so this only runs decodeString once when the class is
            // initialized.
            decodeString("", 17);
        }

        /**
         * Always returns null here; Proxy2 consults it only when transact reports false.
         */
        public static StatusService getDefaultImpl() {
            return null;
        }

        // 对字符串进行decode解码
        private static String decodeString(String str, int alg) {
            // Any exception inside, including from building the final String, is printed and turns
            // into an empty result.
            try {
                // 预处理, 先将密文按2位分割成字节数组
                int strLen = str.length() / 2;
                char[] charArray = str.toCharArray();
                byte[] keyArray = new byte[strLen];
                for (int i = 0; i < strLen; i++) {
                    keyArray[i] = (byte)("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[i * 2 + 1]));
                }
                // alg1 mixes the caller's alg with this class's own constant, so the Stub and
                // Proxy2 copies yield different keys for the same alg.
                byte alg1 = (byte)(38 ^ alg);
                char alg2 = (char)124;
                // The first byte has no predecessor, so it is XORed only with alg2; every later
                // byte chains from it.
                keyArray[0] ^= alg2;
                byte preByte = keyArray[0];
                // 算法是：每个字节都与前一个已解码字节及alg1异或
                for (int i = 1; i < strLen; i++) {
                    preByte = (byte)(preByte ^ keyArray[i] ^ alg1);
                    keyArray[i] = preByte;
                }
                return new String(keyArray, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * A null binder yields null rather than a proxy.
         */
        public static StatusService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            String string = decodeString("", 69);
            IInterface iInterface = iBinder.queryLocalInterface(string);
            // queryLocalInterface returns an object only for a binder in this process, so a remote
            // binder always gets wrapped in Proxy2.
            if (iInterface == null || !(iInterface instanceof StatusService)) {
                return new Proxy2(iBinder);
            }
            return (StatusService)iInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // The descriptor is computed on every transaction, because both enforceInterface and
            // the descriptor reply need it.
            String string = decodeString("", 121);
            if (i != 1) {
                if (i != 2) {
                    // 1598968902 is IBinder.INTERFACE_TRANSACTION; any other unknown code goes to
                    // Binder's default handling.
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString(string);
                    return true;
                }
                // Rejects a call whose interface token does not match the descriptor, so Proxy2
                // must write the same token first.
                parcel.enforceInterface(string);
                boolean ready = isReady();
                // The no-exception marker must come before the result, because Proxy2 calls
                // readException before reading the value.
                parcel2.writeNoException();
                // The boolean travels as an int, and Proxy2 treats any non-zero value as true.
                parcel2.writeInt(ready ? 1 : 0);
                return true;
            }
            parcel.enforceInterface(string);
            String statusName = getStatusName();
            parcel2.writeNoException();
            parcel2.writeString(statusName);
            return true;
        }

        /**
         * Client-side stub that turns each interface call into a synchronous transact on the
         * wrapped remote binder.
         */
        public static final class Proxy2 implements StatusService {
            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            // 对字符串进行decode解码
            private static String decodeString(String str, int alg) {
                try {
                    // 预处理, 先将密文按2位分割成字节数组
                    int strLen = str.length() / 2;
                    char[] charArray = str.toCharArray();
                    byte[] keyArray = new byte[strLen];
                    for (int i = 0; i < strLen; i++) {
                        keyArray[i] = (byte)("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[i * 2 + 1]));
                    }
                    // Same scheme as Stub.decodeString but with different constants, so its tokens
                    // are produced independently of the Stub's.
                    byte alg1 = (byte)(56 ^ alg);
                    char alg2 = (char)122;
                    keyArray[0] ^= alg2;
                    byte preByte = keyArray[0];
                    // 算法是：每个字节都与前一个已解码字节及alg1异或
                    for (int i = 1; i < strLen; i++) {
                        preByte = (byte)(preByte ^ keyArray[i] ^ alg1);
                        keyArray[i] = preByte;
                    }
                    return new String(keyArray, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            /**
             * Binder of the serving process, also returned by asBinder for callers that need the
             * raw IBinder.
             */
            private IBinder remote;
            
            @Override
            public final boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean result = false;
                try {
                    String string = decodeString("", 27);
                    _data.writeInterfaceToken(string);
                    // Code 2 selects the isReady branch of Stub.onTransact, and flags 0 make the
                    // call wait for the reply.
                    boolean transact = remote.transact(2, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; only
                    // then is a default implementation tried.
                    if (!transact && StatusService.Stub.getDefaultImpl() != null) {
                        return StatusService.Stub.getDefaultImpl().isReady();
                    }
                    // Rethrows an exception that the serving side wrote into the reply, before the
                    // int result is read.
                    _reply.readException();
                    result = _reply.readInt() != 0;
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final String getStatusName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String result = "";
                try {
                    String string = decodeString("", 124);
                    _data.writeInterfaceToken(string);
                    // Code 1 selects the getStatusName branch of Stub.onTransact.
                    boolean transact = remote.transact(1, _data, _reply, 0);
                    if (!transact && StatusService.Stub.getDefaultImpl() != null) {
                        return StatusService.Stub.getDefaultImpl().getStatusName();
                    }
                    _reply.readException();
                    // Reads a String written by writeString on the serving side; a null written
                    // there comes back as null.
                    result = _reply.readString();
                    return result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
