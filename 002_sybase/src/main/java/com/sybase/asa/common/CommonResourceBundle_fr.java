package com.sybase.asa.common;

import java.util.ListResourceBundle;

/**
 * French strings, chosen by ResourceBundle for French locales; keys not listed here fall back to
 * the parent bundle of the same base name.
 */
public class CommonResourceBundle_fr extends ListResourceBundle {
    /**
     * French labels put a space before the colon. Each & still marks the mnemonic letter, which
     * must stay a letter of the label text.
     */
    static final Object[][] contents = {
        { "USERID_LABEL",                 "ID utilisateur :" },
        // Labels for widgets on the "change password dialog",
        // MUST change mnemonic character to match first letter of matching text of label
        // e.g. if change label from "New Password:" to "First Password:" you will have to change
        // the mnemonic from "W" to "F"
        { "OLD_PWD_LABEL",                "&Ancien mot de passe :" },
        { "NEW_PWD_LABEL",                "&Nouveau mot de passe :" },
        { "CONFIRM_PWD_LABEL",            "&Confirmation :" },

        // generic button labels
        { "BTTN_OK",                      "OK" },
        { "BTTN_CANCEL",                  "Annuler" },

        //Error messages
        { "PASSWORDS_DONT_MATCH",         "Le mot de passe n'a pas \u00E9t\u00E9 correctement confirm\u00E9. Assurez-vous que les deux mots de passe saisis sont identiques."},

        // boiler plate text
        { "FULL_COPYRIGHT",               "Copyright \u00A9 2013 SAP AG or an SAP affiliate company\nAll rights reserved." },
        { "SHORT_COPYRIGHT",              "Copyright \u00A9 2013 SAP AG or an SAP affiliate company\nAll rights reserved." },

        // common
        { "SEARCHFIELD_SEARCH",           "Rechercher" },
    };

    public Object[][] getContents(){
        return contents;
    } // end of getContents
}
