package com.sybase.util;

/**
 * Reads the ampersand that marks a mnemonic letter in a label or button text shared by SybLabel
 * and SybButton.
 */
final class MnemonicText {

    private MnemonicText() {
    }

    /**
     * @return the index of the ampersand that precedes the mnemonic letter, or -1 if the text has
     * none. That index is also the letter's index in the stripped text.
     */
    static int indexOf( String text ) {
        if ( text == null ) {
            return -1;
        }
        int index = text.indexOf( '&' );
        return ( index >= 0 && index + 1 < text.length() ) ? index : -1;
    }

    /**
     * @return the text without the ampersand that marks the mnemonic.
     */
    static String strip( String text ) {
        int index = indexOf( text );
        return ( index < 0 ) ? text : text.substring( 0, index ) + text.substring( index + 1 );
    }
}
