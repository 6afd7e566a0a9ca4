package app.barcode;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base class for binder proxies of the mlkit_vision_barcode interfaces. */
public class RemoteServiceProxy implements IInterface
{
    public final IBinder binder;
    public final String descriptor;

    public RemoteServiceProxy(IBinder binder, String descriptor)
    {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
    return this.binder;
    }

    /**
     * Creates a parcel for a request. Parcel has the interface descriptor written in to it already.
     */
    public final Parcel createRequestParcel()
    {
        Parcel _request = Parcel.obtain();
        // The remote side checks this token before reading arguments, so it must come first in the
        // parcel.
        _request.writeInterfaceToken(descriptor);
        return _request;
    }

    /**
     * Transacts a request and returns the reply, if any.
     *
     * @param request the parcel to be transacted. Will be recycled before returning.
     */
    public final Parcel transactForReply(Parcel request, int transactCode) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        // On success the caller owns the returned reply and must recycle it.
        try {
            binder.transact(transactCode, request, _reply, 0);
            // Throws here if the remote side wrote an exception into the reply.
            _reply.readException();
        } catch (RuntimeException e) {
            _reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not use it after this call.
            request.recycle();
        }
        return _reply;
    }

    /**
     * Transacts a request with no reply.
     *
     * @param request the parcel to be transacted. Will be recycled before returning.
     */
    public final void transactVoid(Parcel request, int transactCode) throws RemoteException {
        // The reply is read only for a remote exception and is always recycled.
        Parcel _reply = Parcel.obtain();
        try {
            binder.transact(transactCode, request, _reply, 0);
            _reply.readException();
        } finally {
            request.recycle();
            _reply.recycle();
        }
    }
}
