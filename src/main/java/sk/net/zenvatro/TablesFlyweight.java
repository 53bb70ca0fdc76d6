/*
 * Holds the registry of table gateways, keyed by each gateway's getUri(). BaseDatabase uses it to
 * route requests by Uri and to run create and upgrade over every table. Registering a gateway
 * whose Uri equals an existing key replaces the earlier gateway.
 */
package sk.net.zenvatro;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TablesFlyweight {

    private final Hashtable<Uri, TableGateway> TABLES;

    {
        // Initial capacity 1; the table grows as gateways are registered.
        TABLES = new Hashtable<Uri, TableGateway>(1);
    }

    TableGateway obtainTableByUri(Uri uri) {
        return TABLES.get(uri);
    }

    public List<TableGateway> getAllTablesAsList() {
        // The copy follows Hashtable iteration order, not registration order, and table creation
        // runs in that order.
        List<TableGateway> list = new ArrayList<TableGateway>(TABLES.size());
        Iterator it = TABLES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Uri, TableGateway> pairs = (Map.Entry<Uri, TableGateway>) it.next();
            list.add(pairs.getValue());
        }
        return list;
    }

    /**
     * Registers a table by instantiating its class through the empty constructor.
     *
     * @param classOfTable class extended from TableGateWay
     */
    public void registerTable(Class<? extends TableGateway> classOfTable) {
        try {
            // Needs an accessible no-argument constructor; getUri is read from the new instance to
            // form its key.
            TableGateway table = classOfTable.newInstance();
            TABLES.put(table.getUri(), table);
        } catch (InstantiationException e) {
            throw new RuntimeException("Table gateway must be a concrete class with empty constructor", e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Table gateway must have empty public constructor", e);
        }
    }

    public void registerTable(TableGateway table) {
        TABLES.put(table.getUri(), table);
    }


}
