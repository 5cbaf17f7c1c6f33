/*
 * Checked, localized error that wraps a URISyntaxException and reuses its localized message and
 * the exception itself as cause.
 */
package app.vpn;

import java.net.URISyntaxException;

public final class MalformedUriException extends Exception implements LocalizedError {
    public MalformedUriException(URISyntaxException cause) {
        super(cause.getLocalizedMessage(), cause);
    }
}
