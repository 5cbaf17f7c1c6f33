// Stand-in for an R8-merged androidx.activity string helper (androidx.activity.h_2, no served class of that name).
package androidx.activity;

public final class h_2 {
    private h_2() {}

    public static String t(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
