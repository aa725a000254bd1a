package star.thermalnetwork;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoEnumArg;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoProperty;
import star.base.neo.NeoStringArg;
import star.common.PhysicsModel;
import star.locale.annotation.StarBean;
import star.network.NetworkTopology;

/**
 * The class that represents a thermal netowrk model.
 *
 * This class implements a thermal network model, which performs all the methods
 * that need to access the server part.
 *
 */
@StarBean(display="Thermal Network", hint="Thermal network model")
public abstract class ThermalNetworkModel extends PhysicsModel
{
    /*
     * Class attributes.
     */

    public static String PROP_THERMALNETWORKS = "ThermalNetworks";
    /**
     * Kept in a field so the registered listener instance stays referenced by the model.
     */
    private ThermalNetworksListener _thermalNetworksListener;

    /*
     * Constructor method.
     */

    /**
     * The private class that implements the listener for the thermal networks
     * property changes.
     */
    private class ThermalNetworksListener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent evt)
        {
            // Only ThermalNetworks changes reach observers; every other property change is ignored
            // here.
            if(evt.getPropertyName().equals(PROP_THERMALNETWORKS))
            {
                // Observers get a bare notification, without the event's old or new values.
                getChangedObservable().notifyObservers();
            }
        }
    }

    /**
     * Instantiates a new thermal network model
     *
     * @param key The key of the object.
     */
    public ThermalNetworkModel(ClientServerObjectKey key)
    {
        super(key);

        // Registered in the base constructor, so every subclass instance listens from creation
        // onward.
        _thermalNetworksListener = this.new ThermalNetworksListener();
        this.addPropertyChangeListener(_thermalNetworksListener);
    }

    /*
     * Getter methods.
     */

    /**
     * Return the manager that stores all the thermal networks of the thermal
     * network model.
     *
     * @return The ThermalNetworkManager object.
     */
    public ThermalNetworkManager getThermalNetworkManager()
    {
        return (ThermalNetworkManager) this.getClientServerObject("ThermalNetworkManager");
    }

    /*
     * Methods to access server objects.
     */

    /**
     * Create an empty network that can be filled using the tools of this class.
     *
     * @param networkTopology The topology of the new network.
     *
     * @return The new network object.
     */
    public ThermalNetwork createThermalNetwork(NetworkTopology networkTopology)
    {
        NeoProperty response;
        ThermalNetwork created;

        NeoJournableArgument[] args_array = {
            new NeoEnumArg(networkTopology)};

        NeoProperty args = new NeoProperty();
        args.put("ThermalNetworkModel", this);
        // The server receives the ordinal while the journal records the enum, so reordering
        // NetworkTopology constants changes the number sent.
        args.put("NetworkType", networkTopology.ordinal());

        response = this.execute("CreateThermalNetwork", args);

        // The new network is resolved through this model's registry from the "created" entry of
        // the response.
        ClientServerObjectKey key = response.getObjectKey("created", this.getObjectRegistry());
        created = (ThermalNetwork) key.getObject();

        // Journaled after the server call returns, so the entry can name the created network.
        methodToJournal("createThermalNetwork", args_array, created, ThermalNetwork.class);

        return created;
    }

    /**
     * Create a network from the given nodes and connections tables.
     *
     * @param nodesTable The name of the table that stores the nodes of the
     *                   thermal network.
     * @param connectionsTable The name of the table that stores the conections
     *                         of the thermal network.
     *
     * @return The new network object.
     */
    public ThermalNetwork createThermalNetworkFromTables(String nodesTable, String connectionsTable)
    {
        NeoProperty response;
        ThermalNetwork created;

        // Only the table names are sent and journaled, never the table objects.
        NeoJournableArgument[] args_array = {
            new NeoStringArg(nodesTable),
            new NeoStringArg(connectionsTable)};

        NeoProperty args = new NeoProperty();
        args.put("ThermalNetworkModel", this);
        args.put("NodesTable", nodesTable);
        args.put("ConnectionsTable", connectionsTable);

        response = this.execute("CreateThermalNetworkFromTables", args);

        ClientServerObjectKey key = response.getObjectKey("created", this.getObjectRegistry());
        created = (ThermalNetwork) key.getObject();

        methodToJournal("createThermalNetworkFromTables", args_array, created, ThermalNetwork.class);

        return created;
    }

    /**
     * Remove a thermal network object. The thermal network indicated must
     * belong to this thermal network model.
     *
     * @param thermalNetwork The thermal network to be removed.
     */
    public void removeThermalNetwork(ThermalNetwork thermalNetwork)
    {
        // Unlike the create methods, removal is journaled before the server call runs.
        NeoJournableArgument[] jArgs = {thermalNetwork};
        methodToJournal("removeThermalNetwork", jArgs);

        NeoProperty args = new NeoProperty();
        args.put("ThermalNetworkModel", this);
        args.put("ThermalNetwork", thermalNetwork);

        this.execute("RemoveThermalNetwork", args);
    }

    /*
     * Group: Support of tree.
     */

    /**
     * Returns whether the network model contain at least one element inside.
     *
     * @return Boolean: {@code true} when the network model object has no
     *          element inside, {@code false} when it contains at least
     *          one element.
     */
    public boolean isEmpty()
    {
        // Always false, so the model never reports itself as empty.
        return false;
    }

    @Override
    public Collection<Object> getChildren()
    {
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        // Inserted at index 0 so the network manager comes before all inherited children.
        keys.add(0, getThermalNetworkManager());
        return keys;
    }

    /**
     * Method implemented for journaling purposes. All those objects who access
     * quantities or methods of the super, must implement this method to map
     * properly the child objects to their java accessor methods.
     *
     * @param child The object that must be mapped to a java accessor method.
     * @return A journal accessor string for the child.
     */
    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";

        // Only the network manager is mapped here; other children fall through to the superclass,
        // which replaces the prefix built above.
        if (child == getThermalNetworkManager())
        {
            j += "getThermalNetworkManager()";
        }
        else
        {
            j = super.journalChild(child);
        }

        return j;
    }
}
