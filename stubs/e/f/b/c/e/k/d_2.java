// Stand-in for a Google Play services common type, with only the members src/main/java/e/f/b/c/h/a uses.
package e.f.b.c.e.k;

import com.google.android.gms.common.ConnectionResult;

public class d_2 {
    public interface a {
        void C(int a);
    }
    public interface b {
        void A0(ConnectionResult a);
    }
}
