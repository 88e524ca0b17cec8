/*
 * Keeps one comma-separated string of registered names that starts as "media3.common". Both
 * methods lock the class, so the set and the string change together.
 */
package e.f.b.c.h.a;

import java.util.HashSet;

public final class fu {
   public static final HashSet a = new HashSet<>();
   public static String b = "media3.common";

   public static synchronized void b(String name) {
      // HashSet.add returns false for a repeat, so each name is appended once. Registering "x"
      // gives "media3.common, x", and registering "x" again leaves the string unchanged.
      if (a.add(name)) {
         b = (new StringBuilder(b.length() + 2 + name.length())).append(b).append(", ").append(name).toString();
      }

   }

   public static synchronized String a() {
      return b;
   }
}
