/*
 * Binder interface for a remote identifier service with five calls: the OAID, a limit flag, two
 * key-based lookups and a secondary id. Stub is the receiving side: onTransact reads the
 * transaction code, checks the interface token, calls the local implementation, and writes a
 * no-exception marker followed by the result. Proxy2 is the calling side: each method writes the
 * token and its arguments into a Parcel, sends the matching code through the remote IBinder, and
 * reads the reply in that same order. Both sides depend on the shared TRANSACTION_ numbering and
 * on the descriptor strings produced by the two decoders.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OaidService extends IInterface {

    String getOaid() throws RemoteException;

    /**
     * Carried across Binder as an int, where nonzero means true.
     */
    boolean isLimitEnabled() throws RemoteException;

    String getIdByKey(String key) throws RemoteException;

    String getSecondaryId() throws RemoteException;

    String getAlternateId(String key) throws RemoteException;

    /**
     * Abstract receiving side; subclasses supply the five methods and inherit the Binder dispatch
     * in onTransact.
     */
    public static abstract class Stub extends Binder implements OaidService {

        static {
            decodeString("",88);
        }

        //解码
        private static String decodeString(String encoded,int key){
            try{
                // Each pair of characters yields one byte, so len is half the input length and an
                // odd trailing character is dropped.
                int len = encoded.length() >> 1;
                char[] chars =  encoded.toCharArray();
                byte buf[] = new byte[len];
                for (int i = 0;i<len;i++){
                    // The first character's position in the lookup string gives the high four bits
                    // and the second character's position gives the low four.
                    buf[i] = (byte)(("".indexOf(chars[i*2])<<4) | "".indexOf(chars[1+(i*2)]));
                }
                // For example, key 88 gives a mask of 0x58 ^ 0x65 = 0x3D.
                byte mask = (byte)(key ^ 0x65);
                buf[0] = (byte)(buf[0] ^ 0x5c);
                byte pre = buf[0];
                // The first byte is XORed only with 0x5c. Each later byte is XORed with the byte
                // decoded just before it and with the mask, so the bytes must be decoded in order.
                for (int i = 1;i<len;i++){
                    buf[i] = (byte)((pre ^ buf[i]) ^ mask);
                    pre = buf[i];
                }
                return new String(buf,"");
            }catch (Exception e){
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Cast an IBinder object into an OaidService interface,
         * generating a proxy if needed.
         */
        public static OaidService asInterface(IBinder obj)
        {
            // A null binder gives null.
            if ((obj==null)) {
                return null;
            }
            // A binder living in this same process returns its local object, so calls skip Parcel
            // marshalling; any other binder is wrapped in Proxy2.
            IInterface iin = obj.queryLocalInterface(decodeString("",15));
            if (((iin!=null)&&(iin instanceof OaidService))) {
                return ((OaidService)iin);
            }
            return new Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)throws RemoteException {
            // Every incoming call is checked against this descriptor, while INTERFACE_TRANSACTION
            // only reports it without a check.
            String descriptor = decodeString("",87);
            switch(code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isLimitEnabled:
                {
                    // enforceInterface throws a SecurityException when the caller's token differs,
                    // so a mismatched descriptor fails every call.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isLimitEnabled();
                    // The no-exception marker must come before the result because Proxy2 calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0.
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                case TRANSACTION_getOaid:
                {
                    data.enforceInterface(descriptor);
                    String _result = this.getOaid();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getIdByKey:
                {
                    data.enforceInterface(descriptor);
                    // The key is read from the position where Proxy2 wrote it, right after the
                    // token.
                    String key = data.readString();
                    String _result = this.getIdByKey(key);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSecondaryId:
                {
                    data.enforceInterface(descriptor);
                    String _result = this.getSecondaryId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAlternateId:
                {
                    data.enforceInterface(descriptor);
                    String _result = this.getAlternateId(data.readString());
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default:
                {
                    // Unknown codes go to Binder's own handling, which covers its system
                    // transactions.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        /**
         * Calling side bound to a single remote IBinder, which is its only state.
         */
        public static final class Proxy2 implements OaidService
        {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            /**
             * Uses the same scheme as Stub's decoder, but with first-byte constant 0x7e and mask
             * key ^ 0x43; for example, key 69 gives 0x45 ^ 0x43 = 0x06.
             */
            private static String decodeToken(String encoded,int key){
                try{
                    int len = encoded.length() >> 1;
                    char[] chars =  encoded.toCharArray();
                    byte buf[] = new byte[len];
                    for (int i = 0;i<len;i++){
                        buf[i] = (byte)(("".indexOf(chars[i*2])<<4) | "".indexOf(chars[1+(i*2)]));
                    }
                    byte mask = (byte)(key ^ 0x43);
                    buf[0] = (byte)(buf[0] ^ 0x7e);
                    byte pre = buf[0];
                    for (int i = 1;i<len;i++){
                        buf[i] = (byte)((pre ^ buf[i]) ^ mask);
                        pre = buf[i];
                    }
                    return new String(buf,"");
                }catch (Exception e){
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public final boolean isLimitEnabled() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, including when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("",69));
                    // transact returns false when the remote side did not handle the code. The
                    // getDefaultImpl fallback is skipped because getDefaultImpl returns null here,
                    // so the reply is read as it stands.
                    if (!remote.transact(TRANSACTION_isLimitEnabled, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isLimitEnabled();
                    }
                    // readException rethrows any exception the remote side wrote; only then is the
                    // result read.
                    reply.readException();
                    return (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {

                    data.writeInterfaceToken(decodeToken("",91));
                    if (!remote.transact(TRANSACTION_getOaid, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOaid();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getIdByKey(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("",90));
                    // The key follows the token, in the order Stub reads them.
                    data.writeString(key);
                    if (!remote.transact(TRANSACTION_getIdByKey, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getIdByKey(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getSecondaryId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("",112));
                    if (!remote.transact(TRANSACTION_getSecondaryId, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSecondaryId();
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getAlternateId(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeToken("",0));
                    data.writeString(key);
                    if (!remote.transact(TRANSACTION_getAlternateId, data, reply, 0)
                            && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAlternateId(key);
                    }
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION. A remote implementation must number the five
         * calls in this same order, or calls land on the wrong method.
         */
        static final int TRANSACTION_isLimitEnabled = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getIdByKey = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getOaid = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_getSecondaryId = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getAlternateId = (IBinder.FIRST_CALL_TRANSACTION + 4);
        /**
         * Always returns null, so Proxy2's fallback branch never runs.
         */
        public static OaidService getDefaultImpl() {
            return null;
        }
    }
}
