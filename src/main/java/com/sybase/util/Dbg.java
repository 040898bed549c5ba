package com.sybase.util;

import java.util.Arrays;

/**
 * Debug output. A message type is enabled by listing it in the system property
 * {@value #TYPES_PROPERTY}, comma separated (e.g. -Dcom.sybase.util.Dbg.types=+WorkerThread).
 */
public class Dbg {

    public static final String TYPES_PROPERTY = "com.sybase.util.Dbg.types";

    private Dbg() {
    }

    public static boolean isMessageTypeEnabled( String type ) {
        String types = System.getProperty( TYPES_PROPERTY, "" );
        return Arrays.asList( types.split( "\\s*,\\s*" ) ).contains( type );
    }

    /**
     * Prints the message and the throwable's stack trace to standard error.
     */
    public static void printlnEx( Throwable ex, String message ) {
        System.err.println( message );
        ex.printStackTrace();
    }
}
