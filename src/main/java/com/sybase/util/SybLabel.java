package com.sybase.util;

import javax.swing.JLabel;

/**
 * A JLabel whose text may mark its mnemonic with an ampersand, as in "&Old password:". The
 * ampersand is not shown, and the letter after it moves the focus to the component given to
 * setLabelFor.
 */
public class SybLabel extends JLabel {

    public SybLabel( String text ) {
        super( MnemonicText.strip( text ) );
        int index = MnemonicText.indexOf( text );
        if ( index >= 0 ) {
            setDisplayedMnemonic( text.charAt( index + 1 ) );
            setDisplayedMnemonicIndex( index );
        }
    }
}
