// Stand-in for a renamed copy of Gson's internal reflection access helper (not public in the served gson).
package support;

public final class AccessHelper {
}
