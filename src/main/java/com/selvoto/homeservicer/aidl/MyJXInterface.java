/*
 * Sends one boolean, the message read state, from a client to a Binder service, with no value
 * returned. Stub.asInterface gives same-process callers the Stub itself and wraps a remote binder
 * in a Proxy. The Proxy encodes the flag as an int after the interface token, and Stub.onTransact
 * decodes it in the same order, calls setMessageReadState and writes a no-exception reply. When
 * the remote side does not handle the code, a default implementation registered once per process
 * through setDefaultImpl receives the call instead.
 */
package com.selvoto.homeservicer.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MyJXInterface extends IInterface {
    /**
     * Default implementation for MyJXInterface.
     */
    public static class Default implements MyJXInterface {
        @Override
        public void setMessageReadState(boolean readState) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements MyJXInterface {
        private static final String DESCRIPTOR = "com.selvoto.homeservicer.aidl.MyJXInterface";

        public Stub() {
            // Attaching under DESCRIPTOR lets queryLocalInterface in asInterface return this
            // object to same-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /*
            判断是否在进程间通讯

            1.获取本地进程内的Binder对象
            2.根据DESCRIPTOR描述去寻找是否有本地进程的Binder对象
            3.如果有本地进程的Binde对象，则直接返回Binder对象
            4.如果没有本地进程的Binde对象，则是跨进程调用，并把obj（BinderProxy）赋值给mRemote
         */
        public static MyJXInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // instanceof is false for a null result, so a binder with no local interface falls
            // through to a new Proxy.
            if ((iin instanceof MyJXInterface)) {
                return ((MyJXInterface) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setMessageReadState: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads in the order the Proxy wrote: enforceInterface has consumed the token,
                    // then one int follows where any nonzero value means true.
                    boolean readState = data.readInt() != 0;
                    setMessageReadState(readState);
                    // The reply holds only the exception header, which the Proxy's readException
                    // checks.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Equals FIRST_CALL_TRANSACTION, and client and service must agree on it.
         */
        static final int TRANSACTION_setMessageReadState = (IBinder.FIRST_CALL_TRANSACTION);

        public static boolean setDefaultImpl(MyJXInterface impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static MyJXInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy implements MyJXInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * Shared by all proxies of this interface in the process and set only through
             * setDefaultImpl.
             */
            public static MyJXInterface sDefaultImpl;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setMessageReadState(boolean readState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // True is sent as 1 and false as 0, after the token, matching the order
                    // onTransact reads.
                    _data.writeInt(readState ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setMessageReadState, _data, _reply, 0);
                    // A false status means the service did not handle the code, so the default
                    // implementation gets the same flag and the reply is never read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setMessageReadState(readState);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Parcels return to the pool on every path, including the early return and
                    // exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void setMessageReadState(boolean readState) throws RemoteException;
}
