// Stand-in for the outside library class that the shrunk build calls g.c.a.a (App calls
// g.c.a.a.a(true) first thing in onCreate; perhaps a permissions library's storage switch). The
// library cannot be identified for sure and is not served here, so this only records the switch.
package g.c.a;

public final class a {

    /** The value last passed to a(boolean). */
    public static boolean enabled;

    private a() {
    }

    public static void a(boolean on) {
        enabled = on;
    }
}
