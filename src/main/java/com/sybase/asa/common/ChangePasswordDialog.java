/*
 * Collects a new password, plus the old one for DBTYPE_IQ, in a document-modal Swing dialog and
 * turns it into a SQL statement that sets the password. The constructors check the database type
 * and build the layout through createGUI. open() then shows the dialog and blocks until
 * actionPerformed hides it, after which destroyGUI tears the dialog down and disposes it.
 * actionPerformed is the only method that assigns _oldPassword and _newPassword: OK stores them
 * when the new and confirm fields match, and Cancel or Escape clears _newPassword. After open()
 * returns, callers read getNewPassword or getChangePasswordStatement, which quotes passwords
 * through quoteString.
 */
package com.sybase.asa.common;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybPasswordField;
import com.sybase.util.UIUtils;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * This class implements a dialog that contains the necessary
 * components to allow a user to change a given user's
 * password.
 *
 */
public class ChangePasswordDialog extends JDialog implements ActionListener {

    // Cache the bundle
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle( CommonResourceBundle.class.getName() );
    /**
     * Action command bound to the Escape keystroke in createGUI; actionPerformed compares against
     * it so Escape behaves like Cancel.
     */
    private static final String ESCAPE_KEY_COMMAND = "EscapeKey";

    /**
     * Constant representing an ASA database
     */
    public static final int DBTYPE_ASA = 0;
    /**
     * Constant representing an IQ database
     */
    public static final int DBTYPE_IQ = 1;

    /**
     * Set by the constructor and applied with setTitle at the end of createGUI.
     */
    private String _title;
    /**
     * Once constructed, this holds DBTYPE_ASA or DBTYPE_IQ, because any other value throws before
     * it is set. It decides whether the old-password row exists and which statement
     * getChangePasswordStatement builds.
     */
    private int _dbType;
    /**
     * destroyGUI sets _ok to null, so code that runs after open() has returned must not use it.
     */
    private SybButton _ok, _cancel;
    /**
     * Non-null only for DBTYPE_IQ; actionPerformed uses null to skip reading an old password.
     */
    private SybPasswordField _oldPasswordField;
    private SybPasswordField _newPasswordField;
    private SybPasswordField _confirmField;
    /**
     * Stays null unless OK is accepted while the old-password field exists, which happens only for
     * DBTYPE_IQ.
     */
    private String _oldPassword = null;
    /**
     * Null means no password was accepted, whether the user cancelled, pressed Escape, or never
     * confirmed. open() and getNewPassword both report this state.
     */
    private String _newPassword = null;

    /**
     * Open the dialog and wait for it to be closed. This method
     * does some basic clean up once the dialog is closed.
     * @return true if a new password was entered, false otherwise
     */
    public boolean open() {
        // Ensure the window is visible. Display it and then destroy it
        UIUtils.ensureWindowIsVisible( this );
        // The dialog is document-modal, so this call blocks until actionPerformed calls
        // setVisible(false); only then does cleanup run.
        setVisible( true );
        // The result fields are set before cleanup, so _newPassword and _oldPassword can still be
        // read after the dialog is disposed.
        destroyGUI();
        // Example: typing "abc" in both new and confirm fields and pressing OK leaves _newPassword
        // as "abc" and returns true; Cancel or Escape returns false.
        return _newPassword != null;
    }

    /**
     * Access the statement that changes the password for the user.
     * For ASA this is a GRANT statement, for IQ a call to sp_iqpassword.
     * @param a_userName The user name to change the password for
     * @return Statement that will change the given user's password.
     * The new password is quoted.
     */
    public String getChangePasswordStatement( final String a_userName ) {
        String statement = null;
        // The constructors reject every other type, so one of these two branches always runs.
        if ( _dbType == DBTYPE_ASA ) {
            // Only this form uses a_userName. Example: user bob with password it's gives grant
            // connect to [bob] identified by 'it''s'.
            statement = getGrantStatement( a_userName );
        } else if ( _dbType == DBTYPE_IQ ) {
            // sp_iqpassword takes the old and new passwords and no user name, so a_userName is not
            // used on this path.
            statement = getIQPasswordStatement();
        }
        return statement;
    }

    /**
     * Access the GRANT statement for the user
     * @param a_userName user name to use
     * @return statement
     */
    private String getGrantStatement( final String a_userName ) {
        StringBuilder builder = new StringBuilder();
        // The user name goes between square brackets and is appended as given, without
        // quoteString.
        builder.append( "grant connect to [" );
        builder.append( a_userName );
        builder.append( "] identified by " );
        quoteString( builder, _newPassword );
        return builder.toString();
    }

    /**
     * Access the SP_IQPASSWORD statement
     * @return statement
     */
    private String getIQPasswordStatement() {
        StringBuilder builder = new StringBuilder();
        // Example: old password a and new password b'c give call sp_iqpassword( 'a','b''c').
        builder.append( "call sp_iqpassword( " );
        quoteString( builder, _oldPassword );
        builder.append( "," );
        quoteString( builder, _newPassword );
        builder.append( ")" );
        return builder.toString();
    }

    /**
     * Returns the new password typed in the dialog.
     *
     * @return A String with the entered password. null if the operation was cancelled.
     */
    public String getNewPassword() {
        // Null until OK accepts matching passwords; Cancel and Escape reset it to null.
        return _newPassword;
    }

    /**
     * Quote a string value. This makes sure that if the string contains a single quote
     * character (') that in fact two quote characters are issued
     * @param a_builder string builder to append string to
     * @param a_string string to quote and then append
     */
    private void quoteString( final StringBuilder a_builder,
                              final String a_string ) {
        // Wraps the value in single quotes and appends every single quote inside it twice, so it
        // reads as one literal quote within the SQL string. Example: O'Neil becomes 'O''Neil'; an
        // empty string becomes ''.
        a_builder.append( "'" );
        for (int i = 0; i < a_string.length(); i++) {
            final char ch = a_string.charAt( i );
            a_builder.append( ch );
            if ( ch == '\'' ) {
                a_builder.append( ch );
            }
        }
        a_builder.append( "'" );
    }

    /**
     * Constructs a new dialog bound to a frame.
     *
     * @param a_owner       Parent frame for this dialog
     * @param a_title       Title to be used for the dialog
     * @param a_dbType      database type; see the DBTYPE_XX constants for
     * valid values.
     */
    public ChangePasswordDialog( final JFrame a_owner,
                                 final String a_title,
                                 final int a_dbType ) {
        // Passes a null message, so no message row is added above the fields.
        this( a_owner, a_title, a_dbType, null );
    }

    /**
     * Constructs a new dialog bound to a frame.
     *
     * @param a_owner       Parent frame for this dialog
     * @param a_title       Title to be used for the dialog
     * @param a_dbType      database type; see the DBTYPE_XX constants for
     * valid values.
     * @param a_message     Message to display in the dialog. May be null.
     */
    public ChangePasswordDialog( final JFrame a_owner,
                                 final String a_title,
                                 final int a_dbType,
                                 final String a_message ) {
        // DOCUMENT_MODAL blocks input to the windows sharing the owner's top-level ancestor while
        // the dialog is shown. It also makes setVisible(true) in open() wait until the dialog is
        // hidden.
        super( a_owner, Dialog.ModalityType.DOCUMENT_MODAL );
        // The type is checked before any GUI is built; an unsupported value throws
        // IllegalArgumentException and no dialog content is created.
        if ( a_dbType == DBTYPE_ASA || a_dbType == DBTYPE_IQ ) {
            _title = a_title;
            _dbType = a_dbType;
            createGUI( a_owner, a_message );
        } else {
            throw new IllegalArgumentException( "Unsupported database type " + a_dbType );
        }
    }

    /**
     * Constructs a new dialog bound to another dialog.
     *
     * @param a_owner       The parent dialog for this dialog.
     * @param a_title       The title to be used for the dialog.
     * @param a_dbType      database type; see the DBTYPE_XX constants for
     * valid values.
     */
    public ChangePasswordDialog( final JDialog a_owner,
                                 final String a_title,
                                 final int a_dbType ) {
        // Same as the frame-owned form: a null message means no message row.
        this( a_owner, a_title, a_dbType, null );
    }

    /**
     * Constructs a new dialog bound to another dialog.
     *
     * @param a_owner       The parent dialog for this dialog.
     * @param a_title       The title to be used for the dialog.
     * @param a_dbType      database type; see the DBTYPE_XX constants for
     * valid values.
     * @param a_message     Message to display in the dialog. May be null.
     */
    public ChangePasswordDialog( final JDialog a_owner,
                                 final String a_title,
                                 final int a_dbType,
                                 final String a_message ) {
        // Same modality as the frame-owned constructor, so open() blocks in the same way.
        super( a_owner, Dialog.ModalityType.DOCUMENT_MODAL );

        if ( a_dbType == DBTYPE_ASA || a_dbType == DBTYPE_IQ ) {
            _title = a_title;
            _dbType = a_dbType;
            // Both constructor families share createGUI, which uses the owner only for
            // positioning.
            createGUI( a_owner, a_message );
        } else {
            throw new IllegalArgumentException( "Unsupported database type " + a_dbType );
        }
    }

    /**
     *  Does actual construction of the dialog.
     */
    private void createGUI( final Window a_owner,
                            final String a_message ) {

        // The grid places labels in column 0 and fields in column 1; gbc.gridy is advanced once
        // per row.
        JPanel panel = new JPanel( new GridBagLayout() );
        panel.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
        panel.setLayout( new GridBagLayout() );
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.LINE_START;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 0;
        // Leaves a 5-pixel gap below every row until the button row resets it.
        gbc.insets.bottom = 5;

        // Add message
        if ( a_message != null ) {
            SybMultiLineLabel multiLabel = new SybMultiLineLabel( a_message );
            // The message spans both columns and takes extra width. gridwidth and weightx are
            // reset afterwards so the following rows keep the two-column layout.
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.weightx = 1.0;
            panel.add( multiLabel, gbc );
            gbc.gridwidth = 1;
            gbc.weightx = 0.0;
            // The field rows start one row lower when a message is present; without a message the
            // first field row is row 0.
            ++gbc.gridy;
        }

        // Only the DBTYPE_IQ statement needs the old password, so only that type gets the extra
        // row.
        if ( _dbType == DBTYPE_IQ ) {
            _oldPasswordField = new SybPasswordField( 20 );
            SybLabel oldLabel = new SybLabel( BUNDLE.getString( "OLD_PWD_LABEL" ) );
            oldLabel.setLabelFor( _oldPasswordField );
            gbc.gridx = 0;
            // Labels get no left inset and fields get 5 pixels. Each field row repeats this
            // pattern.
            gbc.insets.left = 0;
            panel.add( oldLabel, gbc );
            gbc.gridx = 1;
            gbc.insets.left = 5;
            panel.add( _oldPasswordField, gbc );
            ++gbc.gridy;
        } else {
            // The explicit null is the marker that actionPerformed tests before reading an old
            // password.
            _oldPasswordField = null;
        }



        // Each password field is created with a width of 20 columns.
        _newPasswordField = new SybPasswordField( 20 );
        SybLabel newLabel = new SybLabel( BUNDLE.getString( "NEW_PWD_LABEL" ) );
        newLabel.setLabelFor( _newPasswordField );
        gbc.gridx = 0;
        gbc.insets.left = 0;
        panel.add( newLabel, gbc );
        gbc.gridx = 1;
        gbc.insets.left = 5;
        panel.add( _newPasswordField, gbc );
        ++gbc.gridy;

        _confirmField = new SybPasswordField( 20 );
        SybLabel confLabel = new SybLabel( BUNDLE.getString( "CONFIRM_PWD_LABEL" ) );
        confLabel.setLabelFor( _confirmField );
        gbc.gridx = 0;
        gbc.insets.left = 0;
        panel.add( confLabel, gbc );
        gbc.gridx = 1;
        gbc.insets.left = 5;
        panel.add( _confirmField, gbc );
        ++gbc.gridy;

        // Add ok, cancel buttons
        _ok = new SybButton( BUNDLE.getString( "BTTN_OK" ) );
        _ok.addActionListener( this );
        _cancel = new SybButton( BUNDLE.getString( "BTTN_CANCEL" ) );
        _cancel.addActionListener( this );

        // Called after both buttons exist, so their widths can be matched.
        DialogUtils.makeComponentsSameWidth( new JComponent[] {
            _ok, _cancel
        } );

        // Panel for buttons
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout( new BoxLayout( buttonPanel, BoxLayout.X_AXIS ) );
        // Glue on both sides centers the two buttons, with a 5-pixel strut between them.
        buttonPanel.add( Box.createHorizontalGlue() );
        buttonPanel.add( _ok );
        buttonPanel.add( Box.createHorizontalStrut( 5 ) );
        buttonPanel.add( _cancel );
        buttonPanel.add( Box.createHorizontalGlue() );
        gbc.gridx = 0;
        // The button row spans both columns, with 10 pixels above it and no bottom gap.
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.left = 0;
        gbc.insets.bottom = 0;
        gbc.insets.top = 10;
        panel.add( buttonPanel, gbc );

        // Escape cancels the dialog; ok acts as default button
        getRootPane().registerKeyboardAction( this,
                                              ESCAPE_KEY_COMMAND,
                                              KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false ),
                                              JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );
        // Enter triggers the default button, which reaches actionPerformed with _ok as its source.
        getRootPane().setDefaultButton( _ok );
        _ok.requestFocusInWindow();
        getContentPane().add( panel );

        // General setup and display
        setTitle( _title );
        // Sizes the dialog to its components once all of them are added. This must come before
        // setLocationRelativeTo so centering uses the final size.
        pack();
        setResizable( false );
        // Centers the dialog over the owner window.
        setLocationRelativeTo( a_owner );
    }

    /**
     * Does some memory cleanup.
     */
    private void destroyGUI() {
        // Removes the Escape binding that createGUI registered on the root pane.
        getRootPane().unregisterKeyboardAction( KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false ) );
        getRootPane().setDefaultButton( null );
        // Runs after the dialog has been hidden, so no further OK events are expected.
        _ok.removeActionListener( this );
        _ok = null;
        // Clears the components through DialogUtils, then dispose releases the window's native
        // resources.
        DialogUtils.removeComponents( this );
        dispose();
    }

    /**
     * Listen for state change in the GUI.
     *
     * @param a_event the action event to handle.
     */
    public void actionPerformed( final ActionEvent a_event ) {
        // Button clicks are told apart by source. Escape events come from the root-pane binding
        // and are recognised by their action command instead.
        final Object source = a_event.getSource();
        if ( source == _ok ) {
            // Non-null only for DBTYPE_IQ, so the other type never stores an old password.
            if ( _oldPasswordField != null ) {
                char[] chars = _oldPasswordField.getPassword();
                _oldPassword = new String( chars );
            }
            char[] newChars = _newPasswordField.getPassword();
            char[] confChars = _confirmField.getPassword();
            // Arrays.equals compares character by character, so "abc" against "abd" fails. Two
            // empty fields match, and an empty new password is accepted.
            if ( Arrays.equals( newChars, confChars ) ) {
                _newPassword = new String( newChars );
                // Hiding the dialog releases the blocking setVisible call in open().
                setVisible( false );
            } else {
                // On a mismatch the dialog stays open with its fields unchanged, and _newPassword
                // keeps its previous value.
                SybOptionPane.showMessageDialog( ChangePasswordDialog.this,
                                                 BUNDLE.getString( "PASSWORDS_DONT_MATCH" ),
                                                 getTitle(), JOptionPane.ERROR_MESSAGE );
                // The focus request is deferred until the error dialog has closed and event
                // handling has returned, so focus lands on the new-password field.
                SwingUtilities.invokeLater( new Runnable() {

                    public void run() {
                        _newPasswordField.requestFocusInWindow();
                    }
                } );
            }
        } else if ( source == _cancel ||
                    a_event.getActionCommand().equals( ESCAPE_KEY_COMMAND ) ) {
            // Cancel or ESCAPE key.
            _newPassword = null;
            // Hiding here lets open() return false, because _newPassword is null.
            setVisible( false );
        }
    }
}
