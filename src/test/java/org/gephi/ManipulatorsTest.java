/*
 * Drives the three Data Laboratory actions through their Swing panels, with the graph reloaded
 * from stubs/sample.graph before every test. Widgets are found by type and position within a
 * panel, and buttons by their exact label. Each test selects entries by their index in
 * StandartColumns.ALL, clicks, and then checks the column types and values in the tables, or the
 * node and edge properties. The expected numbers depend on the sample file and on that index
 * order.
 */
package org.gephi;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import javax.swing.*;
import org.gephi.data.attributes.api.*;
import org.gephi.datalab.spi.general.PluginGeneralActionsManipulator;
import org.gephi.example.DataLaboratory;
import org.gephi.graph.api.*;
import org.junit.Before;
import org.junit.Test;
import org.openide.util.Lookup;

public class ManipulatorsTest {
    private AttributeModel model;
    private Graph graph;

    /**
     * A fresh load replaces both models before each test, so columns added by one test never leak
     * into another.
     */
    @Before
    public void load() throws Exception {
        DataLaboratory.load(new File("stubs/sample.graph"));
        model = Lookup.getDefault().lookup(AttributeController.class).getModel();
        graph = Lookup.getDefault().lookup(GraphController.class).getModel().getGraph();
    }

    /**
     * Throws NoSuchElementException if no action has that name.
     */
    private static JPanel panel(String name) {
        return DataLaboratory.actions().stream().filter(m -> m.getName().equals(name)).findFirst().get().getUI().getSettingsPanel();
    }

    /**
     * The index counts only components of the requested type, in the panel's component order, so 0
     * is the first combo box and not the first component.
     */
    private static <T> T widget(JPanel panel, Class<T> type, int index) {
        return type.cast(Arrays.stream(panel.getComponents()).filter(type::isInstance).skip(index).findFirst().get());
    }

    /**
     * Clicks every button whose text matches exactly. If none matches, nothing happens and the
     * test gets no error from this helper.
     */
    private static void click(JPanel panel, String text) {
        Arrays.stream(panel.getComponents()).filter(c -> c instanceof JButton && ((JButton) c).getText().equals(text))
                .forEach(c -> ((JButton) c).doClick());
    }

    private static JPanel getColumn(int entry) {
        JPanel getter = panel("Get standart column");
        widget(getter, JComboBox.class, 0).setSelectedIndex(entry);
        click(getter, "Get column");
        return getter;
    }

    private List<Object> nodeValues(String title) {
        List<Object> values = new ArrayList<>();
        graph.getNodes().forEach(n -> values.add(n.getAttributes().getValue(title)));
        return values;
    }

    /**
     * The standard column must be chosen first, because that choice rebuilds the column list that
     * the second box then selects from. Passing null leaves no column selected, so the click
     * writes nothing.
     */
    private static void setColumn(int entry, String column) {
        JPanel setter = panel("Set standart column");
        widget(setter, JComboBox.class, 0).setSelectedIndex(entry);
        widget(setter, JComboBox.class, 1).setSelectedItem(column);
        click(setter, "Set column");
    }

    @Test
    public void findsTheThreeActions() {
        assertEquals(asList("Recast column", "Get standart column", "Set standart column"),
                DataLaboratory.actions().stream().map(PluginGeneralActionsManipulator::getName).collect(Collectors.toList()));
    }

    @Test
    public void getColumnCopiesXAndEmptiedNameAddsNoColumn() {
        JPanel getter = getColumn(0);
        assertEquals(AttributeType.FLOAT, model.getNodeTable().getColumn("X FLOAT").getType());
        assertEquals(asList(1f, -3f, 5.5f), nodeValues("X FLOAT"));
        widget(getter, JTextField.class, 0).setText("");
        try {
            click(getter, "Get column");
        } catch (IllegalArgumentException e) {
        }
        assertEquals(2, model.getNodeTable().getColumns().length);
    }

    @Test
    public void getAllAddsEighteenColumns() {
        click(panel("Get standart column"), "Get all");
        assertEquals(9 + 11, model.getNodeTable().getColumns().length + model.getEdgeTable().getColumns().length);
        assertEquals(asList("#ff0000", "#00ff80", "#3366cc"), nodeValues("Color STRING"));
        for (Edge edge : graph.getEdges()) {
            assertEquals(edge.getSource().getNodeData().x(), edge.getAttributes().getValue("X1 FLOAT"));
            assertEquals(edge.getTarget().getNodeData().x(), edge.getAttributes().getValue("X2 FLOAT"));
        }
    }

    @Test
    public void setColumnWritesSizeIntoXAndNothingWithoutColumn() {
        getColumn(3);
        setColumn(0, "Size FLOAT");
        getColumn(0);
        assertEquals(asList(10f, 20f, 5f), nodeValues("X FLOAT"));
        setColumn(8, null);
        assertEquals(0f, graph.getEdges().iterator().next().getEdgeData().x(), 0);
    }

    @Test
    public void colorRoundTrip() {
        getColumn(4);
        graph.getNodes().forEach(n -> n.getNodeData().setR(0));
        setColumn(4, "Color STRING");
        getColumn(5);
        assertEquals(asList(1f, 0f, 0.2f), nodeValues("Red color FLOAT"));
    }

    @Test
    public void recastParsesScoreAndNullsNoNumber() {
        JPanel recast = panel("Recast column");
        widget(recast, JComboBox.class, 1).setSelectedItem("score");
        widget(recast, JComboBox.class, 2).setSelectedItem(AttributeType.FLOAT);
        click(recast, "Recast");
        assertEquals(AttributeType.FLOAT, model.getNodeTable().getColumn("score").getType());
        assertEquals(asList(1.5f, 7f, null), nodeValues("score"));
    }
}
