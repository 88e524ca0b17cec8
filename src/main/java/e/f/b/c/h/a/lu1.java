/*
 * Callback that records values on mu1.b(owner) only while flag C4 is on. On success it passes e_4
 * and f from the message's nested b.b to i and j. On failure it passes i an integer read from the
 * error message.
 */
package e.f.b.c.h.a;

import java.util.regex.Matcher;

public final class lu1 implements l63 {
    public final mu1 a;

    public lu1(mu1 owner) {
        this.a = owner;
    }

    @Override
    public final void a(Object obj) {
        qm2 queueMessage = (qm2) obj;
        xv flag = fw.C4;
        if ((Boolean) e.f.b.c.a.z.a.u.c().b(flag)) {
            mu1.b(this.a).i(queueMessage.b.b.e_4);
            mu1.b(this.a).j(queueMessage.b.b.f);
        }
    }

    @Override
    public final void b(Throwable th) {
        xv flag = fw.C4;
        if ((Boolean) e.f.b.c.a.z.a.u.c().b(flag)) {
            // String.valueOf turns a null message into the text null, so the matcher always gets a
            // string.
            Matcher matcher = mu1.d().matcher(String.valueOf(th.getMessage()));
            if (matcher.matches()) {
                String group = matcher.group(1);
                // Integer.parseInt throws NumberFormatException if group 1 is not a decimal int
                // that fits.
                mu1.b(this.a).i(Integer.parseInt(group));
            }
        }
    }
}
