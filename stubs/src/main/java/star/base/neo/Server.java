/* Stand-in for the host's solver server: runs the thermal network model's commands in process.
 * The tree hears of their changes only through the model's "ThermalNetworks" property. */
package star.base.neo;

import star.common.Simulation;
import star.common.TableManager;
import star.network.NetworkLinkManager;
import star.network.NetworkTopology;
import star.thermalnetwork.ThermalNetwork;
import star.thermalnetwork.ThermalNetworkManager;
import star.thermalnetwork.ThermalNetworkModel;

class Server
{
    private final ObjectRegistry _registry;
    private int _networks = 0;

    Server(ObjectRegistry registry)
    {
        _registry = registry;
    }

    NeoProperty execute(String command, NeoProperty args)
    {
        ThermalNetworkModel model = (ThermalNetworkModel) args.get("ThermalNetworkModel");
        ThermalNetworkManager manager = model.getThermalNetworkManager();
        NeoProperty reply = new NeoProperty();
        switch (command)
        {
            case "CreateThermalNetwork":
                NetworkTopology topology = NetworkTopology.values()[(Integer) args.get("NetworkType")];
                reply.put("created", createNetwork(manager, topology).getKey().getId());
                break;
            case "CreateThermalNetworkFromTables":
                ThermalNetwork network = createNetwork(manager, NetworkTopology.CUSTOM);
                fill(network, (String) args.get("NodesTable"), (String) args.get("ConnectionsTable"));
                reply.put("created", network.getKey().getId());
                break;
            case "RemoveThermalNetwork":
                manager.remove((ThermalNetwork) args.get("ThermalNetwork"));
                break;
            default:
                throw new IllegalArgumentException(command);
        }
        model.set(ThermalNetworkModel.PROP_THERMALNETWORKS, manager.getObjects());
        return reply;
    }

    private ThermalNetwork createNetwork(ThermalNetworkManager manager, NetworkTopology topology)
    {
        ThermalNetwork network = _registry.make(ThermalNetwork.class);
        network.addClientServerObject("NetworkLinkManager", _registry.make(NetworkLinkManager.class));
        network.setPresentationName(topology + " " + ++_networks);
        manager.add(network);
        return network;
    }

    /**
     * Each row of the nodes table is a node (heat source, capacitance), each row of the connections
     * table a connection (node-0, node-1, resistance).
     */
    private void fill(ThermalNetwork network, String nodesTable, String connectionsTable)
    {
        TableManager tables = ((Simulation) network.getRoot()).get(TableManager.class);
        DoubleVector sources = new DoubleVector();
        DoubleVector capacitances = new DoubleVector();
        for (double[] row : tables.getObject(nodesTable).getRows())
        {
            sources.add(row[0]);
            capacitances.add(row[1]);
        }
        IntVector nodes0 = new IntVector();
        IntVector nodes1 = new IntVector();
        DoubleVector resistances = new DoubleVector();
        for (double[] row : tables.getObject(connectionsTable).getRows())
        {
            nodes0.add((int) row[0]);
            nodes1.add((int) row[1]);
            resistances.add(row[2]);
        }
        network.set("NodeSources", sources);
        network.set("NodeCapacitances", capacitances);
        network.set("Node0Indexes", nodes0);
        network.set("Node1Indexes", nodes1);
        network.set("ConnectionResistances", resistances);
    }
}
