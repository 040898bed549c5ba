package com.sybase.util;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

/**
 * Layout and cleanup helpers for dialogs.
 */
public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Gives every component the widest preferred width among them, keeping each one's height.
     */
    public static void makeComponentsSameWidth( JComponent[] components ) {
        int width = 0;
        for ( JComponent c : components ) {
            width = Math.max( width, c.getPreferredSize().width );
        }
        for ( JComponent c : components ) {
            Dimension size = new Dimension( width, c.getPreferredSize().height );
            c.setPreferredSize( size );
            c.setMinimumSize( size );
            c.setMaximumSize( size );
        }
    }

    /**
     * Removes all components from the window, so that a closed dialog keeps no references to
     * them.
     */
    public static void removeComponents( Window window ) {
        Container container = ( window instanceof RootPaneContainer )
            ? ( (RootPaneContainer) window ).getContentPane() : window;
        container.removeAll();
    }
}
