/*
 * Defines a Binder remote interface with five no-argument queries (an enabled flag, a token, a
 * package name, a channel and an app name), along with both ends of the call. A caller wraps an
 * IBinder with Stub.asInterface. That returns the local implementation when the binder lives in
 * the same process, and otherwise a Proxy2 that turns each call into a Parcel transaction. On the
 * service side, Stub.onTransact checks the interface token, dispatches on the transaction code to
 * the abstract methods and writes the result back. Each side builds its interface descriptor at
 * run time with its own decodeString.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAdService extends IInterface {
  public abstract static class Stub extends Binder implements IAdService {
    static {
      // Runs decodeString once when the class loads and discards the returned string.
      decodeString("",39);
    }

    /**
     * Codes 1 to 5 start at Binder's first user transaction code. Both onTransact and Proxy2
     * dispatch on these constants, so renumbering one changes both ends together.
     */
    static final int TRANSACTION_getAppName = 5;

    static final int TRANSACTION_getChannel = 4;

    static final int TRANSACTION_getPackageName = 3;

    static final int TRANSACTION_getToken = 2;

    static final int TRANSACTION_isEnabled = 1;

    /**
     * Always returns null, so the fallback branches in Proxy2 never run and a false transact
     * result falls through to reading the reply.
     */
    public static IAdService getDefaultImpl() {
      return null;
    }

    public static IAdService asInterface(IBinder obj) {
      // A null binder yields null rather than a proxy.
      if (obj == null) return null; 

      // queryLocalInterface finds the implementation only when the binder was created in this
      // process under the same descriptor; that path avoids marshalling.
      IInterface iin = obj.queryLocalInterface(decodeString("",100));
      return (iin != null && iin instanceof IAdService) ? (IAdService)iin : new IAdService.Stub.Proxy2(obj);
    }

    /**
     * Turns each pair of characters into one byte, with the first character giving the high four
     * bits and the second the low four. The first byte is XORed with 0xa, and each later byte is
     * XORed with the previous decoded byte and with keys ^ 0x3d. For example, keys 39 gives 0x27 ^
     * 0x3d = 0x1a. An odd trailing character is ignored because the length is halved.
     */
    private static String decodeString (String str, int keys) {
        try {
            byte[] bts = new byte[str.length() / 2];
            char[] chs= str.toCharArray();
            for (int i = 0; i < bts.length; i ++) {
                bts[i] = (byte) (("").indexOf(chs[i << 1]) << 4 | ("").indexOf(chs[(i << 1) + 1]));
            }
            byte key = (byte) (keys ^ 0x3d);
            bts[0] = (byte) (bts[0] ^ 0xa);
            byte b = bts[0];
            for (int i = 1; i < bts.length; i ++) {
                bts[i] = (byte) (b ^ bts[i] ^ key);
                b = bts[i];
            }
            return new String(bts, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // The descriptor is decoded again on every incoming transaction, not cached.
      String descriptor = decodeString("",62);
      switch (code) {
        // Binder's interface query is answered with the descriptor and skips the token check.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_isEnabled: {
          // enforceInterface throws SecurityException when the token the caller wrote differs from
          // this descriptor.
          data.enforceInterface(descriptor);
          boolean _result = isEnabled();
          // The no-exception marker must come before the result, because the proxy calls
          // readException before reading the value.
          reply.writeNoException();
          // The boolean travels as an int, 1 or 0, and the proxy reads any non-zero value as true.
          reply.writeInt(_result ? 1 : 0);
          return true;
        }
        case TRANSACTION_getToken: {
          data.enforceInterface(descriptor);
          String _result = getToken();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getPackageName: {
          data.enforceInterface(descriptor);
          String _result = getPackageName();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getChannel: {
          data.enforceInterface(descriptor);
          String _result = getChannel();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getAppName: {
          data.enforceInterface(descriptor);
          String _result = getAppName();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
      }
      // Unknown codes go to Binder's default handling, which reports them as not handled.
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * Client-side stub that holds a remote binder and makes each interface call a synchronous
     * transaction.
     */
    public static final class Proxy2 implements IAdService {
      private IBinder remote;

      public Proxy2(IBinder remote) {
        this.remote = remote;
      }

      // 代理端使用单独的密钥解码
      private static String decodeString (String str, int keys) {
          try {
              byte[] bts = new byte[str.length() / 2];
              char[] chs= str.toCharArray();
              for (int i = 0; i < bts.length; i ++) {
                  bts[i] = (byte) (("").indexOf(chs[i << 1]) << 4 | ("").indexOf(chs[(i << 1) + 1]));
              }
              byte key = (byte) (keys ^ 0x2c);
              bts[0] = (byte) (bts[0] ^ 0x75);
              byte b = bts[0];
              for (int i = 1; i < bts.length; i ++) {
                  bts[i] = (byte) (b ^ bts[i] ^ key);
                  b = bts[i];
              }
              return new String(bts, "");
          } catch (Exception e) {
              e.printStackTrace();
              return "";
          }
      }

      @Override
      public final String getAppName() throws RemoteException {
        // Both parcels come from Parcel's pool and are recycled in the finally block, so they are
        // released even when transact or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(decodeString("",45));
          // Flags 0 makes this a blocking two-way call that waits for the reply.
          boolean _status = remote.transact(Stub.TRANSACTION_getAppName, _data, _reply, 0);
          if (!_status && IAdService.Stub.getDefaultImpl() != null) {
            return IAdService.Stub.getDefaultImpl().getAppName();
          }
          // readException rethrows an exception the remote side wrote, before the string is read.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public final IBinder asBinder() {
        // Returns the wrapped remote binder itself, so asInterface and identity checks see the
        // same object.
        return remote;
      }

      @Override
      public final String getChannel() throws RemoteException {
        // Same sequence as getAppName, differing only in transaction code and descriptor key.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(decodeString("",64));
          boolean _status = remote.transact(Stub.TRANSACTION_getChannel, _data, _reply, 0);
          if (!_status && IAdService.Stub.getDefaultImpl() != null) {
            return IAdService.Stub.getDefaultImpl().getChannel();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public final String getPackageName() throws RemoteException {
        // Same sequence as getAppName, with the getPackageName transaction code.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(decodeString("",119));
          boolean _status = remote.transact(Stub.TRANSACTION_getPackageName, _data, _reply, 0);
          if (!_status && IAdService.Stub.getDefaultImpl() != null) {
            return IAdService.Stub.getDefaultImpl().getPackageName();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public final String getToken() throws RemoteException {
        // Same sequence as getAppName, with the getToken transaction code.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(decodeString("",81));
          boolean _status = remote.transact(Stub.TRANSACTION_getToken, _data, _reply, 0);
          if (!_status && IAdService.Stub.getDefaultImpl() != null) {
            return IAdService.Stub.getDefaultImpl().getToken();
          }
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public final boolean isEnabled() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(decodeString("",24));
          boolean _status = remote.transact(Stub.TRANSACTION_isEnabled, _data, _reply, 0);
          if (!_status && IAdService.Stub.getDefaultImpl() != null) {
            return IAdService.Stub.getDefaultImpl().isEnabled();
          }
          _reply.readException();
          // Any non-zero int is read as true, matching the 1 or 0 the stub writes.
          _result = _reply.readInt() != 0;
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
  }

  /**
   * Each method corresponds to one transaction code in Stub and may throw RemoteException when the
   * binder call fails.
   */
  String getAppName() throws RemoteException;

  String getChannel() throws RemoteException;

  String getPackageName() throws RemoteException;

  String getToken() throws RemoteException;

  boolean isEnabled() throws RemoteException;
}
