/*
 * Drives the thermal network plug-in's tree nodes, dialogs and model through a host started by
 * HostStart.createSimulation, then checks names, selections, stored vectors and the journal lines
 * printed for each job. Every test first calls start, which rebuilds the shared fields _spo,
 * _model and _managerNode from a mode word and any table file paths. Jobs whose journal line
 * matters run through journal, which captures standard output and waits for the Swing event
 * thread. The trimmed text is then compared with strings built on MODEL.
 */
package star.thermalnetwork.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXTable;
import org.junit.Test;
import org.openide.nodes.Node;
import org.openide.util.datatransfer.NewType;

import star.base.neo.DoubleVector;
import star.coremodule.HostStart;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.SimulationCustomizeAction;
import star.coremodule.ui.SimulationPanel;
import star.network.NetworkTopology;
import star.thermalnetwork.ThermalNetwork;
import star.thermalnetwork.ThermalNetworkModel;

/**
 * The jobs of the plug-in, through its classes as the host's stand-in joins them.
 */
public class ThermalNetworkJobsTest
{
    /**
     * The model's journal accessor as ClientServerObject.journalChild builds it for a sub-object
     * of the simulation, from the model's runtime class name; tests compare against it only after
     * start("segregated").
     */
    private static final String MODEL = "simulation.get(SegregatedThermalNetworkModel.class)";

    private SimulationProcessObject _spo;
    private ThermalNetworkModel _model;
    private ThermalNetworkManagerNode _managerNode;

    /**
     * Like Runnable but allowed to throw checked exceptions, so method references such as
     * NewType::create, which throws IOException, can be passed to journal.
     */
    private interface Job
    {
        void run() throws Exception;
    }

    private void start(String... args) throws Exception
    {
        _spo = HostStart.createSimulation(args);
        // Simulation.get returns the first sub-object that is an instance of the class, so a
        // subclass of ThermalNetworkModel matches; it returns null when there is none.
        _model = _spo.getSimulation().get(ThermalNetworkModel.class);
        // Assumes the manager node is the first child of the explorer's root; the cast fails
        // otherwise.
        _managerNode = (ThermalNetworkManagerNode) _spo.getExplorerManager().getRootContext().getChildren().getNodes()[0];
    }

    /**
     * The journal lines that the job prints, after the event thread has run what it queued.
     */
    private static String journal(Job job) throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream lines = new ByteArrayOutputStream();
        System.setOut(new PrintStream(lines, true));
        try
        {
            job.run();
            // An empty task run with invokeAndWait returns only after every event queued before it
            // has run, so journal lines printed by work the job queued are captured too; this
            // throws an Error if called on the event thread itself.
            SwingUtilities.invokeAndWait(() -> {});
        }
        finally
        {
            // Restored in finally so a failing job does not leave later tests printing into the
            // buffer.
            System.setOut(out);
        }
        // trim drops the line end that println adds, so a single journal line equals a string
        // ending in ");".
        return lines.toString().trim();
    }

    /**
     * Collects every component of the type below the container, depth first in getComponents
     * order, so callers' get(0) and get(1) pick by that order; a match that is itself a container
     * is searched too.
     */
    private static <T> List<T> find(Container container, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        for (Component component : container.getComponents())
        {
            if (type.isInstance(component))
            {
                found.add(type.cast(component));
            }
            if (component instanceof Container)
            {
                found.addAll(find((Container) component, type));
            }
        }
        return found;
    }

    private Node networkNode()
    {
        // Throws ArrayIndexOutOfBoundsException when no network exists, so tests create one first.
        return _managerNode.getChildren().getNodes()[0];
    }

    @Test
    public void modelNodeShowsThermalNetworksFirst() throws Exception
    {
        start("coupled");
        assertTrue(_spo.getExplorerManager().getRootContext() instanceof CoupledThermalNetworkModelNode);
        start("segregated");
        SegregatedThermalNetworkModelNode modelNode = (SegregatedThermalNetworkModelNode) _spo.getExplorerManager().getRootContext();
        assertTrue(modelNode.autoExpand());
        assertEquals("Segregated Thermal Network", modelNode.getDisplayName());
        assertEquals("Thermal Networks", _managerNode.getDisplayName());
        assertEquals(MODEL + ".getThermalNetworkManager()", _model.getThermalNetworkManager().asJournalSymbol());
    }

    @Test
    public void newPredefinedNetworkIsCreatedSelectedAndJournaled() throws Exception
    {
        start("segregated");
        NewType[] types = _managerNode.getNewTypes();
        // This order fixes the indexes used below: 0 Two-Resistor, 1 Star, 2 Delphi.
        assertEquals("[Two-Resistor, Star, Delphi]", Arrays.toString(Arrays.stream(types).map(NewType::getName).toArray()));
        assertEquals(MODEL + ".createThermalNetwork(NetworkTopology.STAR);", journal(types[1]::create));
        Node node = networkNode();
        assertTrue(node instanceof ThermalNetworkNode);
        // Server.createNetwork names a network after its topology and a pre-incremented counter
        // shared by all topologies, so the first network is number 1 and a second one would be
        // number 2.
        assertEquals("Star 1", node.getDisplayName());
        assertEquals("Links", node.getChildren().getNodes()[0].getDisplayName());
        assertArrayEquals(new Node[] {node}, _spo.getExplorerManager().getSelectedNodes());
    }

    @Test
    public void customIsOfferedOnceAllowedInTheProperties() throws Exception
    {
        start("segregated", "examples/nodes.csv", "examples/connections.csv");
        for (Node.Property<?> property : _managerNode.getPropertySets()[0].getProperties())
        {
            // The flag is found by name in the first property set; the unchecked cast lets
            // setValue take a Boolean.
            if (property.getName().equals("allowCreateThermalNetworkFromTables"))
            {
                ((Node.Property<Object>) property).setValue(true);
            }
        }
        NewType[] types = _managerNode.getNewTypes();
        assertEquals(4, types.length);
        assertEquals("Custom", types[3].getName());
    }

    @Test
    public void applyStaysOffWithOneTable() throws Exception
    {
        start("segregated", "examples/nodes.csv");
        CreateThermalNetworkFromTablesDialog dialog = new CreateThermalNetworkFromTablesDialog(_managerNode);
        dialog.createPanel().update(_spo);
        assertFalse(dialog.isApplyEnabled());
    }

    @Test
    public void applyCreatesANetworkFromTheChosenTables() throws Exception
    {
        start("segregated", "examples/nodes.csv", "examples/connections.csv");
        CreateThermalNetworkFromTablesDialog dialog = new CreateThermalNetworkFromTablesDialog(_managerNode);
        SimulationPanel panel = dialog.createPanel();
        panel.update(_spo);
        assertTrue(dialog.isApplyEnabled());
        // The journal line below expects index 1 of the second table box to name the connections
        // table.
        find(panel, CreateThermalNetworkFromTablesDialog.TableComboBox.class).get(1).setSelectedIndex(1);
        assertEquals(MODEL + ".createThermalNetworkFromTables(\"nodes\", \"connections\");", journal(dialog::onApply));
        ThermalNetwork network = _model.getThermalNetworkManager().getObjects().get(0);
        assertEquals("Custom 1", network.toString());
        // Server.fill reads each nodes row as heat source then capacitance: rows (10.0, 5.0),
        // (2.5, 12.0) and (0.0, 40.0) give these two vectors.
        assertEquals("[10.0, 2.5, 0.0]", network.getNodeSources().toString());
        assertEquals("[5.0, 12.0, 40.0]", network.getNodeCapacitances().toString());
        // Connections rows are node-0, node-1, resistance, with the index columns cast to int:
        // rows (0, 1, 1.5) and (1, 2, 0.25) give [0, 1], [1, 2] and [1.5, 0.25].
        assertEquals("[0, 1]", network.getIntVector("Node0Indexes").toString());
        assertEquals("[1, 2]", network.getIntVector("Node1Indexes").toString());
        assertEquals("[1.5, 0.25]", network.getConnectionResistances().toString());
        assertArrayEquals(new Node[] {networkNode()}, _spo.getExplorerManager().getSelectedNodes());
    }

    @Test
    public void editShowsTheValuesAndOkWritesTheEdits() throws Exception
    {
        start("segregated", "examples/nodes.csv", "examples/connections.csv");
        ThermalNetwork network = _model.createThermalNetworkFromTables("nodes", "connections");
        SimulationPanel panel = new EditThermalNetworkDialog(network).createPanel();
        JTabbedPane tabs = find(panel, JTabbedPane.class).get(0);
        assertEquals("Link Connections", tabs.getTitleAt(2));
        List<JXTable> tables = find(panel, JXTable.class);
        JXTable nodes = tables.get(0);
        // Row 0 column 1 is node 0's heat source, 10.0, which the renderer shows as 1E1.
        assertEquals("1E1", ((JLabel) nodes.prepareRenderer(nodes.getCellRenderer(0, 1), 0, 1)).getText());
        // Node rows hold the source in column 1 and capacitance in column 2, so node 0's source
        // becomes 7.0 and node 2's capacitance 3.0 instead of 40.0.
        nodes.setValueAt(7.0, 0, 1);
        nodes.setValueAt(3.0, 2, 2);
        // Column 3 of the second table is resistance; connection 1 goes from 0.25 to 0.5.
        tables.get(1).setValueAt(0.5, 1, 3);
        // Nothing reaches the network before OK, so Cancel leaves it as it was.
        assertEquals("[10.0, 2.5, 0.0]", network.getNodeSources().toString());
        panel.onApply();
        assertEquals("[7.0, 2.5, 0.0]", network.getNodeSources().toString());
        assertEquals("[5.0, 12.0, 3.0]", network.getNodeCapacitances().toString());
        assertEquals("[1.5, 0.5]", network.getConnectionResistances().toString());
    }

    @Test
    public void deleteRemovesTheNetworkThroughTheModel() throws Exception
    {
        start("segregated");
        _model.createThermalNetwork(NetworkTopology.STAR);
        Node node = networkNode();
        // The network is addressed by name because ClientServerObjectManager.add sets the parent
        // without making it a sub-object, and journalChild uses the getObject form for any child
        // that is not a sub-object.
        assertEquals(MODEL + ".removeThermalNetwork(" + MODEL + ".getThermalNetworkManager().getObject(\"Star 1\"));",
                     journal(node::destroy));
        assertEquals(0, _managerNode.getChildren().getNodesCount());
        assertTrue(_model.getThermalNetworkManager().getObjects().isEmpty());
    }

    @Test
    public void renameSetsTheNetworksName() throws Exception
    {
        start("segregated");
        ThermalNetwork network = _model.createThermalNetwork(NetworkTopology.DELPHI);
        // Renaming the node must reach the network, whose toString is its presentation name.
        networkNode().setName("Board");
        assertEquals("Board", network.toString());
        assertEquals("Board", networkNode().getDisplayName());
    }

    @Test
    public void doubleClickOpensTheProperties() throws Exception
    {
        start("segregated");
        _model.createThermalNetwork(NetworkTopology.DELPHI);
        // In NetBeans explorer trees the preferred action is the one run on double-click.
        assertTrue(networkNode().getPreferredAction() instanceof SimulationCustomizeAction);
    }

    @Test
    public void macrosRunAndAreJournaledWithAccessorPaths() throws Exception
    {
        start("segregated");
        // A one-element array lets the lambda hand out its result, since a captured local must be
        // effectively final.
        ThermalNetwork[] created = new ThermalNetwork[1];
        assertEquals(MODEL + ".createThermalNetwork(NetworkTopology.TWORESISTOR);",
                     journal(() -> created[0] = _model.createThermalNetwork(NetworkTopology.TWORESISTOR)));
        ThermalNetwork network = created[0];
        assertSame(_model.getThermalNetworkManager(), network.getThermalNetworkManager());
        assertEquals(MODEL + ".getThermalNetworkManager().getObject(\"Two-Resistor 1\").getNetworkLinkManager()",
                     network.getNetworkLinkManager().asJournalSymbol());
        DoubleVector resistances = new DoubleVector();
        resistances.add(2.0);
        // Link resistances are a separate vector, so setting them leaves the connection
        // resistances empty.
        network.setLinkConnectionResistances(resistances);
        assertEquals("[2.0]", network.getLinkConnectionResistances().toString());
        assertTrue(network.getConnectionResistances().isEmpty());
        journal(() -> _model.removeThermalNetwork(network));
        assertTrue(_model.getThermalNetworkManager().getObjects().isEmpty());
    }
}
