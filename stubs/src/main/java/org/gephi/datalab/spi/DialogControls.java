/* Stand-in for the Gephi 0.8 API. */
package org.gephi.datalab.spi;

public interface DialogControls {
}
