package com.sybase.util;

import javax.swing.JPasswordField;

/**
 * A password field with the given width in columns.
 */
public class SybPasswordField extends JPasswordField {

    public SybPasswordField( int columns ) {
        super( columns );
    }
}
