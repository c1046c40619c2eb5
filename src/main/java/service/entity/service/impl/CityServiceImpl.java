/*
 * Serves City DTOs by reading and writing CityEntity rows through CityRepository and converting
 * them with CityMapper. Four Spring caches sit in front: City and CityEntity hold single objects
 * by id, while CityList and CityListCount hold query results keyed by the parameters' cacheKey.
 * Every create, save and remove clears both list caches, so list readers see changes on the next
 * call. save sends a DTO without an id to create and otherwise writes the mapped entity back.
 */
package service.entity.service.impl;

import entities.domain.CityEntity;
import entities.domain.RegionEntity;
import entities.repository.CityRepository;
import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.stereotype.Service;

import service.entity.dto.City;
import service.entity.mapper.CityMapper;
import service.entity.service.CityService;

@Service
public class CityServiceImpl implements CityService {

    @Autowired
    private CityRepository repository;

    @Autowired
    private CityMapper mapper;

    public CityServiceImpl() {
    }

    /**
     * Results are cached under params.cacheKey, so two parameter sets with the same key share one
     * entry; an entry lasts until the next create, save or remove clears the cache.
     */
    @Override
    @Cacheable(value = "CityList", key = "#params.cacheKey")
    public List<City> getRowsByParams(BaseResult params) {
        return mapper.cityEntitiesToCitys(repository.findCities(params));
    }

    @Override
    @Cacheable(value = "CityListCount", key = "#params.cacheKey")
    public Long getCountByParams(BaseResult params) {
        return repository.countCities(params);
    }

    @Override
    @Cacheable(value = "City", key = "#id", condition = "#id!=null")
    public City get(Long id) {
        return mapper.cityEntityToCity(repository.findById(id).orElseThrow(() -> new EntityNotFoundException("City not found by id " + id)));
    }


    /**
     * The generated id is read back from the entity instance that was passed to save and written
     * onto the caller's DTO, which is then returned. Per-id caches need no eviction here, since a
     * new id has no entry yet.
     */
    @Override
    @CacheEvict(value = {"CityList", "CityListCount"}, allEntries = true)
    public City create(City city) {
        CityEntity entity = getEntity(city);
        repository.save(entity);
        city.setId(entity.getId());
        return city;
    }


    /**
     * When the City cache already holds the entity's id, the cached DTO is returned and the given
     * entity is not mapped at all.
     */
    @Override
    @Cacheable(value = "City", key = "#entity.id", condition = "#entity.id!=null")
    public City getModel(CityEntity entity) {
        return mapper.cityEntityToCity(entity);
    }


    @Override
    public CityEntity getEntity(City model) {
        return mapper.cityToCityEntity(model);
    }


    /**
     * Eviction runs after the method returns. The per-id entries are evicted only when the incoming
     * id is non-null; the list and count caches are always cleared.
     */
    @Override
    @CacheEvict(value = {"CityEntity", "City"}, key = "#city.id", condition = "#city.id!=null")
    @Caching(evict = @CacheEvict(value = {"CityList", "CityListCount"}, allEntries = true))
    public void save(City city) {
        if (city.getId() == null) {
            create(city);
        } else {
            // The mapped result is discarded, and the caller's DTO is not updated from what the
            // repository returns. Calls to create and getModel go through this, so under Spring's
            // default proxy-based caching their own cache annotations do not apply here.
            getModel(repository.save(getEntity(city)));
        }
    }


    @Override
    @CacheEvict(value = {"CityEntity", "City"}, key = "#city.id")
    @Caching(evict = @CacheEvict(value = {"CityList", "CityListCount"}, allEntries = true))
    public void remove(City city) {
        repository.delete(getEntity(city));
    }


    /**
     * Cached in CityEntity, separately from the City DTO cache, so both must be evicted together,
     * as save and remove do.
     */
    @Override
    @Cacheable(value = "CityEntity", key = "#id", condition = "#id!=null")
    public CityEntity getEntity(Long id) {
        return repository.findById(id).orElseThrow(() -> new EntityNotFoundException("CityEntity not found by id " + id));
    }


    @Override
    public List<City> getAll() {
        return mapper.cityEntitiesToCitys(repository.findAll());
    }


    @Override
    public City findByNameEquals(String text) {
        return mapper.cityEntityToCity(repository.findOneByNameEquals(text));
    }


    @Override
    public City findFirstByRegionOrderByImportantDesc(RegionEntity entity) {
        return mapper.cityEntityToCity(repository.findFirstByRegionOrderByImportantDesc(entity));
    }


    @Override
    public City findOneByNameAndRegion(String search, RegionEntity region) {
        return mapper.cityEntityToCity(repository.findOneByNameAndRegionOrderByImportantDesc(search, region));
    }
}
