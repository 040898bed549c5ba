package com.sybase.util;

import java.text.MessageFormat;

/**
 * MessageFormat formatting of resource texts with {0}-style arguments.
 */
public class SybMessageFormat {

    private SybMessageFormat() {
    }

    public static String format( String pattern, Object[] arguments ) {
        return MessageFormat.format( pattern, arguments );
    }
}
