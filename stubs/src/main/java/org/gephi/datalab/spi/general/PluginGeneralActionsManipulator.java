/* Stand-in for the Gephi 0.8 API. */
package org.gephi.datalab.spi.general;

import javax.swing.Icon;
import org.gephi.datalab.spi.Manipulator;

public interface PluginGeneralActionsManipulator extends Manipulator {
    int getType();
    int getPosition();
    Icon getIcon();
}
