/*
 * Region lookups by name, by name and country, and the first region of a country, plus the shared
 * list and count.
 */
package entities.repository;

import entities.domain.CountryEntity;
import entities.domain.RegionEntity;
import entities.repository.base.BaseRepository;
import entities.repository.base.BaseResult;

import java.util.List;

public interface RegionRepository extends BaseRepository<RegionEntity> {

    RegionEntity findOneByNameEquals(String name);

    RegionEntity findOneByNameAndCountry(String name, CountryEntity country);

    /**
     * With no ordering given, which of several regions comes back is left to the database.
     */
    RegionEntity findFirstByCountry(CountryEntity country);

    default List<RegionEntity> findRegions(BaseResult params) {
        return findRows(params);
    }

    default Long countRegions(BaseResult params) {
        return countRows(params);
    }
}
