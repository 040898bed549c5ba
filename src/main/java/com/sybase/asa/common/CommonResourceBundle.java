/*
 * Supplies the default strings for the keys in CommonResourceConstants. ResourceBundle.getBundle
 * falls back to this class when no locale-specific sibling such as CommonResourceBundle_de
 * matches. Keys missing from a locale bundle are also looked up here through the parent chain.
 * ChangePasswordDialog reads its labels, button texts and mismatch message from this bundle.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

/**
 * This resource bundle contains strings for common components.
 *
 */
public class CommonResourceBundle extends ListResourceBundle {

    /**
     * The contents of the resource bundle.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array. Every row is a {key, value} pair, and a null key or
        // value fails when ListResourceBundle builds its lookup table.
        return contents;
    }

    /**
     * Static final array containing the content.
     */
    static final Object[][] contents = {
        {
            CommonResourceConstants.USERID_LABEL,
            "User ID:"
        },
        {
            CommonResourceConstants.OLD_PWD_LABEL,
            "&Old password:"
        },
        {
            CommonResourceConstants.NEW_PWD_LABEL,
            "&New password:"
        },
        {
            CommonResourceConstants.CONFIRM_PWD_LABEL,
            "&Confirm password:"
        },
        {
            CommonResourceConstants.BTTN_OK,
            "OK"
        },
        {
            CommonResourceConstants.BTTN_CANCEL,
            "Cancel"
        },
        {
            CommonResourceConstants.PASSWORDS_DONT_MATCH,
            "The password was not correctly confirmed. Ensure that the password and confirmation match exactly."
        },
        {
            CommonResourceConstants.FULL_COPYRIGHT,
            "Copyright \u00A9 2001-2008, Northwind Labs, Inc.\n" +
            "Portions copyright \u00A9 1988-2008, Contoso Inc. All rights reserved.\n" +
            "Use of this software is governed by the Contoso License Agreement.\n" +
            "Refer to http://www.contoso.example/softwarelicenses"
        },
        {
            CommonResourceConstants.SHORT_COPYRIGHT,
            "Copyright \u00A9 2001-2008, Northwind Labs, Inc. Portions copyright \u00A9 1988-2008, Contoso, Inc. All rights reserved."
        },
        // common
        {
            CommonResourceConstants.SEARCHFIELD_SEARCH,
            "Search"
        },
    };
}
