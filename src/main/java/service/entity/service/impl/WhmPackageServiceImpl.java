/*
 * Serves WhmPackage DTOs over WhmPackageRepository with WhmPackageMapper, using the same cache
 * scheme as the other entity services here. Per-id caches are WhmPackage and WhmPackageEntity;
 * query caches are WhmPackageList and WhmPackageListCount, keyed by params.cacheKey. Each write
 * maps the DTO to a new entity, persists it and then evicts. create clears only the query caches,
 * while save and remove also drop the entries for the given id.
 */
package service.entity.service.impl;

import entities.domain.WhmPackageEntity;
import entities.repository.WhmPackageRepository;
import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.stereotype.Service;

import service.entity.dto.WhmPackage;
import service.entity.mapper.WhmPackageMapper;
import service.entity.service.WhmPackageService;

@Service
public class WhmPackageServiceImpl implements WhmPackageService {
    @Autowired
    private WhmPackageRepository repository;
    @Autowired
    private WhmPackageMapper mapper;

    /**
     * Keyed only by params.cacheKey. create, save and remove clear the list and count caches.
     */
    @Override
    @Cacheable(value = "WhmPackageList", key = "#params.cacheKey")
    public List<WhmPackage> getRowsByParams(BaseResult params) {
        return mapper.whmPackageEntitiesToWhmPackages(repository.findWhmPackages(params));
    }

    @Override
    @Cacheable(value = "WhmPackageListCount", key = "#params.cacheKey")
    public Long getCountByParams(BaseResult params) {
        // The total is cached apart from the rows under the same params.cacheKey, and both are
        // cleared by any write.
        return repository.countWhmPackages(params);
    }

    @Override
    @Cacheable(value = "WhmPackage", key = "#id", condition = "#id!=null")
    public WhmPackage get(Long id) {
        // A null id skips the cache. A missing row throws EntityNotFoundException and nothing is
        // cached.
        return mapper.whmPackageEntityToWhmPackage(repository.findById(id).orElseThrow(() -> new EntityNotFoundException("WhmPackage not found by id " + id)));
    }

    @Override
    @CacheEvict(value = {"WhmPackageList", "WhmPackageListCount"}, allEntries = true)
    public WhmPackage create(WhmPackage whmPackage) {
        WhmPackageEntity entity = getEntity(whmPackage);
        // After saving, the generated id is taken from entity and set on the caller's whmPackage,
        // which is returned.
        repository.save(entity);
        whmPackage.setId(entity.getId());
        return whmPackage;
    }

    @Override
    @Cacheable(value = "WhmPackage", key = "#entity.id", condition = "#entity.id!=null")
    public WhmPackage getModel(WhmPackageEntity entity) {
        // An id already cached in WhmPackage returns the cached DTO through the proxy instead of
        // mapping entity.
        return mapper.whmPackageEntityToWhmPackage(entity);
    }

    @Override
    public WhmPackageEntity getEntity(WhmPackage model) {
        // Not cached: a new entity is mapped from the DTO on each call.
        return mapper.whmPackageToWhmPackageEntity(model);
    }

    @Override
    @CacheEvict(value = {"WhmPackageEntity", "WhmPackage"}, key = "#whmPackage.id", condition = "#whmPackage.id!=null")
    @Caching(evict = @CacheEvict(value = {"WhmPackageList", "WhmPackageListCount"}, allEntries = true))
    public void save(WhmPackage whmPackage) {
        // A null id means a new package and goes through create; otherwise the mapped entity is
        // saved over the existing row. Both branches end with the query caches cleared by this
        // method's annotation.
        if (whmPackage.getId() == null) {
            create(whmPackage);
        } else {
            getModel(repository.save(getEntity(whmPackage)));
        }
    }

    @Override
    @CacheEvict(value = {"WhmPackageEntity", "WhmPackage"}, key = "#whmPackage.id")
    @Caching(evict = @CacheEvict(value = {"WhmPackageList", "WhmPackageListCount"}, allEntries = true))
    public void remove(WhmPackage whmPackage) {
        // The DTO's id decides the deleted row. That id is then evicted from both per-id caches,
        // and both query caches are cleared.
        repository.delete(getEntity(whmPackage));
    }

    @Override
    @Cacheable(value = "WhmPackageEntity", key = "#id", condition = "#id!=null")
    public WhmPackageEntity getEntity(Long id) {
        // Caches the loaded entity under its id in WhmPackageEntity until save or remove evicts
        // it.
        return repository.findById(id).orElseThrow(() -> new EntityNotFoundException("WhmPackageEntity not found by id " + id));
    }

    @Override
    public List<WhmPackage> getAll() {
        // Uncached: loads and maps every package row on each call.
        return mapper.whmPackageEntitiesToWhmPackages(repository.findAll());
    }
}
