// Stand-in for the ad SDK's binder base class that hands each transaction to dispatchTransaction.
package com;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class TransactionBinder extends Binder {
    public TransactionBinder(String descriptor) {
        attachInterface(null, descriptor);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
    }
}
