package com.sybase.util;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * The option-pane dialogs used by the library. Each shows a real JOptionPane with the given
 * message, title and type, and returns what JOptionPane returns.
 */
public class SybOptionPane {

    private SybOptionPane() {
    }

    public static void showMessageDialog( Component parent, Object message, String title,
                                          int messageType ) {
        JOptionPane.showMessageDialog( parent, message, title, messageType );
    }

    public static int showConfirmDialog( Component parent, Object message, String title,
                                         int optionType ) {
        return JOptionPane.showConfirmDialog( parent, message, title, optionType );
    }

    public static int showOptionDialog( Component parent, Object message, String title,
                                        int optionType, int messageType, Icon icon,
                                        Object[] options, Object initialValue ) {
        return JOptionPane.showOptionDialog( parent, message, title, optionType, messageType, icon,
                                             options, initialValue );
    }
}
