/*
 * Defines a Binder interface with three string-returning calls, plus the code to serve and to
 * invoke them across processes. On the serving side, a subclass of RemoteServiceStub implements
 * the three methods, and onTransact maps each incoming code to one of them after checking the
 * interface token, then writes the result. On the calling side, asInterface hands back the local
 * object when the binder lives in this process, otherwise a RemoteServiceProxy that writes the
 * token and argument into a Parcel and sends them with transact. Proxy and stub must agree on the
 * transaction codes and on the token.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface
{
    String fetchByName( String name ) throws RemoteException;
    String fetchByAlias( String alias ) throws RemoteException;
    String fetchDefault() throws RemoteException;

    public abstract class RemoteServiceStub extends Binder implements RemoteService
    {
        /**
         * Codes shared by stub and proxy; they start at 1, the value of
         * IBinder.FIRST_CALL_TRANSACTION, and must match on both ends.
         */
        static final int TRANSACTION_fetchDefault = 1;
        static final int TRANSACTION_fetchByName = 2;
        static final int TRANSACTION_fetchByAlias = 3;

        /**
         * Runs decode once when the class is initialized and discards the result.
         */
        static
        {
            decode("",
                    116 );
        }

        public static RemoteService asInterface( IBinder binder )
        {
            // A null binder yields null rather than a proxy.
            if ( binder == null )
            {
                return null;
            }

            // queryLocalInterface returns an object only when the binder was created in this
            // process and registered under a matching descriptor; otherwise calls must go through
            // a proxy.
            IInterface iInterface = binder.queryLocalInterface(
                    decode("",
                            104 )
            );

            return iInterface != null && iInterface instanceof RemoteService
                    ? ( RemoteService ) iInterface
                    : new RemoteServiceProxy( binder );
        }

        /**
         * No fallback implementation is ever returned, so the proxy's fallback branches are never
         * taken.
         */
        public static RemoteService getDefaultImpl()
        {
            return null;
        }

        /**
         * Turns each pair of characters into one byte: the first character's index in a lookup
         * string gives the high four bits and the second's gives the low four. The first byte is
         * then XORed with 0x7A, and every later byte is XORed with the previous decoded byte and
         * with key ^ 0x71. The bytes are turned into a String using the charset named in the call;
         * any exception is printed and an empty string returned.
         */
        private static String decode(String data,
                                     int key )
        {
            try
            {
                int length = data.length() / 2;
                char[] chars = data.toCharArray();
                byte[] bytes = new byte[ length ];

                for ( int k = 0;
                      k < length;
                      k++ )
                {
                    int n = k << 1;
                    int n2 = "".indexOf( chars[ n ] ) << 4;
                    int index = "".indexOf( chars[ n + 1 ] );

                    bytes[ k ] = ( byte ) ( n2 | index );
                }

                // For key 116 this gives 0x74 ^ 0x71 = 0x05.
                byte xor1 = ( byte ) ( key ^ 0x71 );

                bytes[ 0 ] ^= 0x7A;

                byte xorNext = bytes[ 0 ];

                for ( int j = 1;
                      j < length;
                      j++ )
                {
                    bytes[ j ] = ( byte ) ( xorNext
                            ^ bytes[ j ] ^ xor1 );
                    // The chain uses the decoded byte, so each byte depends on every byte before
                    // it and decoding must run front to back.
                    xorNext = bytes[ j ];
                }

                return new String( bytes,
                        "" );
            }
            catch ( Exception e )
            {
                e.printStackTrace();

                return "";
            }
        }

        @Override
        public boolean onTransact( int code,
                                   Parcel data,
                                   Parcel reply,
                                   int flags ) throws RemoteException
        {
            // Recomputed on every call; it is both the reply to INTERFACE_TRANSACTION and the
            // token each call is checked against.
            String descriptor =
                    decode("",
                            30 );

            switch ( code )
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString( descriptor );

                    return true;
                }

                case TRANSACTION_fetchDefault:
                {
                    // enforceInterface throws SecurityException when the caller wrote a different
                    // token, so the proxy's token must equal this descriptor.
                    data.enforceInterface( descriptor );

                    String _result = fetchDefault();

                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString( _result );

                    return true;
                }

                case TRANSACTION_fetchByName:
                {
                    data.enforceInterface( descriptor );

                    String name = data.readString();
                    String _result = fetchByName( name );

                    reply.writeNoException();
                    reply.writeString( _result );

                    return true;
                }

                case TRANSACTION_fetchByAlias:
                {
                    data.enforceInterface( descriptor );

                    String alias = data.readString();
                    String _result = fetchByAlias( alias );

                    reply.writeNoException();
                    reply.writeString( _result );

                    return true;
                }

                default:
                    // Unknown codes go to Binder, which handles its own built-in codes and returns
                    // false for the rest.
                    return super.onTransact( code, data,
                            reply, flags );
            }
        }

        public static final class RemoteServiceProxy implements RemoteService
        {
            private IBinder remote;

            public RemoteServiceProxy( IBinder remote )
            {
                this.remote = remote;
            }

            /**
             * Same scheme as the stub's decode but with the constants 0x11 and 0x26; for key 54
             * the running XOR byte is 0x36 ^ 0x26 = 0x10.
             */
            private static String decode(String data,
                                         int key )
            {
                try
                {
                    int length = data.length() / 2;
                    char[] chars = data.toCharArray();
                    byte[] bytes = new byte[ length ];

                    for ( int k = 0;
                          k < length;
                          k++ )
                    {
                        int n = k << 1;
                        int n2 = "".indexOf( chars[ n ] ) << 4;
                        int index = "".indexOf( chars[ n + 1 ] );

                        bytes[ k ] = ( byte ) ( n2 | index );
                    }

                    byte xor1 = ( byte ) ( key ^ 0x26 );

                    bytes[ 0 ] ^= 0x11;

                    byte xorNext = bytes[ 0 ];

                    for ( int j = 1;
                          j < length;
                          j++ )
                    {
                        bytes[ j ] = ( byte ) ( xorNext
                                ^ bytes[ j ] ^ xor1 );
                        xorNext = bytes[ j ];
                    }

                    return new String( bytes,
                            "" );
                }
                catch ( Exception e )
                {
                    e.printStackTrace();

                    return "";
                }
            }

            @Override
            public final String fetchByName(  String name ) throws RemoteException
            {
                // Both parcels come from the shared pool and are recycled in finally; the result
                // string is read out before that happens.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    // The token goes first because the stub's enforceInterface reads it before the
                    // argument.
                    data.writeInterfaceToken(
                            decode("",
                                    54 )
                    );
                    data.writeString( name );

                    // transact returns false only when the call was not handled; since
                    // getDefaultImpl() is null, the reply is read in either case.
                    if ( remote.transact( TRANSACTION_fetchByName, data, reply, 0 )
                            || getDefaultImpl() == null )
                    {
                        // readException rethrows an exception the serving side recorded in the
                        // reply; otherwise the result string follows.
                        reply.readException();

                        return reply.readString();
                    }

                    return getDefaultImpl().fetchByName( name );
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder()
            {
                return remote;
            }

            @Override
            public final String fetchByAlias(  String alias ) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(
                            decode("",
                                    45 )
                    );
                    data.writeString( alias );

                    // The same decision as in fetchByName, with the condition turned around by De
                    // Morgan's law.
                    if ( !remote.transact( TRANSACTION_fetchByAlias, data, reply, 0 ) && getDefaultImpl() != null )
                        return getDefaultImpl().fetchByAlias( alias );

                    reply.readException();

                    return reply.readString();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String fetchDefault() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(
                            decode("",
                                    100 )
                    );

                    // Only the token is sent, matching the stub, which reads nothing after
                    // enforceInterface for this code.
                    if ( remote.transact( TRANSACTION_fetchDefault, data, reply, 0 )
                            || getDefaultImpl() == null )
                    {
                        reply.readException();

                        return reply.readString();
                    }

                    return getDefaultImpl().fetchDefault();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
