// Stand-in for the holder of the VPN engine's shared logger.
package zb;

public final class b_2 {
    public static final a_2 a = new a_2();
}
