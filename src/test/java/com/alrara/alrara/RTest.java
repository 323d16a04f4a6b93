/*
 * Checks by reflection that three R classes declare the same resources with the same ids, and that
 * no two resources in one R share an id.
 */
package com.alrara.alrara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class RTest {
    /** Each resource's id by "type.name", failing when two resources share one id. */
    private static Map<String, Integer> ids(Class<?> r) throws IllegalAccessException {
        Map<String, Integer> ids = new TreeMap<>();
        Map<Integer, String> owners = new HashMap<>();
        for (Class<?> type : r.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                // getInt with a null target reads only static fields convertible to int; any other
                // field throws and fails the test.
                int id = field.getInt(null);
                // put returns the earlier owner of this id, so a non-null result means a clash.
                assertNull(name + " reuses an id", owners.put(id, name));
                ids.put(name, id);
            }
        }
        return ids;
    }

    @Test
    public void everyResourceHasItsOwnIdAndTheSameInEveryPackage() throws Exception {
        Map<String, Integer> alrara = ids(R.class);
        // Counts fields across all nested classes, so adding a resource means raising this number.
        assertEquals(9, alrara.size());
        assertEquals(alrara, ids(com.daldano.daldano.R.class));
        assertEquals(alrara, ids(com.telbedex.telbedex.R.class));
    }
}
