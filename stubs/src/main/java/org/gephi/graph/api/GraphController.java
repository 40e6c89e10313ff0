/* Stand-in for the Gephi 0.8 API. */
package org.gephi.graph.api;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = GraphController.class)
public class GraphController {
    private GraphModel model = new GraphModel();

    public GraphModel getModel() { return model; }

    public void newModel() { model = new GraphModel(); }
}
