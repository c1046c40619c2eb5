/*
 * Declares role operations on top of BaseService: DTO and entity conversion, entity lookup by id,
 * create, save and remove, and getters for the admin and user roles.
 */
package service.entity.service;

import entities.domain.RoleEntity;

import service.entity.dto.Role;

public interface RoleService extends BaseService<Role> {
    Role create(Role role);

    Role getModel(RoleEntity entity);

    RoleEntity getEntity(Role model);

    void save(Role role);

    void remove(Role role);

    RoleEntity getEntity(Long id);

    Role getAdmin();

    Role getUser();
}
