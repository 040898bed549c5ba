package com.sybase.util;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Shows a text with line breaks on several lines, looking like a label: not editable, not
 * focusable, in the label font and on the panel background.
 */
public class SybMultiLineLabel extends JTextArea {

    public SybMultiLineLabel( String text ) {
        super( text );
        setEditable( false );
        setFocusable( false );
        setOpaque( false );
        setFont( UIManager.getFont( "Label.font" ) );
        setBorder( null );
    }
}
