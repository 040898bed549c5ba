package com.sybase.asa.common;

import java.util.ListResourceBundle;

/**
 * German strings, chosen by ResourceBundle for German locales; keys not listed here fall back to
 * the parent bundle of the same base name.
 */
public class CommonResourceBundle_de extends ListResourceBundle {
    /**
     * Rows are {key, value}. Keys must match those in the other language bundles, and a null key
     * or value makes the first lookup throw.
     */
    static final Object[][] contents = {
        { "USERID_LABEL",                 "Benutzer-ID:" },
        // Labels for widgets on the "change password dialog",
        // MUST change mnemonic character to match first letter of matching text of label
        // e.g. if change label from "New Password:" to "First Password:" you will have to change
        // the mnemonic from "W" to "F"
        { "OLD_PWD_LABEL",                "&Altes Kennwort:" },
        { "NEW_PWD_LABEL",                "&Neues Kennwort:" },
        { "CONFIRM_PWD_LABEL",            "Kennwort &best\u00e4tigen:" },

        // generic button labels
        { "BTTN_OK",                      "OK" },
        { "BTTN_CANCEL",                  "Abbrechen" },

        //Error messages
        { "PASSWORDS_DONT_MATCH",         "Das Kennwort wurde nicht richtig best\u00e4tigt. Die beiden eingegebenen Kennw\u00F6rter m\u00FCssen identisch sein." },

        // boiler plate text
        { "FULL_COPYRIGHT",               "Copyright \u00A9 2013 SAP AG or an SAP affiliate company\nAll rights reserved." },
        { "SHORT_COPYRIGHT",              "Copyright \u00A9 2013 SAP AG or an SAP affiliate company\nAll rights reserved." },

        // common
        { "SEARCHFIELD_SEARCH",           "Suchen" },
    };

    public Object[][] getContents(){
        return contents;
    } // end of getContents
}
