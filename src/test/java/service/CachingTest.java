/*
 * Checks that the country service caches single lookups, entities, query rows and counts, so
 * changes written straight through the repository stay invisible until the service's own create,
 * save or remove evicts them. Each step reuses the same name filter, and the counts it sees are
 * traced from one state to the next.
 */
package service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import entities.domain.CountryEntity;
import entities.repository.CountryRepository;
import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import service.entity.dto.Country;

class CachingTest extends ServiceTestBase {

    @Autowired
    private CountryRepository countryRepository;

    @Test
    void getsAndListsAnswerFromTheCacheUntilSaveOrRemoveEvicts() {
        String name = tag();
        Country country = country(name);
        Long id = country.getId();
        Country cached = countries.get(id);
        CountryEntity cachedEntity = countries.getEntity(id);
        BaseResult params = new BaseResult(Map.of("name", name));
        List<Country> rows = countries.getRowsByParams(params);
        assertEquals(1L, countries.getCountByParams(params));

        // Edits the row and adds a second country with the same name through the repository,
        // bypassing the service. Every read below must still return the exact objects cached
        // above, and the count must stay 1.
        CountryEntity behind = countryRepository.findById(id).orElseThrow();
        behind.setIso3("changed behind");
        countryRepository.save(behind);
        CountryEntity twin = new CountryEntity();
        twin.setName(name);
        countryRepository.save(twin);
        assertSame(cached, countries.get(id));
        assertSame(cached, countries.getModel(behind));
        assertSame(cachedEntity, countries.getEntity(id));
        assertSame(rows, countries.getRowsByParams(params));
        assertEquals(1L, countries.getCountByParams(params));

        // Creating through the service evicts the cached count. The database now holds the
        // original, the twin and this one, so the count is 3.
        country(name);
        assertEquals(3L, countries.getCountByParams(params));
        rows = countries.getRowsByParams(params);
        // Saving through the service evicts the single-entity and row caches, so later reads are
        // new objects with the new iso3. The count stays 3 because no row was added.
        country.setIso3("saved");
        countries.save(country);
        assertEquals("saved", countries.get(id).getIso3());
        assertNotSame(cachedEntity, countries.getEntity(id));
        assertNotSame(rows, countries.getRowsByParams(params));
        assertEquals(3L, countries.getCountByParams(params));

        // Removal evicts by id, so both lookups reach the database and fail. The count drops to 2:
        // the twin and the second created country.
        countries.remove(country);
        assertThrows(EntityNotFoundException.class, () -> countries.get(id));
        assertThrows(EntityNotFoundException.class, () -> countries.getEntity(id));
        assertEquals(2L, countries.getCountByParams(params));
    }
}
