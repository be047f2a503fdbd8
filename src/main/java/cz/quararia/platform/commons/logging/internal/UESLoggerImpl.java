package cz.quararia.platform.commons.logging.internal;

import cz.quararia.platform.commons.logging.UESLogLevel;
import cz.quararia.platform.commons.logging.UESLogger;
import cz.quararia.platform.commons.logging.UESLoggerRTException;
import cz.quararia.platform.container.annotations.Prototype;
import cz.quararia.platform.container.annotations.UESComponent;
import cz.quararia.platform.essentials.lang.StringFormatter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Internal logger implementation based on Apache Commons 
 */
@UESComponent
@Prototype
public final class UESLoggerImpl implements UESLogger {

    /**
     * Holds either the String or the Class passed to setName. A String never equals a Class, so
     * switching between the two forms always looks up the underlying Log again, even when they
     * name the same logger.
     */
    private Object name;
    private Log logger;

    /**
     * Returns a new instance of a logger.
     * @param name logger name
     * @return UESLogger
     */
    protected static UESLogger getInstance(final String name) {
        // Each call builds a new, unshared instance. Nothing is cached here.
        final UESLoggerImpl newLogger = new UESLoggerImpl();
        newLogger.setName(name);
        return newLogger;
    }

    /**
     * Returns a new instance of a logger.
     * @param clazz the class to get a logger for
     * @return UESLogger
     */
    protected static UESLogger getInstance(final Class<?> clazz) {
        final UESLoggerImpl newLogger = new UESLoggerImpl();
        newLogger.setName(clazz);
        return newLogger;
    }

    /**
     * Sets the name for this logger.
     * @param name logger name
     */
    public void setName(final String name) {
        // A null name throws NullPointerException, and the current Log is kept. Setting the same
        // name again skips the LogFactory lookup.
        if (!name.equals(this.name)) {
            this.logger = LogFactory.getLog(name);
            // The name is stored only after getLog returns, so a failed lookup leaves the previous
            // pair unchanged.
            this.name = name;
        }
    }

    /**
     * Sets the name for this logger.
     * @param clazz the class to get a logger for
     */
    public void setName(final Class<?> clazz) {
        // A null class throws NullPointerException, as in the String variant.
        if (!clazz.equals(this.name)) {
            this.logger = LogFactory.getLog(clazz);
            this.name = clazz;
        }
    }

    /**
     * Checks logger's initialization, i.e. if logger name is set and underlying logger is ready for use.
     * @throws UESLoggerRTException if logger is not ready for use 
     */
    private void checkLoggerInitialization() {
        // The logger stays null until one of the setName methods has run. Every logging and
        // level-check method calls this first, so an unnamed logger throws instead of failing
        // later.
        if (this.logger == null) {
            throw new UESLoggerRTException(UESLoggerRTException.E05200.M00, "Logger is not initialized, please provide logger name", null);
        }
    }

    /**
     * Will publish log message with DEBUG log level and message severity
     * @param message formatted log message pattern
     * @param parameters optional message parameters
     */
    public void debug(final String message, final Object... parameters) {
        checkLoggerInitialization();
        // The level is checked before formatting, so a disabled level costs no StringFormatter
        // work.
        if (this.logger.isDebugEnabled()) {
            this.logger.debug(StringFormatter.format(message, parameters));
        }
    }

    /**
     * Will publish log message with DEBUG log level and error severity
     * @param message formatted log message pattern
     * @param throwable throwable object
     * @param parameters optional message parameters
     */
    public void debug(final String message, final Throwable throwable, final Object... parameters) {
        checkLoggerInitialization();
        if (this.logger.isDebugEnabled()) {
            this.logger.debug(StringFormatter.format(message, parameters), throwable);
        }
    }

    /**
     * Checks if a message of DEBUG level would actually be logged by this logger
     * @return true if message would be logged, false otherwise 
     */
    public boolean isDebugLoggable() {
        checkLoggerInitialization();
        return this.logger.isDebugEnabled(); 
    }

    /**
     * Will publish log message with INFO log level.
     * @param message formatted log message pattern
     * @param parameters optional message parameters
     */
    @Override
    public void info(final String message, final Object... parameters) {
        checkLoggerInitialization();
        if (this.logger.isInfoEnabled()) {
            this.logger.info(StringFormatter.format(message, parameters));
        }
    }
    
    /**
     * Checks if a message of INFO level would actually be logged by this logger
     * @return true if message would be logged, false otherwise 
     */
    @Override
    public boolean isInfoLoggable() {
        checkLoggerInitialization();
        return this.logger.isInfoEnabled();
    }

    /**
     * Will publish log message with WARNING log level and message severity.
     * @param message formatted log message pattern
     * @param parameters optional message parameters
     */
    public void warning(final String message, final Object... parameters) {
        checkLoggerInitialization();
        if (this.logger.isWarnEnabled()) {
            this.logger.warn(StringFormatter.format(message, parameters));
        }
    }

    /**
     * Will publish log message with WARNING log level and error severity
     * @param message formatted log message pattern
     * @param throwable throwable object
     * @param parameters optional message parameters
     */
    public void warning(final String message, final Throwable throwable, final Object... parameters) {
        checkLoggerInitialization();
        if (this.logger.isWarnEnabled()) {
            this.logger.warn(StringFormatter.format(message, parameters), throwable);
        }
    }
    
    /**
     * Checks if a message of WARNING level would actually be logged by this logger
     * @return true if message would be logged, false otherwise 
     */
    public boolean isWarningLoggable() {
        checkLoggerInitialization();
        return this.logger.isWarnEnabled();
    }

    /**
     * Will publish log message with ERROR log level and error severity
     * @param message formatted log message pattern
     * @param throwable throwable object
     * @param parameters optional message parameters
     */
    public void error(final String message, final Throwable throwable, final Object... parameters) {
        checkLoggerInitialization();
        if (this.logger.isErrorEnabled()) {
            this.logger.error(StringFormatter.format(message, parameters), throwable);
        }
    }
    
    /**
     * Checks if a message of ERROR level would actually be logged by this logger
     * @return true if message would be logged, false otherwise 
     */
    public boolean isErrorLoggable() {
        checkLoggerInitialization();
        return this.logger.isErrorEnabled();
    }

    /**
     * Publishes at the given level through the matching Log method, with the throwable attached at
     * every level. A null level throws NullPointerException from the switch in isLoggable.
     */
    public void log(final UESLogLevel level, final String message, final Throwable throwable, final Object... parameters) {
        checkLoggerInitialization();
        if (isLoggable(level)) {
            switch (level) {
                case INFO:
                    // The message is formatted only after isLoggable has confirmed the level is
                    // enabled.
                    this.logger.info(StringFormatter.format(message, parameters), throwable);
                    break;
                case WARNING:
                    this.logger.warn(StringFormatter.format(message, parameters), throwable);
                    break;
                case ERROR:
                    this.logger.error(StringFormatter.format(message, parameters), throwable);
                    break;
                case DEBUG:
                    this.logger.debug(StringFormatter.format(message, parameters), throwable);
                    break;
                // Levels other than the four handled ones are dropped without output.
                default:
                    // do nothing here
                    break;
            }
        }
    }

    /**
     * Each handled level delegates to its own check, which also verifies initialization. For any
     * other level the default branch returns false without that check, so even an unnamed logger
     * answers false instead of throwing.
     */
    public boolean isLoggable(final UESLogLevel level) {
        switch (level) {
            case INFO:
                return isInfoLoggable();
            case WARNING:
                return isWarningLoggable();
            case ERROR:
                return isErrorLoggable();
            case DEBUG:
                return isDebugLoggable();
            default:
                return false;
        }
    }

}
