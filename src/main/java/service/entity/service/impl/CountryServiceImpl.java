/*
 * Serves Country DTOs over CountryRepository, converting with CountryMapper and putting Spring
 * caches in front of the reads. Lookups by id are cached in Country (DTOs) and CountryEntity
 * (entities). Paged queries and counts are cached per params.cacheKey in CountryList and
 * CountryListCount. create clears both query caches, while save and remove also evict the per-id
 * entries for the given country. Every write maps the DTO to a fresh entity through
 * getEntity(Country) and persists it; for a new row, the generated id is copied back onto the
 * caller's object.
 */
package service.entity.service.impl;

import entities.domain.CountryEntity;
import entities.repository.CountryRepository;
import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.stereotype.Service;

import service.entity.dto.Country;
import service.entity.mapper.CountryMapper;
import service.entity.service.CountryService;

@Service
public class CountryServiceImpl implements CountryService {
    @Autowired
    private CountryRepository repository;
    @Autowired
    private CountryMapper mapper;

    @Override
    @Cacheable(value = "CountryList", key = "#params.cacheKey")
    public List<Country> getRowsByParams(BaseResult params) {
        // The mapped list is stored under params.cacheKey, so any later call with the same key
        // gets this list back until a write clears every CountryList entry.
        return mapper.countryEntitiesToCountrys(repository.findCountries(params));
    }

    @Override
    @Cacheable(value = "CountryListCount", key = "#params.cacheKey")
    public Long getCountByParams(BaseResult params) {
        return repository.countCountries(params);
    }

    @Override
    @Cacheable(value = "Country", key = "#id", condition = "#id!=null")
    public Country get(Long id) {
        // A null id skips the cache because of the condition. An unknown id throws
        // EntityNotFoundException, and since nothing is cached when the method throws, a later
        // call looks the row up again.
        return mapper.countryEntityToCountry(repository.findById(id).orElseThrow(() -> new EntityNotFoundException("Country not found by id " + id)));
    }

    @Override
    @CacheEvict(value = {"CountryList", "CountryListCount"}, allEntries = true)
    public Country create(Country country) {
        CountryEntity entity = getEntity(country);
        // The generated id is read from entity after saving and written onto the caller's country,
        // which is then returned; for example, a new row given id 42 comes back with getId() 42.
        repository.save(entity);
        country.setId(entity.getId());
        return country;
    }

    @Override
    @Cacheable(value = "Country", key = "#entity.id", condition = "#entity.id!=null")
    public Country getModel(CountryEntity entity) {
        // When called through the Spring proxy with an id already present in Country, the cached
        // DTO is returned and entity is not mapped at all.
        return mapper.countryEntityToCountry(entity);
    }

    /**
     * Always maps this model. Unlike getEntity(Long) it is not cached, so edits are not lost.
     */
    @Override
    public CountryEntity getEntity(Country model) {
        return mapper.countryToCountryEntity(model);
    }

    /**
     * Evicts the per-id DTO and entity caches and clears the CountryList and CountryListCount
     * caches after saving.
     */
    @Override
    @CacheEvict(value = {"CountryEntity", "Country"}, key = "#country.id", condition = "#country.id!=null")
    @Caching(evict = @CacheEvict(value = {"CountryList", "CountryListCount"}, allEntries = true))
    public void save(Country country) {
        // A null id marks a new row, which goes through create; any other id is saved over the
        // existing row.
        if (country.getId() == null) {
            create(country);
        } else {
            // Here getModel is called on this instance, so its result is only mapped and then
            // dropped. Eviction runs after save returns, so the next get(id) reloads the saved
            // row.
            getModel(repository.save(getEntity(country)));
        }
    }

    @Override
    @CacheEvict(value = {"CountryEntity", "Country"}, key = "#country.id")
    @Caching(evict = @CacheEvict(value = {"CountryList", "CountryListCount"}, allEntries = true))
    public void remove(Country country) {
        // The entity is mapped from the DTO rather than loaded, so the DTO's id decides which row
        // is deleted.
        repository.delete(getEntity(country));
    }

    @Override
    @Cacheable(value = "CountryEntity", key = "#id", condition = "#id!=null")
    public CountryEntity getEntity(Long id) {
        // The loaded entity is stored under its id in CountryEntity, and callers receive that
        // cached value until save or remove evicts the id.
        return repository.findById(id).orElseThrow(() -> new EntityNotFoundException("CountryEntity not found by id " + id));
    }

    // Fixed id of the UZ country record
    @Override
    public Long getUZID() {
        return 1298L;
    }

    @Override
    public List<Country> getAll() {
        // Not cached: each call loads every country row through findAll.
        return mapper.countryEntitiesToCountrys(repository.findAll());
    }

    @Override
    public Country findOneByIso2Equals(String countryCode) {
        return mapper.countryEntityToCountry(repository.findOneByIso2Equals(countryCode));
    }
}
