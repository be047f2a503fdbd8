package cz.quararia.platform.essentials.lang;

import java.text.MessageFormat;

/**
 * Fills {0}, {1}, ... placeholders of a message pattern.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /**
     * Formats the message as {@link MessageFormat} does.
     * @param message message pattern
     * @param parameters optional message parameters
     * @return the message with its placeholders filled, or the message as given when there are no parameters
     */
    public static String format(final String message, final Object... parameters) {
        if (parameters == null || parameters.length == 0) {
            return message;
        }
        return MessageFormat.format(message, parameters);
    }
}
