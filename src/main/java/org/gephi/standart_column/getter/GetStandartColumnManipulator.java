/*
 * Registers a general Data Laboratory action named "Get standart column" that is always executable
 * and has no description or icon. Because execute does nothing, its work is done by the panel that
 * getUI returns.
 */
package org.gephi.standart_column.getter;

import javax.swing.Icon;

import org.gephi.datalab.spi.ManipulatorUI;
import org.gephi.datalab.spi.general.PluginGeneralActionsManipulator;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = PluginGeneralActionsManipulator.class)
public class GetStandartColumnManipulator implements PluginGeneralActionsManipulator {

    @Override
    public void execute() {
    }

    @Override
    public String getName() {
        return "Get standart column";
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
        return new GetStandartColumnManipulatorUI();
    }

    @Override
    public int getType() {
        return 200;
    }

    @Override
    public int getPosition() {
        // Shares type 200 with the recast action, which reports position 0.
        return 1;
    }

    @Override
    public Icon getIcon() {
        return null;
    }
    
}
