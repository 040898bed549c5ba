package com.sybase.asa.common;

import java.util.ListResourceBundle;

/**
 * This resource bundle contains strings for common components for French.
 *
 */
public class CommonResourceBundle_fr extends ListResourceBundle {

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
            "ID utilisateur :"
        },
        {
            CommonResourceConstants.OLD_PWD_LABEL,
            "&Ancien mot de passe :"
        },
        {
            CommonResourceConstants.NEW_PWD_LABEL,
            "&Nouveau mot de passe :"
        },
        {
            CommonResourceConstants.CONFIRM_PWD_LABEL,
            "&Confirmation :"
        },
        {
            CommonResourceConstants.BTTN_OK,
            "OK"
        },
        {
            CommonResourceConstants.BTTN_CANCEL,
            "Annuler"
        },
        {
            CommonResourceConstants.PASSWORDS_DONT_MATCH,
            "Le mot de passe n'a pas été correctement confirmé. " +
            "Assurez-vous que les deux mots de passe saisis sont identiques."
        },
        {
            CommonResourceConstants.FULL_COPYRIGHT,
            "Copyright \u00A9 2001-2008, Northwind Labs, Inc.\n" +
            "Copyright partiel \u00A9 1988-2008, Contoso Inc. Tous droits réservés.\n" +
            "L'utilisation de ce logiciel est régie par le contrat de licence de Contoso.\n" +
            "Reportez-vous au site http://www.contoso.example/softwarelicenses"
        },
        {
            CommonResourceConstants.SHORT_COPYRIGHT,
            "Copyright \u00A9 2001-2008, Northwind Labs, Inc. Copyright partiel " +
            "\u00A9 1988-2008, Contoso, Inc. Tous droits réservés."
        },
        // common
        {
            CommonResourceConstants.SEARCHFIELD_SEARCH,
            "Rechercher"
        },
    };
}
