package e.f.b.c.h.a;

public final class xu2 implements Runnable {
    @Override
    public final void run() {
        // Posts the first task now and the second one after 200 ms.
        if (av2.b() != null) {
            av2.b().post(av2.f());
            av2.b().postDelayed(av2.e(), 200L);
        }
    }
}
