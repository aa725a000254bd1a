/* Stand-in for the host: what a journal line can print. */
package star.base.neo;

public interface NeoJournableArgument
{
    String asJournalSymbol();
}
