package com.sybase.util;

import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Window placement helpers.
 */
public class UIUtils {

    private UIUtils() {
    }

    /**
     * Moves a window that lies partly off its screen back onto it, shrinking it only if it is
     * larger than the screen's usable area.
     */
    public static void ensureWindowIsVisible( Window window ) {
        GraphicsConfiguration gc = window.getGraphicsConfiguration();
        Rectangle screen = gc.getBounds();
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets( gc );
        screen.x += insets.left;
        screen.y += insets.top;
        screen.width -= insets.left + insets.right;
        screen.height -= insets.top + insets.bottom;

        Rectangle bounds = window.getBounds();
        bounds.width = Math.min( bounds.width, screen.width );
        bounds.height = Math.min( bounds.height, screen.height );
        bounds.x = Math.max( screen.x, Math.min( bounds.x, screen.x + screen.width - bounds.width ) );
        bounds.y = Math.max( screen.y, Math.min( bounds.y, screen.y + screen.height - bounds.height ) );
        window.setBounds( bounds );
    }
}
