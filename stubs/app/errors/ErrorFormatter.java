// Stand-in for the VPN engine's error-message helper.
package app.errors;

public final class ErrorFormatter {
    /**
     * The localized message, or the class name when there is none.
     */
    public static String format(Throwable t) {
        String message = t.getLocalizedMessage();
        return message != null ? message : t.getClass().getName();
    }
}
