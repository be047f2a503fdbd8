package cz.quararia.platform.commons.logging;

/**
 * Levels at which a {@link UESLogger} publishes, from the most verbose to the most severe.
 */
public enum UESLogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
