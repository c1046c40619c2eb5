/*
 * Serves Region DTOs over RegionRepository on the same pattern as the other entity services:
 * RegionMapper converts between RegionEntity and Region, reads by id or by params.cacheKey are
 * cached, and writes evict. Next to the cached CRUD path it offers uncached lookups by exact name,
 * by name within a given CountryEntity, and the first region of a country. Each of these lookups
 * hands the repository result straight to the mapper.
 */
package service.entity.service.impl;

import entities.domain.CountryEntity;
import entities.domain.RegionEntity;
import entities.repository.RegionRepository;
import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.stereotype.Service;

import service.entity.dto.Region;
import service.entity.mapper.RegionMapper;
import service.entity.service.RegionService;

@Service
public class RegionServiceImpl implements RegionService {
    @Autowired
    private RegionRepository repository;
    @Autowired
    private RegionMapper mapper;

    /**
     * Results are cached per params.cacheKey, so parameter sets yielding the same key share one
     * cached list. create, save and remove clear it.
     */
    @Override
    @Cacheable(value = "RegionList", key = "#params.cacheKey")
    public List<Region> getRowsByParams(BaseResult params) {
        return mapper.regionEntitiesToRegions(repository.findRegions(params));
    }

    @Override
    @Cacheable(value = "RegionListCount", key = "#params.cacheKey")
    public Long getCountByParams(BaseResult params) {
        // The count is cached in its own RegionListCount entry under the same params.cacheKey, so
        // a page and its total are filled separately but cleared together by any write.
        return repository.countRegions(params);
    }

    @Override
    @Cacheable(value = "Region", key = "#id", condition = "#id!=null")
    public Region get(Long id) {
        // Only a non-null id is cached. A missing row throws EntityNotFoundException and leaves
        // nothing in the Region cache, so the next call queries again.
        return mapper.regionEntityToRegion(repository.findById(id).orElseThrow(() -> new EntityNotFoundException("Region not found by id " + id)));
    }

    @Override
    @CacheEvict(value = {"RegionList", "RegionListCount"}, allEntries = true)
    public Region create(Region region) {
        RegionEntity entity = getEntity(region);
        // create only clears the list and count caches. The generated id is copied back onto the
        // caller's region, which is also returned.
        repository.save(entity);
        region.setId(entity.getId());
        return region;
    }

    @Override
    @Cacheable(value = "Region", key = "#entity.id", condition = "#entity.id!=null")
    public Region getModel(RegionEntity entity) {
        // Through the proxy, an id already present in Region returns the cached DTO and skips
        // mapping; an entity with a null id is always mapped.
        return mapper.regionEntityToRegion(entity);
    }

    @Override
    public RegionEntity getEntity(Region model) {
        // Not cached: each call builds a new RegionEntity from the DTO, which save and remove then
        // hand to the repository.
        return mapper.regionToRegionEntity(model);
    }

    @Override
    @CacheEvict(value = {"RegionEntity", "Region"}, key = "#region.id", condition = "#region.id!=null")
    @Caching(evict = @CacheEvict(value = {"RegionList", "RegionListCount"}, allEntries = true))
    public void save(Region region) {
        // New regions go through create and existing ones are merged by repository.save. The list
        // and count caches are cleared by this method's own annotation, so both branches leave
        // them empty once it returns.
        if (region.getId() == null) {
            create(region);
        } else {
            getModel(repository.save(getEntity(region)));
        }
    }

    @Override
    @CacheEvict(value = {"RegionEntity", "Region"}, key = "#region.id")
    @Caching(evict = @CacheEvict(value = {"RegionList", "RegionListCount"}, allEntries = true))
    public void remove(Region region) {
        // The DTO's id picks the row to delete. Afterwards the Region and RegionEntity entries for
        // that id are evicted, along with all list and count entries.
        repository.delete(getEntity(region));
    }

    @Override
    @Cacheable(value = "RegionEntity", key = "#id", condition = "#id!=null")
    public RegionEntity getEntity(Long id) {
        // The entity is stored under its id in RegionEntity, and later calls with that id are
        // served from the cache until save or remove evicts it.
        return repository.findById(id).orElseThrow(() -> new EntityNotFoundException("RegionEntity not found by id " + id));
    }

    @Override
    public List<Region> getAll() {
        // Uncached: loads and maps every region on each call.
        return mapper.regionEntitiesToRegions(repository.findAll());
    }

    @Override
    public Region findByNameEquals(String text) {
        return mapper.regionEntityToRegion(repository.findOneByNameEquals(text));
    }

    @Override
    public Region findOneByNameAndCountry(String search, CountryEntity country) {
        // Matching on name and country is done entirely by the repository query; the single result
        // is mapped with no cache involved.
        return mapper.regionEntityToRegion(repository.findOneByNameAndCountry(search, country));
    }

    @Override
    public Region findFirstByCountry(CountryEntity country) {
        // Maps whichever region the repository's findFirstByCountry returns for that country.
        return mapper.regionEntityToRegion(repository.findFirstByCountry(country));
    }
}
