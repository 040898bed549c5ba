/*
 * Checks that CommonResourceBundle gives the dialog texts, and keys such as USERID_LABEL and
 * SEARCHFIELD_SEARCH, in both English and German. It also checks that
 * IndexConsultantResourceBundle loads and answers its own TITLE key.
 */
package com.sybase.asa.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class CommonResourceBundleTest {

    /**
     * The no-fallback control keeps the machine's default locale out of the lookup, so a German
     * string can only come from the German bundle or its base bundle.
     */
    private static ResourceBundle bundle(Locale locale) {
        return ResourceBundle.getBundle("com.sybase.asa.common.CommonResourceBundle", locale,
                ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
    }

    @Test
    void englishHoldsTheDialogTextsAndTheMovedKeys() {
        ResourceBundle rb = bundle(Locale.ENGLISH);
        assertEquals("&Old password:", rb.getString(CommonResourceConstants.OLD_PWD_LABEL));
        assertEquals("Cancel", rb.getString(CommonResourceConstants.BTTN_CANCEL));
        assertEquals("User ID:", rb.getString(CommonResourceConstants.USERID_LABEL));
        assertEquals("Search", rb.getString(CommonResourceConstants.SEARCHFIELD_SEARCH));
    }

    @Test
    void germanHoldsItsOwnTextsAndTheMovedKeys() {
        ResourceBundle rb = bundle(Locale.GERMAN);
        assertEquals("&Neues Kennwort:", rb.getString(CommonResourceConstants.NEW_PWD_LABEL));
        assertEquals("Abbrechen", rb.getString(CommonResourceConstants.BTTN_CANCEL));
        assertEquals("Benutzer-ID:", rb.getString(CommonResourceConstants.USERID_LABEL));
        assertEquals("Suchen", rb.getString(CommonResourceConstants.SEARCHFIELD_SEARCH));
    }

    @Test
    void indexConsultantBundleAnswersItsOwnKey() {
        ResourceBundle rb = ResourceBundle.getBundle("com.sybase.indexConsultant.IndexConsultantResourceBundle", Locale.ENGLISH);
        assertEquals("Index Consultant", rb.getString("TITLE"));
    }
}
