/*
 * Receives binder transactions for the custom-rendered ad interface and dispatches them by code
 * onto the CustomRenderedAdBinder subclass. Codes 1 and 2 return its two text fields, code 3
 * attaches a view, and codes 4 and 5 pass click and impression notices to its delegate.
 */
package com;

import android.os.Parcel;
import android.view.View;

public abstract class CustomRenderedAdStub extends TransactionBinder implements CustomRenderedAdApi {

    public CustomRenderedAdStub() {
        super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // The casts need the runtime object to be a CustomRenderedAdBinder; any other subclass
        // would throw ClassCastException here.
        switch (code) {
            case 1:
                reply.writeNoException();
                reply.writeString(((CustomRenderedAdBinder) this).primaryText);
                return true;
            case 2:
                reply.writeNoException();
                reply.writeString(((CustomRenderedAdBinder) this).secondaryText);
                return true;
            case 3:
                WrappedObject wrapped = WrappedObject.Stub.fromBinder(data.readStrongBinder());
                CustomRenderedAdBinder binder = (CustomRenderedAdBinder) this;
				// A null wrapped object skips the attach but still replies without an exception.
				if(wrapped!=null)
                binder.delegate.attachView((View) ObjectUnwrapper.unwrap(wrapped));
				reply.writeNoException();
                return true;
            case 4:
                ((CustomRenderedAdBinder) this).delegate.notifyClick();
				reply.writeNoException();
                return true;
            case 5:
                ((CustomRenderedAdBinder) this).delegate.notifyImpression();
				reply.writeNoException();
                return true;
        }
        return false;
    }

}
