/* Stand-in for the host: a string in a journal line. */
package star.base.neo;

public class NeoStringArg implements NeoJournableArgument
{
    private final String _value;

    public NeoStringArg(String value)
    {
        _value = value;
    }

    public String asJournalSymbol()
    {
        return "\"" + _value + "\"";
    }
}
