/*
 * Declares region operations on top of BaseService: DTO and entity conversion, entity lookup by
 * id, create, save and remove, and lookups by name, by name within a country, or the first region
 * of a country.
 */
package service.entity.service;

import entities.domain.CountryEntity;
import entities.domain.RegionEntity;

import service.entity.dto.Region;

public interface RegionService extends BaseService<Region> {

    Region create(Region region);

    Region getModel(RegionEntity entity);

    RegionEntity getEntity(Region model);

    void save(Region region);

    void remove(Region region);

    RegionEntity getEntity(Long id);

    Region findByNameEquals(String text);

    Region findOneByNameAndCountry(String name, CountryEntity country);

    Region findFirstByCountry(CountryEntity country);

}
