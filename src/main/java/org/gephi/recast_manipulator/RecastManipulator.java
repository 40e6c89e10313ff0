/*
 * Registers a general Data Laboratory action named "Recast column" that is always executable and
 * has no description or icon, with type 200 and position 0. Because execute does nothing, any
 * effect comes from its panel.
 */
package org.gephi.recast_manipulator;

import javax.swing.Icon;

import org.gephi.datalab.spi.ManipulatorUI;
import org.gephi.datalab.spi.general.PluginGeneralActionsManipulator;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = PluginGeneralActionsManipulator.class)
public class RecastManipulator implements PluginGeneralActionsManipulator {

    @Override
    public void execute() {
    }

    @Override
    public String getName() {
        return "Recast column";
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean canExecute() {
        return true;
    }

    @Override
    public ManipulatorUI getUI() {
        // Builds a new panel on every call rather than reusing one.
        return  new RecastManipulatorUI();
    }

    @Override
    public int getType() {
        return 200;
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public Icon getIcon() {
        return null;
    }
    
}
