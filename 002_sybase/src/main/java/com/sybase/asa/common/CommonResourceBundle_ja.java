package com.sybase.asa.common;

import java.util.ListResourceBundle;

/**
 * Japanese strings, chosen by ResourceBundle for Japanese locales; keys not listed here fall back
 * to the parent bundle of the same base name.
 */
public class CommonResourceBundle_ja extends ListResourceBundle {
    /**
     * These labels have no Latin letter to mark, so each mnemonic is appended as "(&O)", "(&N)" or
     * "(&C)". Keep those letters distinct and unchanged when editing the text before them.
     */
    static final Object[][] contents = {
        { "USERID_LABEL",                 "\u30E6\u30FC\u30B6 ID :" },
        // Labels for widgets on the "change password dialog",
        // MUST change mnemonic character to match first letter of matching text of label
        // e.g. if change label from "New Password:" to "First Password:" you will have to change
        // the mnemonic from "W" to "F"
        { "OLD_PWD_LABEL",                "\u53E4\u3044\u30D1\u30B9\u30EF\u30FC\u30C9(&O) :" },
        { "NEW_PWD_LABEL",                "\u65B0\u3057\u3044\u30D1\u30B9\u30EF\u30FC\u30C9(&N) :" },
        { "CONFIRM_PWD_LABEL",            "\u30D1\u30B9\u30EF\u30FC\u30C9\u306E\u78BA\u8A8D(&C) :" },

        // generic button labels
        { "BTTN_OK",                      "OK" },
        { "BTTN_CANCEL",                  "\u30AD\u30E3\u30F3\u30BB\u30EB" },

        //Error messages
        { "PASSWORDS_DONT_MATCH",         "\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u6B63\u3057\u304F\u3042\u308A\u307E\u305B\u3093\u3002\u3053\u306E\u30D1\u30B9\u30EF\u30FC\u30C9\u3068\u78BA\u8A8D\u7528\u306E\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u4E00\u81F4\u3057\u3066\u3044\u308B\u304B\u3069\u3046\u304B\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},

        // boiler plate text
        { "FULL_COPYRIGHT",               "Copyright \u00A9 2013 SAP AG or an SAP affiliate company\nAll rights reserved."},
        { "SHORT_COPYRIGHT",              "Copyright \u00A9 2013 SAP AG or an SAP affiliate company\nAll rights reserved."},

        // common
        { "SEARCHFIELD_SEARCH",           "\u691C\u7D22" },
    };

    public Object[][] getContents(){
        return contents;
    } // end of getContents
}
