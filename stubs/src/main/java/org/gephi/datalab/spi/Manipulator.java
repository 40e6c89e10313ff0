/* Stand-in for the Gephi 0.8 API. */
package org.gephi.datalab.spi;

public interface Manipulator {
    void execute();
    String getName();
    String getDescription();
    boolean canExecute();
    ManipulatorUI getUI();
}
