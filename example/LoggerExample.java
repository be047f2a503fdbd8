import cz.quararia.platform.commons.logging.UESLogLevel;
import cz.quararia.platform.commons.logging.UESLogger;
import cz.quararia.platform.commons.logging.internal.UESLoggerImpl;

import java.io.FileNotFoundException;

/**
 * Shows the logger at work. The first argument, if any, names the level of the last line.
 */
public class LoggerExample {

    public static void main(final String[] args) {
        // What the container does for a @UESComponent @Prototype class: a new instance, then its name.
        final UESLoggerImpl impl = new UESLoggerImpl();
        impl.setName(LoggerExample.class);
        final UESLogger logger = impl;

        logger.info("Opened {0} in {1} ms", "orders.csv", 42);
        logger.warning("Cannot open {0}", new FileNotFoundException("missing.csv"), "missing.csv");
        System.out.println("DEBUG loggable: " + logger.isDebugLoggable());
        final UESLogLevel level = args.length > 0 ? UESLogLevel.valueOf(args[0]) : UESLogLevel.INFO;
        logger.log(level, "Logged at {0}", null, level);
    }
}
