/*
 * Declares country operations on top of BaseService: DTO and entity conversion, entity lookup by
 * id, create, save and remove, getUZID, and lookup by the iso2 value.
 */
package service.entity.service;

import entities.domain.CountryEntity;

import service.entity.dto.Country;

public interface CountryService extends BaseService<Country> {

    CountryEntity getEntity(Long id);

    Country create(Country country);

    Country getModel(CountryEntity entity);

    CountryEntity getEntity(Country model);

    void save(Country country);

    void remove(Country country);

    Long getUZID();

    Country findOneByIso2Equals(String iso2);
}
