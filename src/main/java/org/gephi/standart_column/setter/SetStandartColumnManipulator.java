/*
 * Defines a general-actions manipulator for the Data Laboratory that always reports itself
 * executable and hands its work to a settings UI obtained from getUI.
 */
package org.gephi.standart_column.setter;

import javax.swing.Icon;

import org.gephi.datalab.spi.ManipulatorUI;
import org.gephi.datalab.spi.general.PluginGeneralActionsManipulator;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = PluginGeneralActionsManipulator.class)
public class SetStandartColumnManipulator implements PluginGeneralActionsManipulator {
    
    
    public void execute() {
    }

    public String getName() {
       return "Set standart column";
    }

    public String getDescription() {
        return null;
    }

    public boolean canExecute() {
        return true;
    }

    /**
     * A new UI object is built on every call, so no UI state carries over between invocations.
     */
    public ManipulatorUI getUI() {
        return new SetStandartColumnManipulatorUI();
    }

    public int getType() {
        return 200;
    }

    public int getPosition() {
        return 2;
    }

    public Icon getIcon() {
        return null;
    }
    
}
