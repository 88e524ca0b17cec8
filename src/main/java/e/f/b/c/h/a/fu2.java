/*
 * c builds a JSONObject for a view, and a takes a view, a JSONObject, an eu2 callback and two
 * flags.
 */
package e.f.b.c.h.a;

import android.view.View;

import org.json.JSONObject;

public interface fu2 {
   JSONObject c(View summary);

   void a(View view, JSONObject json, eu2 callback, boolean flag, boolean registerClick);

}
