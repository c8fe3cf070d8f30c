/*
 * Binder interface that reports a router service's State and whether it has started. asInterface
 * returns the in-process implementation when the binder has one for the descriptor, otherwise a
 * proxy. The proxy writes the descriptor token, sends a blocking transaction, then reads an
 * exception slot before the result.
 */
package app.router;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import net.i2p.android.router.service.State;

public interface RouterStateService extends IInterface {
   State getState() throws RemoteException;

   boolean isStarted() throws RemoteException;

   public abstract static class RouterStateStub extends Binder implements RouterStateService {
      public static RouterStateService asInterface(IBinder obj) {
         RouterStateService service;
         if (obj == null) {
            service = null;
         } else {
            // queryLocalInterface is non-null only for a binder in this process; a null binder
            // yields null above.
            IInterface local = obj.queryLocalInterface("net.i2p.android.router.service.IRouterState");
            if (local != null && local instanceof RouterStateService) {
               service = (RouterStateService) local;
            } else {
               service = new RouterStateService.RouterStateStub.RouterStateProxy(obj);
            }
         }

         return service;
      }

      private static final class RouterStateProxy implements RouterStateService {
         private IBinder remote;

         RouterStateProxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public final IBinder asBinder() {
            return this.remote;
         }

         @Override
         public final State getState() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            State state;
            try {
               _data.writeInterfaceToken("net.i2p.android.router.service.IRouterState");
               // Code 4 must match the code the service side gives getState; flags 0 makes the
               // call wait for a reply.
               this.remote.transact(4, _data, _reply, 0);
               // Rethrows any exception the remote side wrote before a result is read.
               _reply.readException();
               // A leading int marks presence: zero means null, anything else means a State parcel
               // follows.
               if (_reply.readInt() != 0) {
                  state = State.CREATOR.createFromParcel(_reply);
               } else {
                  state = null;
               }
            } finally {
               // Both parcels go back to the pool on every path, including a RemoteException.
               _reply.recycle();
               _data.recycle();
            }

            return state;
         }

         @Override
         public final boolean isStarted() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean started;
            try {
               _data.writeInterfaceToken("net.i2p.android.router.service.IRouterState");
               // Code 3 selects isStarted remotely; the reply's single int is true when nonzero.
               this.remote.transact(3, _data, _reply, 0);
               _reply.readException();
               started = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return started;
         }
      }
   }
}
