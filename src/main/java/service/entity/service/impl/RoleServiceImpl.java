/*
 * Serves Role DTOs over RoleRepository with RoleMapper. Lookups are cached per id in Role and
 * RoleEntity, and paged queries are cached per params.cacheKey in RoleList and RoleListCount.
 * create clears only the query caches, while save and remove also evict the per-id entries for the
 * given role. getAdmin and getUser resolve the fixed ids Role.ADMIN and Role.USER through get.
 */
package service.entity.service.impl;

import entities.domain.RoleEntity;
import entities.repository.RoleRepository;
import entities.repository.base.BaseResult;

import jakarta.persistence.EntityNotFoundException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;
import org.springframework.stereotype.Service;

import service.entity.dto.Role;
import service.entity.mapper.RoleMapper;
import service.entity.service.RoleService;

@Service
public class RoleServiceImpl implements RoleService {
    @Autowired
    private RoleRepository repository;
    @Autowired
    private RoleMapper mapper;

    @Override
    @Cacheable(value = "RoleList", key = "#params.cacheKey")
    public List<Role> getRowsByParams(BaseResult params) {
        // Each distinct params.cacheKey keeps its own mapped list in RoleList until a write clears
        // all entries.
        return mapper.roleEntitiesToRoles(repository.findRoles(params));
    }

    @Override
    @Cacheable(value = "RoleListCount", key = "#params.cacheKey")
    public Long getCountByParams(BaseResult params) {
        return repository.countRoles(params);
    }

    @Override
    @Cacheable(value = "Role", key = "#id", condition = "#id!=null")
    public Role get(Long id) {
        // An unknown id throws EntityNotFoundException and caches nothing; a null id bypasses the
        // Role cache.
        return mapper.roleEntityToRole(repository.findById(id).orElseThrow(() -> new EntityNotFoundException("Role not found by id " + id)));
    }

    @Override
    @CacheEvict(value = {"RoleList", "RoleListCount"}, allEntries = true)
    public Role create(Role role) {
        RoleEntity entity = getEntity(role);
        // The return value of save is not used: the id is read back from entity, set on role, and
        // role itself is returned.
        repository.save(entity);
        role.setId(entity.getId());
        return role;
    }

    @Override
    @Cacheable(value = "Role", key = "#entity.id", condition = "#entity.id!=null")
    public Role getModel(RoleEntity entity) {
        // If Role already holds an entry for entity's id, that DTO is returned through the proxy
        // instead of a fresh mapping.
        return mapper.roleEntityToRole(entity);
    }

    @Override
    public RoleEntity getEntity(Role model) {
        return mapper.roleToRoleEntity(model);
    }

    @Override
    @CacheEvict(value = {"RoleEntity", "Role"}, key = "#role.id", condition = "#role.id!=null")
    @Caching(evict = @CacheEvict(value = {"RoleList", "RoleListCount"}, allEntries = true))
    public void save(Role role) {
        // A role without an id is created; one with an id is saved over the existing row. The
        // per-id entries for it are evicted once this method returns.
        if (role.getId() == null) {
            create(role);
        } else {
            getModel(repository.save(getEntity(role)));
        }
    }

    @Override
    @CacheEvict(value = {"RoleEntity", "Role"}, key = "#role.id")
    @Caching(evict = @CacheEvict(value = {"RoleList", "RoleListCount"}, allEntries = true))
    public void remove(Role role) {
        // Deletes the row named by the DTO's id, then evicts that id from Role and RoleEntity and
        // clears both query caches.
        repository.delete(getEntity(role));
    }

    @Override
    @Cacheable(value = "RoleEntity", key = "#id", condition = "#id!=null")
    public RoleEntity getEntity(Long id) {
        // Caches the loaded entity under its id in RoleEntity until save or remove evicts it.
        return repository.findById(id).orElseThrow(() -> new EntityNotFoundException("RoleEntity not found by id " + id));
    }

    /**
     * Role.ADMIN is the id of the admin role, and a missing row throws EntityNotFoundException. The
     * call is internal, so under proxy-based caching the Role cache is not consulted.
     */
    @Override
    public Role getAdmin() {
        return get(Long.valueOf(Role.ADMIN));
    }

    /**
     * Same as getAdmin, with the id Role.USER for the user role.
     */
    @Override
    public Role getUser() {
        return get(Long.valueOf(Role.USER));
    }

    @Override
    public List<Role> getAll() {
        // Uncached: reads every role row on each call.
        return mapper.roleEntitiesToRoles(repository.findAll());
    }

}
