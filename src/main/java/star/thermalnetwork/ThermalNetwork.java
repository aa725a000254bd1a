package star.thermalnetwork;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.locale.annotation.StarBean;
import star.network.Network;
import star.network.NetworkLinkManager;

/**
 * The class that represents a thermal netowrk.
 *
 */
@StarBean(display="Thermal Network", hint="A Thermal network")
public class ThermalNetwork extends Network
{
    /*
     * Constructor method.
     */

    /**
     * Instantiates a new thermal network model
     *
     * @param key The key of the object.
     */
    public ThermalNetwork(ClientServerObjectKey key)
    {
        super(key);
    }

    /*
     * Getter methods.
     */

    /**
     * Return the manager of all the thermal networks
     *
     * @return The ThermalNetworkManager object.
     */
    public ThermalNetworkManager getThermalNetworkManager()
    {
        // The cast assumes this network is always parented by a ThermalNetworkManager; any other
        // parent throws ClassCastException.
        return (ThermalNetworkManager) this.getParent();
    }

    /**
     * Return the manager that stores the links that belong to this network.
     *
     * @return The NetworkLinkManager object.
     */
    public NetworkLinkManager getNetworkLinkManager()
    {
        // Looked up by name on every call, so the name must match the child's server-side key
        // exactly.
        return (NetworkLinkManager) this.getClientServerObject("NetworkLinkManager");
    }

    /**
     * Get the references to the vectors that contain the value of the
     * energy sources per node.
     *
     * @return A proxy object of the original DoubleVector in the server world.
     */
    public DoubleVector getNodeSources()
    {
        // The getter and setter must use the same property name; a mismatch would read and write
        // different vectors.
        return this.getDoubleVector("NodeSources");
    }

    /**
     * Set the references to the vectors that contain the value of the
     * energy sources per node.
     *
     * @param vec The server vector with the node sources.
     */
    public void setNodeSources(DoubleVector vec)
    {
        this.set("NodeSources", vec);
    }

    /**
     * Get the references to the vectors that contain the value of the
     * capacitances per node.
     *
     * @return A proxy object of the original DoubleVector in the server world.
     */
    public DoubleVector getNodeCapacitances()
    {
        return this.getDoubleVector("NodeCapacitances");
    }

    /**
     * Set the references to the vectors that contain the value of the
     * capacitances per node.
     *
     * @param vec The server vector with the node capacitances.
     */
    public void setNodeCapacitances(DoubleVector vec)
    {
        this.set("NodeCapacitances", vec);
    }

    /**
     * Get the references to the vectors that contain the value of the
     * resitances per connection.
     *
     * @return A proxy object of the original DoubleVector in the server world.
     */
    public DoubleVector getConnectionResistances()
    {
        // These are the per-connection values; the per-link values live under the separate
        // LinkConnectionResistances key.
        return this.getDoubleVector("ConnectionResistances");
    }

    /**
     * Set the references to the vectors that contain the value of the
     * resistances per connection.
     *
     * @param vec The server vector with the connection resistances.
     */
    public void setConnectionResistances(DoubleVector vec)
    {
        this.set("ConnectionResistances", vec);
    }

    /**
     * Get the references to the vectors that contain the value of the
     * resitances per link.
     *
     * @return A proxy object of the original DoubleVector in the server world.
     */
    public DoubleVector getLinkConnectionResistances()
    {
        return this.getDoubleVector("LinkConnectionResistances");
    }

    /**
     * Set the references to the vectors that contain the value of the
     * resistances per link.
     *
     * @param vec The server vector with the link resistances.
     */
    public void setLinkConnectionResistances(DoubleVector vec)
    {
        this.set("LinkConnectionResistances", vec);
    }

    /**
     * Returns whether the network connectivity type contains at least one element inside.
     *
     * @return Boolean: {@code true} when the thermal network object has no element inside,
     *                  {@code false} when it contains at least one element.
     */
    public boolean isEmpty()
    {
        // Always false whatever the network holds, so callers never see a thermal network as
        // empty.
        return false;
    }

    @Override
    public Collection<Object> getChildren()
    {
        // The inherited children are copied first, so the link manager is added only to this list
        // and always comes last.
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        keys.add(getNetworkLinkManager());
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
        // This prefix is used only for the link manager; for any other child the superclass result
        // replaces it entirely.
        String j = asJournalSymbol() + ".";

        // Identity comparison against a fresh lookup; only the link manager gets a dedicated
        // accessor here.
        if(child == getNetworkLinkManager())
        {
            j += "getNetworkLinkManager()";
        }
        else
        {
            j = super.journalChild(child);
        }

        return j;
    }
}
