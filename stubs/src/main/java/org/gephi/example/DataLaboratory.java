/* Stand-in for the Gephi 0.8 Data Laboratory, the host's part only. */
package org.gephi.example;

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.List;
import javax.swing.*;
import org.gephi.data.attributes.api.*;
import org.gephi.datalab.api.AttributeColumnsController;
import org.gephi.datalab.spi.*;
import org.gephi.datalab.spi.general.PluginGeneralActionsManipulator;
import org.gephi.graph.api.*;
import org.openide.util.Lookup;

public class DataLaboratory {

    public static void main(String[] args) throws IOException {
        load(new File(args[0]));
        SwingUtilities.invokeLater(DataLaboratory::show);
    }

    public static List<PluginGeneralActionsManipulator> actions() {
        List<PluginGeneralActionsManipulator> actions = new ArrayList<>(Lookup.getDefault().lookupAll(PluginGeneralActionsManipulator.class));
        actions.sort(Comparator.comparingInt(PluginGeneralActionsManipulator::getType)
                .thenComparingInt(PluginGeneralActionsManipulator::getPosition));
        return actions;
    }

    public static void load(File file) throws IOException {
        Lookup.getDefault().lookup(AttributeController.class).newModel();
        Lookup.getDefault().lookup(GraphController.class).newModel();
        AttributeModel model = Lookup.getDefault().lookup(AttributeController.class).getModel();
        Graph graph = Lookup.getDefault().lookup(GraphController.class).getModel().getGraph();
        Map<String, Node> nodes = new HashMap<>();
        for (String line : Files.readAllLines(file.toPath())) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("node")) {
                Node node = new Node(words[1], model.getNodeTable());
                nodes.put(words[1], node);
                graph.addNode(node);
                read(words, 2, node.getAttributes(), node.getNodeData(), model.getNodeTable());
            } else if (words[0].equals("edge")) {
                Edge edge = new Edge(nodes.get(words[1]), nodes.get(words[2]), model.getEdgeTable());
                graph.addEdge(edge);
                read(words, 3, edge.getAttributes(), edge.getEdgeData(), model.getEdgeTable());
            }
        }
    }

    private static void read(String[] words, int first, Attributes attributes, ElementData data, AttributeTable table) {
        for (int i = first; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            String value = pair[1];
            switch (pair[0]) {
                case "x": data.setX(Float.parseFloat(value)); break;
                case "y": data.setY(Float.parseFloat(value)); break;
                case "z": data.setZ(Float.parseFloat(value)); break;
                case "size": data.setSize(Float.parseFloat(value)); break;
                case "color":
                    float[] rgb = Color.decode(value).getRGBColorComponents(null);
                    ((NodeData) data).setR(rgb[0]);
                    ((NodeData) data).setG(rgb[1]);
                    ((NodeData) data).setB(rgb[2]);
                    break;
                default:
                    Lookup.getDefault().lookup(AttributeColumnsController.class).addAttributeColumn(table, pair[0], AttributeType.STRING);
                    attributes.setValue(pair[0], value);
            }
        }
    }

    public static String tables() {
        AttributeModel model = Lookup.getDefault().lookup(AttributeController.class).getModel();
        Graph graph = Lookup.getDefault().lookup(GraphController.class).getModel().getGraph();
        StringBuilder text = new StringBuilder("Node table\n");
        row(text, "id", null, model.getNodeTable());
        for (Node node : graph.getNodes()) {
            row(text, node.getId(), node.getAttributes(), model.getNodeTable());
        }
        row(text.append("\nEdge table\n"), "id", null, model.getEdgeTable());
        for (Edge edge : graph.getEdges()) {
            row(text, edge.getSource().getId() + "-" + edge.getTarget().getId(), edge.getAttributes(), model.getEdgeTable());
        }
        return text.toString();
    }

    private static void row(StringBuilder text, String id, Attributes attributes, AttributeTable table) {
        text.append(id);
        for (AttributeColumn column : table.getColumns()) {
            text.append('\t').append(attributes == null ? column.getTitle() + " [" + column.getType() + "]"
                    : attributes.getValue(column.getTitle()));
        }
        text.append('\n');
    }

    private static void show() {
        JFrame frame = new JFrame("Data Laboratory");
        JTextArea tables = new JTextArea(tables(), 24, 100);
        JPanel buttons = new JPanel();
        for (PluginGeneralActionsManipulator m : actions()) {
            JButton button = new JButton(m.getName());
            button.addActionListener(e -> open(frame, m, tables));
            buttons.add(button);
        }
        frame.add(buttons, BorderLayout.NORTH);
        frame.add(new JScrollPane(tables));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    private static void open(JFrame frame, PluginGeneralActionsManipulator m, JTextArea tables) {
        ManipulatorUI ui = m.getUI();
        ui.setup(m, new DialogControls() {
        });
        JDialog dialog = new JDialog(frame, ui.getDisplayName(), ui.isModal());
        JButton ok = new JButton("OK"), cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            ui.unSetup();
            m.execute();
            dialog.dispose();
        });
        cancel.addActionListener(e -> dialog.dispose());
        JPanel okCancel = new JPanel();
        okCancel.add(ok);
        okCancel.add(cancel);
        dialog.add(ui.getSettingsPanel());
        dialog.add(okCancel, BorderLayout.SOUTH);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                tables.setText(tables());
                System.out.println(tables.getText());
            }
        });
        dialog.pack();
        dialog.setVisible(true);
    }
}
