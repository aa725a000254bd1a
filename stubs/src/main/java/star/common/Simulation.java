/* Stand-in for the host: the root object of a simulation. */
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.coremodule.SimulationProcessObject;

public class Simulation extends ClientServerObject
{
    private SimulationProcessObject _simulationProcessObject;

    public Simulation(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * The simulation's object of the given class.
     */
    public <T extends ClientServerObject> T get(Class<T> type)
    {
        for (ClientServerObject object : getClientServerObjects())
        {
            if (type.isInstance(object))
            {
                return type.cast(object);
            }
        }
        return null;
    }

    public SimulationProcessObject getSimulationProcessObject()
    {
        return _simulationProcessObject;
    }

    public void setSimulationProcessObject(SimulationProcessObject simulationProcessObject)
    {
        _simulationProcessObject = simulationProcessObject;
    }
}
