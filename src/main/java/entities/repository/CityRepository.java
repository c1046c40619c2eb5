/*
 * City lookups: derived queries by name and region, plus list and count that pass a BaseResult to
 * the shared base methods.
 */
package entities.repository;

import entities.domain.CityEntity;
import entities.domain.RegionEntity;
import entities.repository.base.BaseRepository;
import entities.repository.base.BaseResult;

import java.util.List;

public interface CityRepository extends BaseRepository<CityEntity> {

    CityEntity findOneByNameEquals(String name);

    /**
     * Returns the region's city with the highest important value, or null when the region has
     * none.
     */
    CityEntity findFirstByRegionOrderByImportantDesc(RegionEntity region);

    CityEntity findOneByNameAndRegionOrderByImportantDesc(String name, RegionEntity region);

    default List<CityEntity> findCities(BaseResult params) {
        return findRows(params);
    }

    default Long countCities(BaseResult params) {
        return countRows(params);
    }
}
