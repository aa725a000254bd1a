/* Stand-in for the host: the simulation's tables. */
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class TableManager extends ClientServerObjectManager<Table>
{
    public TableManager(ClientServerObjectKey key)
    {
        super(key);
    }
}
