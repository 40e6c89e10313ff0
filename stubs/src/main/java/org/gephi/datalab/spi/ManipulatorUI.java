/* Stand-in for the Gephi 0.8 API. */
package org.gephi.datalab.spi;

import javax.swing.JPanel;

public interface ManipulatorUI {
    void setup(Manipulator m, DialogControls dialogControls);
    void unSetup();
    String getDisplayName();
    JPanel getSettingsPanel();
    boolean isModal();
}
