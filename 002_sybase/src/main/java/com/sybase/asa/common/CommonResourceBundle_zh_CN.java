package com.sybase.asa.common;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese strings, chosen by ResourceBundle for the zh_CN locale ahead of any plain zh
 * bundle; keys not listed here fall back to the parent bundle.
 */
public class CommonResourceBundle_zh_CN extends ListResourceBundle {
    static final Object[][] contents = {
        { "USERID_LABEL",                 "\u7528\u6237 ID:" },
        // Labels for widgets on the "change password dialog",
        // MUST change mnemonic character to match first letter of matching text of label
        // e.g. if change label from "New Password:" to "First Password:" you will have to change
        // the mnemonic from "W" to "F"
        { "OLD_PWD_LABEL",                "\u65E7\u53E3\u4EE4(&O):" },
        { "NEW_PWD_LABEL",                "\u65B0\u53E3\u4EE4(&N):" },
        { "CONFIRM_PWD_LABEL",            "\u786E\u8BA4\u53E3\u4EE4(&C):" },

        // generic button labels
        { "BTTN_OK",                      "\u786E\u5B9A" },
        { "BTTN_CANCEL",                  "\u53D6\u6D88" },

        //Error messages
        { "PASSWORDS_DONT_MATCH",         "\u786E\u8BA4\u53E3\u4EE4\u4E0D\u6B63\u786E\u3002\u8BF7\u786E\u4FDD\u53E3\u4EE4\u4E0E\u786E\u8BA4\u53E3\u4EE4\u5B8C\u5168\u4E00\u81F4\u3002"},

        // boiler plate text
        { "FULL_COPYRIGHT",               "\u7248\u6743\u6240\u6709 \u00A9 2013 SAP AG \u6216 SAP \u5B50\u516C\u53F8\n\u4FDD\u7559\u6240\u6709\u6743\u5229\u3002" },
        { "SHORT_COPYRIGHT",              "\u7248\u6743\u6240\u6709 \u00A9 2013 SAP AG \u6216 SAP \u5B50\u516C\u53F8\n\u4FDD\u7559\u6240\u6709\u6743\u5229\u3002" },

        // common
        { "SEARCHFIELD_SEARCH",           "\u641C\u7D22" },
    };

    public Object[][] getContents(){
        return contents;
    } // end of getContents
}
