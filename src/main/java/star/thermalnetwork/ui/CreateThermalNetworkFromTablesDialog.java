package star.thermalnetwork.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import star.base.neo.NeoComboBox;
import star.base.neo.NeoGui;
import star.common.Simulation;
import star.common.Table;
import star.common.TableManager;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.SimulationLockOperation;
import star.coremodule.ui.ApplyCloseSimulationDialog;
import star.coremodule.ui.SimpleSimulationPanel;
import star.coremodule.ui.SimulationPanel;
import star.locale.Localizer;
import star.locale.annotation.StarDialog;
import star.locale.annotation.StarField;
import star.locale.annotation.StarOperation;
import star.thermalnetwork.ThermalNetwork;
import star.vis.EdtUtils;

/**
 * The class that represents the basic dialog for the creation of a thermal network
 * based on tables.
 *
 */
@StarDialog(title = "Create Thermal Network From Tables")
public class CreateThermalNetworkFromTablesDialog
                 extends ApplyCloseSimulationDialog
{
    /*
     * Group: Class attributes.
     */

    /**
     * The vector with all existing tables.
     */
    private Vector<Table> _tables = null;
    private CreateThermalNetworkPanel _panel;
    private ThermalNetworkManagerNode _tnmn;

    /*
     * Group: Constructor methods.
     */

    /**
     * Instantiates a new create thermal network from tables dialog
     *
     * @param tnmn The thermal network manager node.
     */
    public CreateThermalNetworkFromTablesDialog(ThermalNetworkManagerNode tnmn)
    {
        // Only stores the node; the panel is built later by createPanel.
        _tnmn=tnmn;
    }

    /*
     * Group: Internal methods.
     */

    /**
     * Builds the panel with all the options available.
     *
     * @return the new panel.
     */
    protected SimulationPanel createPanel()
    {
        // onApply uses this field, so createPanel must run before any apply.
        _panel = this.new CreateThermalNetworkPanel();

        return _panel;
    }

    /**
     * Calls the apply method of the panel.
     *
     */
    protected void onApply()
    {
        _panel.onApply();
    }


    /*
     * Group: Internal classes.
     */

    /*
     * Private class that represents the panel with all the options available.
     */
    private class CreateThermalNetworkPanel
                  extends SimpleSimulationPanel
    {
        /*
         * Group: Class attributes.
         */

        @StarField("Thermal Network Nodes Table")
        private final String NODESTABLE = Localizer.getField("NODESTABLE");

        @StarField("Thermal Network Connections Table")
        private final String CONNECTIONSTABLE = Localizer.getField("CONNECTIONSTABLE");

        /*
         * The combo boxes where the nodes and connections tables can be selected.
         */
        private TableComboBox _nodesTable;
        private TableComboBox _connectionsTable;
        private SimulationProcessObject _simDataObj = null;

        /*
         * Group: Constructor methods.
         */

        public CreateThermalNetworkPanel()
        {
        }

        /*
         * Group: Initialization methods.
         */

        /**
         * Update the panel with the information of the simulation
         *
         * @param simDataObj Simulation object of the panel.
         */
        @Override
        public void update(SimulationProcessObject simDataObj)
        {
            super.update(simDataObj);

            // With a null simulation nothing is built, and _tables keeps its previous value, which
            // may still be null.
            if(simDataObj != null)
            {
                _simDataObj = simDataObj;
                Simulation sim=_simDataObj.getSimulation();
                // Raw cast: the manager's objects are taken to be Table instances. Both combo
                // boxes are filled from this one vector, so a selected index maps straight back
                // into it.
                _tables = (Vector) sim.<TableManager>get(TableManager.class).getObjects();
                _nodesTable = new TableComboBox(_tables);
                _connectionsTable = new TableComboBox(_tables);

                List<List<? extends Component>> components = new ArrayList<List<? extends Component>>();

                components.add(Arrays.asList(
                    NeoGui.createLabeledComponent(NODESTABLE, _nodesTable),
                    _nodesTable));
                components.add(Arrays.asList(
                    NeoGui.createLabeledComponent(CONNECTIONSTABLE, _connectionsTable),
                    _connectionsTable));

                NeoGui.setVerticalLayout(this);
                this.add(NeoGui.createGroupLayoutPanel(components));

                // Doubles the preferred size computed after the rows are added; for example, 200
                // by 80 becomes 400 by 160.
                this.setPreferredSize(new Dimension(this.getPreferredSize().width*2,this.getPreferredSize().height*2));
                enableOptions();
            }
        }

        /**
         * Disables the Apply button when the primary tables are not
         * defined.
         */
        private void enableOptions()
        {
            // Apply needs at least two tables; with one table or none it stays disabled.
            boolean enabled=(_tables.size()>1);//there is more than one table
            enableApply(enabled);
        }

        /*
         * Group: Apply methods.
         */

        /**
         * Create a new thermal network from the tables using the ApplyOperation.
         *
         */
        public void onApply()
        {
            // Indices from both combo boxes are used directly on _tables, which holds because each
            // box was filled from it in order.
            new ApplyOperation(_simDataObj,_tnmn,_tables.get(_nodesTable.getSelectedIndex()),_tables.get(_connectionsTable.getSelectedIndex())).execute();
        }

        @StarOperation(title = "Import nodes and connections table")
        private class ApplyOperation
                      extends SimulationLockOperation
        {
            /**
             * These shadow the panel's combo box fields and the dialog's _tnmn, which have the
             * same names.
             */
            private Table _nodesTable;
            private Table _connectionsTable;
            private ThermalNetworkManagerNode _tnmn;

            public ApplyOperation(SimulationProcessObject sim, ThermalNetworkManagerNode tnmn, Table nodesTable, Table connectionsTable)
            {
                super(sim);
                _nodesTable=nodesTable;
                _connectionsTable=connectionsTable;
                _tnmn=tnmn;
            }

            protected void performAction()
            {
                 // Runs inside the simulation lock operation; each table is passed to the model by
                 // its toString() text.
                 ThermalNetwork newThermalNetwork = _tnmn.getThermalNetworkManager().getThermalNetworkModel().createThermalNetworkFromTables(_nodesTable.toString(), _connectionsTable.toString());

                 // Tree selection is queued on the event dispatch thread instead of being done
                 // inside the locked operation.
                 EdtUtils.invokeLater(
                     new Runnable()
                     {
                         public void run()
                         {
                             // The node is looked up by the network object, which exists by the
                             // time this runs.
                             _tnmn.getSimulationView().selectAndExpandNode(_tnmn.getChildrenNodes().getNode(newThermalNetwork));
                         }
                     });
            }
        }
    }

    /*
     * ComboBox class in order to select one of the given tables.
     */
    public class TableComboBox
                 extends NeoComboBox
    {
        /**
         * Creates a combo box listing the given tables.
         *
         * @param tables The tables to offer as options.
         */
        public TableComboBox(Vector<Table> tables)
        {
            // Options follow the vector's iteration order, which keeps each combo index equal to
            // its table index.
            buildOptions(tables);
        }

         /**
          * Adds all the options using references from the parameter tables.
          *
          */
        private void buildOptions(Vector<Table> tables)
        {
            Iterator<Table> iter = tables.iterator();
            while(iter.hasNext())
            {
                addItem(iter.next());
            }
        }
    }
}
