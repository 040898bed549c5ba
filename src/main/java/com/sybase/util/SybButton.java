package com.sybase.util;

import javax.swing.JButton;

/**
 * A JButton whose text may mark its mnemonic with an ampersand, as in "&Cancel". The ampersand is
 * not shown, and the letter after it becomes the button's mnemonic.
 */
public class SybButton extends JButton {

    public SybButton( String text ) {
        super( MnemonicText.strip( text ) );
        int index = MnemonicText.indexOf( text );
        if ( index >= 0 ) {
            setMnemonic( text.charAt( index + 1 ) );
            setDisplayedMnemonicIndex( index );
        }
    }
}
