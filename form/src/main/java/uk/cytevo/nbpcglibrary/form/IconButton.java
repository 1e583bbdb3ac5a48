/*
 * Builds a Swing button with a tooltip and an icon loaded as a PNG classpath resource.
 */
package uk.cytevo.nbpcglibrary.form;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class IconButton extends JButton {

    public IconButton(String iconname, String tooltip) {
        super();
        // The name is resolved relative to the runtime class's package with ".png" appended, so
        // "save" loads save.png.
        setIcon(new ImageIcon(getClass().getResource(iconname + ".png")));
        setToolTipText(tooltip);
    }
}
