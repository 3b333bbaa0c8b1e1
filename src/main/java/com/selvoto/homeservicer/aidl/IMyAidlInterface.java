/*
 * Carries one boolean query, getReadState, across a Binder boundary. A service subclasses Stub and
 * implements getReadState, and clients turn the IBinder they receive into this interface through
 * Stub.asInterface: in the same process that gives back the Stub itself, otherwise it gives a
 * Proxy. The Proxy writes the interface token, sends TRANSACTION_getReadState, and the service's
 * onTransact checks the token, calls getReadState and replies with a no-exception header followed
 * by 1 or 0. A process-wide default implementation, set at most once, answers instead when the
 * remote side does not handle the code.
 */
package com.selvoto.homeservicer.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMyAidlInterface extends android.os.IInterface {
    /**
     * Default implementation for IMyAidlInterface.
     */
    public static class Default implements IMyAidlInterface {
        @Override
        public boolean getReadState() throws RemoteException {
            return false;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IMyAidlInterface {
        private static final String DESCRIPTOR = "com.selvoto.homeservicer.aidl.IMyAidlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it, so same-process callers get the Stub directly and skip
            // parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /*
            判断是否在进程间通讯

            1.获取本地进程内的Binder对象
            2.根据DESCRIPTOR描述去寻找是否有本地进程的Binder对象
            3.如果有本地进程的Binde对象，则直接返回Binder对象
            4.如果没有本地进程的Binde对象，则是跨进程调用，并把obj（BinderProxy）赋值给mRemote
         */

        /**
         * Cast an IBinder object into an com.selvoto.homeservicer.aidl.IMyAidlInterface interface,
         * generating a proxy if needed.
         */
        public static IMyAidlInterface asInterface(IBinder obj) {
            // A null binder yields null, so callers must check the result before use.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMyAidlInterface))) {
                return ((IMyAidlInterface) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the descriptor query with the same string that proxies write as
                    // their interface token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getReadState: {
                    // Throws SecurityException before any application code runs if the incoming
                    // token does not equal DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getReadState();
                    // The reply must mirror what Proxy reads: the exception header first, then one
                    // int, where true becomes 1 and false 0.
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Codes this interface does not define go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IMyAidlInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 获取消息已读状态
             *
             * @return boolean
             * @throws RemoteException
             */
            @Override
            public boolean getReadState() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the service did not handle this code, and only
                    // then, if a default implementation is registered, is the answer taken
                    // locally.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getReadState, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getReadState();
                    }
                    // Rethrows any exception the service recorded in the reply, while a reply
                    // written with writeNoException passes through.
                    _reply.readException();
                    // Any nonzero int reads as true, so a reply of 1 gives true and 0 gives false.
                    _result = (0 != _reply.readInt());
                } finally {
                    // Both parcels return to the pool on every path, including the early return to
                    // the default implementation and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One slot per process, shared by every proxy of this interface and written only
             * through setDefaultImpl.
             */
            public static com.selvoto.homeservicer.aidl.IMyAidlInterface sDefaultImpl;
        }

        /**
         * Client and service must use this same code, and FIRST_CALL_TRANSACTION is the lowest
         * code for user-defined calls.
         */
        static final int TRANSACTION_getReadState = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(com.selvoto.homeservicer.aidl.IMyAidlInterface impl) {
            // A second registration throws even when the new value is null, and a null first
            // registration leaves the slot empty and returns false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.selvoto.homeservicer.aidl.IMyAidlInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    boolean getReadState() throws RemoteException;
}
