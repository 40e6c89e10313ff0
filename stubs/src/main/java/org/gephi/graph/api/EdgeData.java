/* Stand-in for the Gephi 0.8 API. */
package org.gephi.graph.api;

public class EdgeData extends ElementData {
}
