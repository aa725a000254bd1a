/* Stand-in for the host: the topologies of a network, each with the name shown in the New menu. */
package star.network;

public enum NetworkTopology
{
    TWORESISTOR("Two-Resistor"), STAR("Star"), DELPHI("Delphi"), CUSTOM("Custom");

    private final String _name;

    NetworkTopology(String name)
    {
        _name = name;
    }

    @Override
    public String toString()
    {
        return _name;
    }
}
