/* Stand-in for the host: the start. Arguments: segregated|coupled table.csv ... It builds a
 * simulation with those tables and the thermal network model, and opens the tree window. */
package star.coremodule;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.io.IOException;
import java.nio.file.Paths;

import javax.swing.ActionMap;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.explorer.propertysheet.PropertySheet;
import org.openide.explorer.view.BeanTreeView;
import org.openide.nodes.Node;
import org.openide.util.Lookup;

import star.base.neo.ObjectRegistry;
import star.base.neo.ui.NamedObjectNode;
import star.common.Simulation;
import star.common.Table;
import star.common.TableManager;
import star.thermalnetwork.CoupledThermalNetworkModel;
import star.thermalnetwork.SegregatedThermalNetworkModel;
import star.thermalnetwork.ThermalNetworkManager;
import star.thermalnetwork.ThermalNetworkModel;

public class HostStart
{
    public static void main(String[] args) throws IOException
    {
        SimulationProcessObject simulationProcessObject = createSimulation(args);
        EventQueue.invokeLater(() -> open(simulationProcessObject));
    }

    /**
     * The simulation with one table per CSV file and the thermal network model that args[0] names.
     */
    public static SimulationProcessObject createSimulation(String... args) throws IOException
    {
        ObjectRegistry registry = new ObjectRegistry();
        Simulation simulation = registry.make(Simulation.class);
        TableManager tables = registry.make(TableManager.class);
        simulation.addClientServerObject("TableManager", tables);
        for (int i = 1; i < args.length; i++)
        {
            Table table = registry.make(Table.class);
            table.read(Paths.get(args[i]));
            tables.add(table);
        }
        Class<? extends ThermalNetworkModel> type = args[0].equals("coupled")
            ? CoupledThermalNetworkModel.class : SegregatedThermalNetworkModel.class;
        ThermalNetworkModel model = registry.make(type);
        simulation.addClientServerObject(model.getClass().getSimpleName(), model);
        model.addClientServerObject("ThermalNetworkManager", registry.make(ThermalNetworkManager.class));
        SimulationProcessObject simulationProcessObject = new SimulationProcessObject(simulation);
        simulationProcessObject.getExplorerManager().setRootContext(NamedObjectNode.createNode(model));
        return simulationProcessObject;
    }

    private static void open(SimulationProcessObject simulationProcessObject)
    {
        ExplorerManager manager = simulationProcessObject.getExplorerManager();
        ActionMap actions = new ActionMap();
        actions.put("delete", ExplorerUtils.actionDelete(manager, true));
        Lookup lookup = ExplorerUtils.createLookup(manager, actions);
        class Explorer extends JPanel implements ExplorerManager.Provider, Lookup.Provider
        {
            public ExplorerManager getExplorerManager()
            {
                return manager;
            }

            public Lookup getLookup()
            {
                return lookup;
            }
        }
        Explorer explorer = new Explorer();
        explorer.setLayout(new BorderLayout());
        BeanTreeView tree = new BeanTreeView();
        explorer.add(tree);
        simulationProcessObject.setTreeView(tree);
        PropertySheet properties = new PropertySheet();
        manager.addPropertyChangeListener(e -> properties.setNodes(manager.getSelectedNodes()));
        JFrame frame = new JFrame("Simulation");
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, explorer, properties);
        split.setDividerLocation(320);
        frame.add(split);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(800, 500);
        frame.setVisible(true);
        expand(tree, manager.getRootContext());
    }

    /**
     * Expands the nodes whose autoExpand() is true.
     */
    private static void expand(BeanTreeView tree, Node node)
    {
        if (((NamedObjectNode) node).autoExpand())
        {
            tree.expandNode(node);
            for (Node child : node.getChildren().getNodes())
            {
                expand(tree, child);
            }
        }
    }
}
