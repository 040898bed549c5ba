package com.sybase.asa.common;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Example: opens the change-password dialog over a frame, once for each database kind, and prints
 * what open() returned and, on OK, the statement for the user name given as the first argument.
 */
public class ChangePasswordExample {

    public static void main( final String[] args ) throws Exception {
        final String user = ( args.length > 0 ) ? args[0] : "dba";
        SwingUtilities.invokeAndWait( () -> {
            JFrame frame = new JFrame( "ChangePasswordDialog example" );
            frame.setSize( 400, 300 );
            frame.setLocationRelativeTo( null );
            frame.setVisible( true );
            String[] kinds = { "ASA", "IQ" };
            for ( int dbType = ChangePasswordDialog.DBTYPE_ASA; dbType <= ChangePasswordDialog.DBTYPE_IQ; dbType++ ) {
                ChangePasswordDialog dialog = new ChangePasswordDialog( frame, "Change password (" + kinds[dbType] + ")", dbType );
                boolean ok = dialog.open();
                System.out.println( kinds[dbType] + ": open() returned " + ok );
                if ( ok ) {
                    System.out.println( dialog.getChangePasswordStatement( user ) );
                }
            }
            frame.dispose();
        } );
    }
}
