/*
 * Builds a JSON array from a cached list of vs1 entries. The list is filled at most once from the
 * is1 source, either synchronously inside a() when the source reports ready, or later through d or
 * its static wrapper b. The list and the loaded flag e_4 are only touched while holding the lock
 * c.
 */
package e.f.b.c.h.a;

import com.google.android.gms.internal.ads.zzbrl;
import com.google.android.gms.internal.ads.zzbxl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ws1 {
    public final List d;
    public final un1 b;
    public final is1 a;
    public boolean e_4;
    public final Object c = new Object();

    public ws1(is1 source, un1 translator) {
        this.a = source;
        this.b = translator;
        this.d = new ArrayList();
    }

    // Returns an empty array and requests loading while the source isn't ready yet.
    public final JSONArray a() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        synchronized (this.c) {
            // Once loaded, the cached entries are serialized directly and the source is not asked
            // again.
            if (this.e_4) {
            } else if (!this.a.t()) {
                c();
                return jsonArray;
            } else {
                // d locks c again from the same thread, which Java's reentrant monitors allow.
                d(this.a.g());
            }
            Iterator it = this.d.iterator();
            while (it.hasNext()) {
                jsonArray.put(((vs1) it.next()).a());
            }
            return jsonArray;
        }
    }

    public final void c() {
        this.a.s(new us1(this));
    }

    public final void d(List list) {
        synchronized (this.c) {
            if (this.e_4) {
                return;
            }
            for (zzbrl databaseItem : (List<zzbrl>) list) {
                String content = "";
                // Content stays empty unless the fw.i7 flag is on and the translator returns a tn1
                // with a non-null c.
                if (((Boolean) e.f.b.c.a.z.a.u.c().b(fw.i7)).booleanValue()) {
                    tn1 parsed = this.b.a(databaseItem.o);
                    if (parsed != null) {
                        zzbxl info = parsed.c;
                        if (info != null) {
                            content = info.toString();
                        }
                    }
                }
                boolean clearable = false;
                // The lookup is repeated separately for fw.j7, so clearable is true only when that
                // flag is on and parsed2.d holds.
                if (((Boolean) e.f.b.c.a.z.a.u.c().b(fw.j7)).booleanValue()) {
                    tn1 parsed2 = this.b.a(databaseItem.o);
                    if (parsed2 != null && parsed2.d) {
                        clearable = true;
                    }
                }
                List<vs1> entries = this.d;
                String id = databaseItem.o;
                // The boolean p is stored as 1 or 0.
                entries.add(new vs1(id, content, this.b.c(id), databaseItem.p ? 1 : 0, databaseItem.r, databaseItem.q, clearable));
            }
            // e_4 is set only after the whole list is added, so any later d call returns at once.
            // An empty input list still marks the loader as loaded, with no entries.
            this.e_4 = true;
        }
    }

    public static void b(ws1 loader, List list) {
        loader.d(list);
    }
}
