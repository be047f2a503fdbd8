package cz.quararia.platform.commons.logging;

import cz.quararia.platform.essentials.lang.StringFormatter;

/**
 * Runtime exception of the logging module, carrying an error code before its message.
 */
public class UESLoggerRTException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Error codes of group E05200.
     */
    public interface E05200 {
        /** Logger is not initialized. */
        String M00 = "E05200.M00";
    }

    /**
     * @param code error code
     * @param message message pattern
     * @param cause cause, may be null
     * @param parameters optional message parameters
     */
    public UESLoggerRTException(final String code, final String message, final Throwable cause, final Object... parameters) {
        super(code + ": " + StringFormatter.format(message, parameters), cause);
    }
}
