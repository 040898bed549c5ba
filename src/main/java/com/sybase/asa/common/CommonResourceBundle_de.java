package com.sybase.asa.common;

import java.util.ListResourceBundle;

/**
 * This resource bundle contains strings for common components for German.
 */
public class CommonResourceBundle_de extends ListResourceBundle {

    /**
     * The contents of the resource bundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared array of {key, value} rows; ListResourceBundle turns it into its
        // lookup table on first use.
        return contents;
    }

    /**
     * Static final array containing the content.
     */
    static final Object[][] contents = {
        {
            CommonResourceConstants.USERID_LABEL,
            "Benutzer-ID:"
        },
        {
            CommonResourceConstants.OLD_PWD_LABEL,
            "&Altes Kennwort:"
        },
        {
            CommonResourceConstants.NEW_PWD_LABEL,
            "&Neues Kennwort:"
        },
        {
            CommonResourceConstants.CONFIRM_PWD_LABEL,
            "Kennwort &best\u00e4tigen:"
        },
        {
            CommonResourceConstants.BTTN_OK,
            "OK"
        },
        {
            CommonResourceConstants.BTTN_CANCEL,
            "Abbrechen"
        },
        {
            CommonResourceConstants.PASSWORDS_DONT_MATCH,
            "Das Kennwort wurde nicht richtig best\u00e4tigt. Die beiden eingegebenen " +
            "Kennw\u00f6rter m\u00fcssen identisch sein."
        },
        {
            CommonResourceConstants.FULL_COPYRIGHT,
            "Copyright \u00A9 2001-2008, Northwind Labs, Inc.\n" +
            "Teil-Copyright \u00A9 1988-2008, Contoso, Inc. Alle Rechte vorbehalten.\n" +
            "Die Nutzung dieser Software wird durch den Contoso-Lizenzvertrag geregelt.\n" +
            "Siehe http://www.contoso.example/softwarelicenses"
        },
        {
            CommonResourceConstants.SHORT_COPYRIGHT,
            "Copyright \u00A9 2001-2008, Northwind Labs, Inc. Teil-Copyright \u00A9 1988-2008, " +
            "Contoso, Inc. Alle Rechte vorbehalten."
        },
        // common
        {
            CommonResourceConstants.SEARCHFIELD_SEARCH,
            "Suchen"
        },
    };
}
