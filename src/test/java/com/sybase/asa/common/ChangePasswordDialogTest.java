/*
 * Exercises ChangePasswordDialog through its real Swing components, with every Swing call made on
 * the event thread. Each test builds the dialog on the event thread with a fresh owner frame and
 * opens it without waiting for it to close. It then fills the password fields and presses buttons
 * found by their resource-bundle text. open()'s boolean comes back through a CompletableFuture, so
 * a test can check both what it returned and whether it has returned yet. Components are found by
 * a recursive walk of the container tree, and the walk's order decides which password goes into
 * which field.
 */
package com.sybase.asa.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Drives the real dialog on the event thread: fields are filled and buttons pressed with doClick. */
class ChangePasswordDialogTest {

    /**
     * Loaded by CommonResourceBundle's class name, so button texts and messages match what the
     * dialog shows under the current default locale.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle( CommonResourceBundle.class.getName() );

    /**
     * Set by create and disposed after each test; it stays null in a test that never calls create,
     * which the after-each check allows for.
     */
    private JFrame _frame;

    @AfterEach
    void disposeFrame() throws Exception {
        // invokeAndWait makes the next test start only once this frame has been disposed on the
        // event thread.
        SwingUtilities.invokeAndWait( () -> { if ( _frame != null ) _frame.dispose(); } );
    }

    /**
     * The dialog must be built on the event thread, so a one-element array carries it out of the
     * lambda; invokeAndWait guarantees the slot is filled before it is read.
     */
    private ChangePasswordDialog create( int dbType ) throws Exception {
        ChangePasswordDialog[] dialog = new ChangePasswordDialog[1];
        SwingUtilities.invokeAndWait( () -> {
            _frame = new JFrame( "owner" );
            dialog[0] = new ChangePasswordDialog( _frame, "Change password", dbType );
        } );
        return dialog[0];
    }

    /** Calls open() on the event thread and waits until the dialog shows. */
    private static CompletableFuture<Boolean> open( ChangePasswordDialog dialog ) throws Exception {
        CompletableFuture<Boolean> result = new CompletableFuture<>();
        // open() is posted with invokeLater so the test thread is not held while open() has not
        // returned; the future completes with its return value once the dialog is closed by a
        // button.
        SwingUtilities.invokeLater( () -> result.complete( dialog.open() ) );
        // Blocks until the dialog is showing, so callers can look up and press its components
        // right away.
        waitFor( () -> dialog.isShowing() ? dialog : null );
        return result;
    }

    /**
     * Polls every 10 ms, up to 500 times (about 5 s), and returns the first non-null value;
     * otherwise it fails with an AssertionError.
     */
    private static <T> T waitFor( Supplier<T> condition ) throws InterruptedException {
        for ( int i = 0; i < 500; i++ ) {
            T value = condition.get();
            if ( value != null ) {
                return value;
            }
            Thread.sleep( 10 );
        }
        throw new AssertionError( "timed out" );
    }

    /**
     * Depth-first and pre-order: a match that is itself a Container is still searched, so its own
     * matches follow it in the list.
     */
    private static <T> List<T> find( Container root, Class<T> type ) {
        List<T> found = new ArrayList<>();
        for ( Component c : root.getComponents() ) {
            if ( type.isInstance( c ) ) {
                found.add( type.cast( c ) );
            }
            if ( c instanceof Container ) {
                found.addAll( find( (Container) c, type ) );
            }
        }
        return found;
    }

    /** Fills the password fields in order, then presses the button with the given text. */
    private static void type( ChangePasswordDialog dialog, String button, String... passwords ) {
        List<JPasswordField> fields = find( dialog, JPasswordField.class );
        // The dialog kind fixes the field count: the ASA tests pass two passwords and the IQ test
        // three.
        assertEquals( passwords.length, fields.size() );
        for ( int i = 0; i < passwords.length; i++ ) {
            fields.get( i ).setText( passwords[i] );
        }
        // Every button with the given text is clicked, not just the first.
        for ( JButton b : find( dialog, JButton.class ) ) {
            if ( b.getText().equals( button ) ) {
                b.doClick();
            }
        }
    }

    @Test
    void asaMatchingPasswordsGiveTheGrantStatement() throws Exception {
        ChangePasswordDialog dialog = create( ChangePasswordDialog.DBTYPE_ASA );
        CompletableFuture<Boolean> result = open( dialog );
        // The apostrophe checks quoting: "it's" is doubled to 'it''s' in the statement, and the
        // user name is wrapped in brackets.
        SwingUtilities.invokeAndWait( () -> type( dialog, BUNDLE.getString( "BTTN_OK" ), "it's", "it's" ) );
        assertTrue( result.get( 5, TimeUnit.SECONDS ) );
        assertEquals( "it's", dialog.getNewPassword() );
        assertEquals( "grant connect to [bob] identified by 'it''s'", dialog.getChangePasswordStatement( "bob" ) );
    }

    @Test
    void iqOldAndNewPasswordGiveTheProcedureCall() throws Exception {
        ChangePasswordDialog dialog = create( ChangePasswordDialog.DBTYPE_IQ );
        CompletableFuture<Boolean> result = open( dialog );
        // Fields are old, new and confirm: "a" and "b'c" give call sp_iqpassword( 'a','b''c'), and
        // the user name does not appear in the statement.
        SwingUtilities.invokeAndWait( () -> type( dialog, BUNDLE.getString( "BTTN_OK" ), "a", "b'c", "b'c" ) );
        assertTrue( result.get( 5, TimeUnit.SECONDS ) );
        assertEquals( "call sp_iqpassword( 'a','b''c')", dialog.getChangePasswordStatement( "bob" ) );
    }

    @Test
    void mismatchShowsTheErrorAndKeepsTheDialogOpenUntilCancel() throws Exception {
        ChangePasswordDialog dialog = create( ChangePasswordDialog.DBTYPE_ASA );
        CompletableFuture<Boolean> result = open( dialog );
        // invokeLater leaves the test thread free to search for the error pane while the OK click
        // is still being handled.
        SwingUtilities.invokeLater( () -> type( dialog, BUNDLE.getString( "BTTN_OK" ), "abc", "abd" ) );
        // Scans every window for a showing one that contains a JOptionPane and returns that
        // window's first pane.
        JOptionPane pane = waitFor( () -> {
            for ( Window w : Window.getWindows() ) {
                List<JOptionPane> panes = find( w, JOptionPane.class );
                if ( w.isShowing() && !panes.isEmpty() ) {
                    return panes.get( 0 );
                }
            }
            return null;
        } );
        assertEquals( BUNDLE.getString( "PASSWORDS_DONT_MATCH" ), pane.getMessage() );
        assertEquals( JOptionPane.ERROR_MESSAGE, pane.getMessageType() );
        // After the pane's first button dismisses it, the dialog must still be showing and open()
        // must not have returned, so a mismatch does not close the dialog.
        SwingUtilities.invokeAndWait( () -> find( pane, JButton.class ).get( 0 ).doClick() );
        assertTrue( dialog.isShowing() );
        assertFalse( result.isDone() );

        // Cancel with matching passwords still makes open() return false and leaves getNewPassword
        // null, so nothing typed before Cancel is kept.
        SwingUtilities.invokeAndWait( () -> type( dialog, BUNDLE.getString( "BTTN_CANCEL" ), "abc", "abc" ) );
        assertFalse( result.get( 5, TimeUnit.SECONDS ) );
        assertNull( dialog.getNewPassword() );
    }

    @Test
    void unknownDatabaseKindIsRejected() {
        // The constructor must throw for type value 2, so no dialog is ever built for it.
        assertThrows( IllegalArgumentException.class,
                      () -> new ChangePasswordDialog( new JFrame(), "Change password", 2 ) );
    }

    @Test
    void ampersandIsHiddenAndMarksTheLabelMnemonic() throws Exception {
        // With the English text "&Old password:", the label reads "Old password:", the mnemonic is
        // the key code for 'O' and its index is 0. Removing the '&' shifts the next character onto
        // the '&' position, which is why the index equals amp. The label must also point at the
        // first password field.
        ChangePasswordDialog dialog = create( ChangePasswordDialog.DBTYPE_IQ );
        String text = BUNDLE.getString( "OLD_PWD_LABEL" );
        int amp = text.indexOf( '&' );
        SwingUtilities.invokeAndWait( () -> {
            JLabel label = find( dialog, JLabel.class ).get( 0 );
            assertEquals( text.replace( "&", "" ), label.getText() );
            assertEquals( KeyEvent.getExtendedKeyCodeForChar( text.charAt( amp + 1 ) ), label.getDisplayedMnemonic() );
            assertEquals( amp, label.getDisplayedMnemonicIndex() );
            assertSame( find( dialog, JPasswordField.class ).get( 0 ), label.getLabelFor() );
            // The dialog is disposed here because it was never opened; the owner frame is disposed
            // after the test.
            dialog.dispose();
        } );
    }
}
