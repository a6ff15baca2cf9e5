/*
 * Binder that registers itself as the local interface for its descriptor and routes incoming
 * transactions to dispatchTransact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean is_ok = false;
        // Codes up to IBinder.LAST_CALL_TRANSACTION go to dispatchTransact only after the caller's
        // descriptor is checked; enforceInterface throws on a mismatch. Higher system codes go to
        // Binder first and reach dispatchTransact only when Binder returns false.
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        }else {
            is_ok = super.onTransact(code, data, reply, flags);
        }
        if(is_ok){
            return true;
        }
        return dispatchTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
