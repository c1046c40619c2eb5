/*
 * Walks the country, region and city services through create, lookups, update and remove on the
 * database. Each test builds its own country under a fresh tag, so filters on that country or its
 * region see only the rows made here, and counts such as 1 or 2 can be asserted exactly. Params go
 * to getRowsByParams and getCountByParams both as plain maps and wrapped in BaseResult.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entities.domain.CountryEntity;
import entities.domain.RegionEntity;
import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.util.Map;

import org.junit.jupiter.api.Test;

import service.entity.dto.City;
import service.entity.dto.Country;
import service.entity.dto.Region;

class GeoServicesTest extends ServiceTestBase {

    @Test
    void countries() {
        // Uses save rather than create, and the next lines require save to fill the id into the
        // passed DTO.
        Country country = new Country();
        country.setName(tag());
        country.setIso2(tag());
        countries.save(country);
        assertNotNull(country.getId());
        Long id = country.getId();

        assertEquals(country.getName(), countries.get(id).getName());
        assertEquals(country.getIso2(), countries.getModel(id).getIso2());
        assertEquals(id, countries.getEntity(id).getId());
        assertEquals(id, countries.findOneByIso2Equals(country.getIso2()).getId());
        Map<String, Object> params = Map.of("iso2", country.getIso2());
        assertEquals(id, countries.getRowsByParams(params).get(0).getId());
        assertEquals(1L, countries.getCountByParams(new BaseResult(params)));
        assertTrue(countries.getAll().stream().anyMatch(c -> id.equals(c.getId())));
        // getUZID must return the constant 1298, independent of the rows made here.
        assertEquals(1298L, countries.getUZID());

        // Saving a DTO that already has an id updates it in place, so the id stays the same.
        country.setName("renamed");
        countries.save(country);
        assertEquals(id, country.getId());
        assertEquals("renamed", countries.get(id).getName());

        countries.remove(country);
        assertThrows(EntityNotFoundException.class, () -> countries.get(id));
    }

    @Test
    void regions() {
        // Region lookups and filters take the CountryEntity, so it is fetched through the country
        // service.
        Country country = country(tag());
        CountryEntity countryEntity = countries.getEntity(country.getId());
        Region region = region(country);
        Long id = region.getId();

        assertEquals(country.getId(), regions.get(id).getCountry().getId());
        assertEquals(id, regions.getEntity(id).getId());
        assertEquals(id, regions.findByNameEquals(region.getName()).getId());
        assertEquals(id, regions.findOneByNameAndCountry(region.getName(), countryEntity).getId());
        assertEquals(id, regions.findFirstByCountry(countryEntity).getId());
        assertEquals(id, regions.getRowsByParams(Map.of("country", countryEntity)).get(0).getId());
        assertEquals(1L, regions.getCountByParams(Map.of("country", countryEntity)));
        assertTrue(regions.getAll().stream().anyMatch(r -> id.equals(r.getId())));

        region.setName("renamed " + id);
        regions.save(region);
        assertEquals(region.getName(), regions.getModel(id).getName());

        regions.remove(region);
        assertThrows(EntityNotFoundException.class, () -> regions.getEntity(id));
    }

    @Test
    void cities() {
        Region region = region(country(tag()));
        RegionEntity regionEntity = regions.getEntity(region.getId());
        // Two cities in a fresh region, with importance 1 and 5, so ordering by importance
        // descending must pick the second.
        City minor = city(region, 1);
        City major = city(region, 5);

        City read = cities.get(minor.getId());
        assertEquals(minor.getName(), read.getName());
        assertEquals(region.getId(), read.getRegion().getId());
        assertEquals(region.getCountry().getId(), read.getCountry().getId());
        assertEquals(minor.getId(), cities.getEntity(minor.getId()).getId());
        assertEquals(minor.getId(), cities.findByNameEquals(minor.getName()).getId());
        assertEquals(major.getId(), cities.findFirstByRegionOrderByImportantDesc(regionEntity).getId());
        assertEquals(minor.getId(), cities.findOneByNameAndRegion(minor.getName(), regionEntity).getId());
        // An unknown name yields null, not an exception.
        assertNull(cities.findOneByNameAndRegion("no such city", regionEntity));
        assertEquals(2, cities.getRowsByParams(Map.of("region", regionEntity)).size());
        // The same BaseResult is reused below, so the later count is asked with identical params.
        BaseResult byRegion = new BaseResult(Map.of("region", regionEntity));
        assertEquals(2L, cities.getCountByParams(byRegion));
        assertTrue(cities.getAll().stream().anyMatch(c -> major.getId().equals(c.getId())));

        // Raising minor's importance to 9 makes it outrank major's 5, so after save the top city
        // switches.
        minor.setImportant(9);
        cities.save(minor);
        assertEquals(minor.getId(), cities.findFirstByRegionOrderByImportantDesc(regionEntity).getId());

        // After removal, only major remains in the region, so the count drops from 2 to 1.
        cities.remove(minor);
        assertThrows(EntityNotFoundException.class, () -> cities.get(minor.getId()));
        assertEquals(1L, cities.getCountByParams(byRegion));
    }
}
