package cz.quararia.platform.commons.logging;

/**
 * Platform logger. Messages are patterns whose {0}, {1}, ... placeholders are filled with the
 * parameters.
 */
public interface UESLogger {

    void debug(String message, Object... parameters);

    void debug(String message, Throwable throwable, Object... parameters);

    boolean isDebugLoggable();

    void info(String message, Object... parameters);

    boolean isInfoLoggable();

    void warning(String message, Object... parameters);

    void warning(String message, Throwable throwable, Object... parameters);

    boolean isWarningLoggable();

    void error(String message, Throwable throwable, Object... parameters);

    boolean isErrorLoggable();

    /**
     * Publishes at a level chosen at run time.
     */
    void log(UESLogLevel level, String message, Throwable throwable, Object... parameters);

    /**
     * Checks if a message of the given level would actually be logged by this logger
     */
    boolean isLoggable(UESLogLevel level);
}
