/*
 * Checks BaseResult against the database through the country service: plain keys, order direction,
 * notnull, like, the maximum and the count, then cache key equality.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import entities.repository.base.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import service.entity.dto.Country;

class BaseResultTest extends ServiceTestBase {

    /**
     * Leaves the maximum unset when max is null, so the query has no limit.
     */
    private List<String> names(Map<String, Object> params, Integer max) {
        BaseResult result = new BaseResult(params);
        if (max != null) {
            result.setMaxResults(max);
        }
        return countries.getRowsByParams(result).stream().map(Country::getName).toList();
    }

    @Test
    void keysMatchOrderFilterAndLimit() {
        String iso3 = tag();
        // Inserted as b, a, c so the sort checks cannot pass by insertion order; a gets a null
        // iso2 for the notnull case.
        for (String name : List.of("b", "a", "c")) {
            Country country = new Country();
            country.setName(iso3 + name);
            country.setIso3(iso3);
            country.setIso2("a".equals(name) ? null : tag());
            countries.create(country);
        }

        assertEquals(3, names(Map.of("iso3", iso3), null).size());
        assertEquals(List.of(iso3 + "a", iso3 + "b", iso3 + "c"), names(Map.of("iso3", iso3, "ordername", "asc"), null));
        // The spaces around desc are trimmed, so this still sorts descending.
        assertEquals(List.of(iso3 + "c", iso3 + "b", iso3 + "a"), names(Map.of("iso3", iso3, "ordername", " desc "), null));
        // The value true is ignored; notnull drops country a, whose iso2 is null.
        assertEquals(List.of(iso3 + "b", iso3 + "c"), names(Map.of("iso3", iso3, "notnulliso2", true, "ordername", "asc"), null));
        // No iso3 key here: the pattern alone, ending in the tag plus c, matches one row.
        assertEquals(List.of(iso3 + "c"), names(Map.of("like name", "%" + iso3 + "c"), null));
        assertEquals(List.of(iso3 + "c", iso3 + "b"), names(Map.of("iso3", iso3, "ordername", "desc"), 2));
        // The count ignores both the order key and the maximum of 1, so all three rows are
        // counted.
        assertEquals(3L, countries.getCountByParams(
                new BaseResult(Map.of("iso3", iso3, "ordername", "desc")).setMaxResults(1)));
    }

    @Test
    void cacheKeyEqualForEqualParametersAndMaximumOnly() {
        Map<String, Object> params = new HashMap<>(Map.of("a", 1, "b", "x"));
        Object key = new BaseResult(params).setMaxResults(5).getCacheKey();

        // Same entries in another insertion order with the same maximum give equal keys.
        assertEquals(key, new BaseResult(Map.of("b", "x", "a", 1)).setMaxResults(5).getCacheKey());
        // No maximum puts null in the key, which differs from 5.
        assertNotEquals(key, new BaseResult(params).getCacheKey());
        assertNotEquals(key, new BaseResult(params).setMaxResults(6).getCacheKey());
        assertNotEquals(key, new BaseResult(Map.of("a", 1, "b", "y")).setMaxResults(5).getCacheKey());
        assertNotEquals(key, new BaseResult(Map.of("a", 1)).setMaxResults(5).getCacheKey());
    }
}
