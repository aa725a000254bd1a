package star.thermalnetwork;

import star.base.neo.ClientServerObjectKey;
import star.coremodule.ui.BasicDialog;
import star.locale.annotation.StarBean;
import star.network.NetworkManager;
import star.thermalnetwork.ui.CreateThermalNetworkFromTablesDialog;
import star.thermalnetwork.ui.ThermalNetworkManagerNode;

/**
 * The class that represents the manager for thermal netowrks.
 *
 * This class contains all the thermal networks for a particular thermal network model.
 *
 */
@StarBean(display="Thermal Networks", hint="Thermal Network Manager")
public class ThermalNetworkManager extends NetworkManager<ThermalNetwork>
{
    /*
     * Class attributes.
     */

    private boolean allowCreateThermalNetworkFromTables = false;

    /*
     * Constructor method.
     */

    /**
     * Instantiates a new thermal network manager
     *
     * @param key The key of the object.
     */
    public ThermalNetworkManager(ClientServerObjectKey key)
    {
        super(key);
    }

    /*
     * Getter Methods.
     */

    /**
     * Retrieves the thermal network model.
     *
     * @return the thermal network model
     */
    public ThermalNetworkModel getThermalNetworkModel()
    {
        // Assumes the parent is always a ThermalNetworkModel; any other parent makes this cast
        // throw.
        return (ThermalNetworkModel) this.getParent();
    }

    /**
     * Builds the basic dialog in order to create a thermal netowrk from 2 tables.
     *
     * @param tnmNode The thermal network manager node.
     *
     * @return The basic dialog.
     */
    public BasicDialog createDialog(final ThermalNetworkManagerNode tnmNode)
    {
        // A new dialog is built on every call, and the manager keeps no reference to it.
        return new CreateThermalNetworkFromTablesDialog(tnmNode);
    }

    /*
     * Group: Internal Methods.
     */

    public boolean getAllowCreateThermalNetworkFromTables()
    {
        // A client-side flag that starts false; this class never sends it to the server.
        return this.allowCreateThermalNetworkFromTables;
    }

    public void setAllowCreateThermalNetworkFromTables(boolean val)
    {
        this.allowCreateThermalNetworkFromTables = val;
    }
}
