// Stand-in for the ads SDK's compiled settings manager and start-up status (not rebuilt here).
package a.g.b.a.f.a;

import a.g.b.a.d.b_2;

import android.os.RemoteException;

public class rt {
    public final st owner;
    public m50 listener;

    public rt(st owner) {
        this.owner = owner;
    }

    public void R3(m50 listener) throws RemoteException {
        this.listener = listener;
    }

    public void b() throws RemoteException {
        owner.f = true;
    }

    public void e2(String appId, b_2<?> context) throws RemoteException {
    }
}
