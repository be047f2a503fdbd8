/*
 * Checks the logger against java.util.logging by putting a capturing handler on the backend logger
 * of the same name and comparing each record as "level message thrown". captureBackend runs before
 * each test, so every test starts at level ALL with only its own handler. Tests get loggers by
 * String name, by Class, or with no name at all.
 */
package cz.quararia.platform.commons.logging.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cz.quararia.platform.commons.logging.UESLogLevel;
import cz.quararia.platform.commons.logging.UESLogger;
import cz.quararia.platform.commons.logging.UESLoggerRTException;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Reads what reaches java.util.logging, the backend that Commons Logging hands on to here.
 */
class UESLoggerImplTest {

    /**
     * The class name works both as the string name and through getInstance(Class), so both kinds
     * of logger publish to BACKEND.
     */
    private static final String NAME = UESLoggerImplTest.class.getName();
    // Held here, as java.util.logging forgets the level of a logger that nobody holds.
    private static final Logger BACKEND = Logger.getLogger(NAME);
    private static final Exception CAUSE = new Exception("cause");

    private final List<String> records = new ArrayList<>();

    @BeforeEach
    void captureBackend() {
        // Without this, records would also reach the root logger's handlers.
        BACKEND.setUseParentHandlers(false);
        BACKEND.setLevel(Level.ALL);
        // BACKEND is static and outlives each test instance, so a handler left from an earlier
        // test would still be called and would write into that test's list.
        for (final Handler handler : BACKEND.getHandlers()) {
            BACKEND.removeHandler(handler);
        }
        BACKEND.addHandler(new Handler() {
            @Override
            public void publish(final LogRecord record) {
                // A record without a throwable prints "null" here, so "INFO kept null" means an
                // INFO record with no cause.
                records.add(record.getLevel() + " " + record.getMessage() + " " + record.getThrown());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @Test
    void namedByStringOrByClass() {
        UESLoggerImpl.getInstance(NAME).info("by name");
        final UESLoggerImpl byClass = (UESLoggerImpl) UESLoggerImpl.getInstance(UESLoggerImplTest.class);
        byClass.info("by class");
        // After the failed rename the earlier name stays in place, as the following "kept" record
        // shows.
        assertThrows(NullPointerException.class, () -> byClass.setName((String) null));
        byClass.info("kept");
        assertEquals(List.of("INFO by name null", "INFO by class null", "INFO kept null"), records);
    }

    @Test
    void eachLevelReachesTheBackendFormatted() {
        final UESLogger logger = UESLoggerImpl.getInstance(NAME);
        logger.debug("d {0}", 1);
        logger.debug("d {0}", CAUSE, 2);
        logger.info("i {0} {1}", "a", "b");
        // With no parameters the pattern is passed on unformatted, so "{0}" and the apostrophe
        // survive.
        logger.info("Can't open {0}");
        logger.warning("w {0}", 3);
        logger.warning("w {0}", CAUSE, 4);
        logger.error("e {0}", CAUSE, 5);
        // At SEVERE the next three calls publish nothing, so the expected list ends at the error
        // record.
        BACKEND.setLevel(Level.SEVERE);
        logger.debug("off");
        logger.info("off");
        logger.warning("off", CAUSE);
        assertEquals(List.of("FINE d 1 null", "FINE d 2 " + CAUSE, "INFO i a b null", "INFO Can't open {0} null",
                "WARNING w 3 null", "WARNING w 4 " + CAUSE, "SEVERE e 5 " + CAUSE), records);
    }

    @Test
    void logWritesAtTheLevelChosenAtRunTime() {
        final UESLogger logger = UESLoggerImpl.getInstance(NAME);
        for (final UESLogLevel level : UESLogLevel.values()) {
            logger.log(level, "at {0}", CAUSE, level);
        }
        assertEquals(List.of("FINE at DEBUG " + CAUSE, "INFO at INFO " + CAUSE, "WARNING at WARNING " + CAUSE,
                "SEVERE at ERROR " + CAUSE), records);
    }

    @Test
    void levelChecksFollowTheBackend() {
        final UESLogger logger = UESLoggerImpl.getInstance(NAME);
        final Level[] backendLevels = {Level.FINE, Level.INFO, Level.WARNING, Level.SEVERE};
        for (int lowest = 0; lowest < backendLevels.length; lowest++) {
            BACKEND.setLevel(backendLevels[lowest]);
            final boolean[] checks = {logger.isDebugLoggable(), logger.isInfoLoggable(), logger.isWarningLoggable(),
                    logger.isErrorLoggable()};
            for (final UESLogLevel level : UESLogLevel.values()) {
                // Index lowest in backendLevels matches the ordinal of the lowest enabled level.
                // For example, under WARNING (lowest 2) DEBUG and INFO give false, while WARNING
                // and ERROR give true.
                final boolean expected = level.ordinal() >= lowest;
                assertEquals(expected, checks[level.ordinal()], level + " under " + backendLevels[lowest]);
                assertEquals(expected, logger.isLoggable(level), level + " under " + backendLevels[lowest]);
            }
        }
    }

    @Test
    void unnamedLoggerRefuses() {
        final UESLogger logger = new UESLoggerImpl();
        final String expected = "E05200.M00: Logger is not initialized, please provide logger name";
        assertEquals(expected, assertThrows(UESLoggerRTException.class, () -> logger.info("x")).getMessage());
        // Level checks also refuse while no name is set, not only publishing calls.
        assertEquals(expected, assertThrows(UESLoggerRTException.class, logger::isErrorLoggable).getMessage());
    }
}
